package com.alravo.core.tracking;

import unnamed.Intrinsics;
import unnamed.MediaTypes;

/**
 * Shared media type for JSON request bodies, built once at class load.
 */
public abstract class JsonMediaTypes {
    public static final MediaTypes jsonMediaType;

    static {
        MediaTypes mediaType = MediaTypes.get("application/json; charset=utf-8");
        Intrinsics.checkNotNullExpressionValue(mediaType, "get(...)");
        jsonMediaType = mediaType;
    }
}
