/*
 * Holds one shared OkHttp media type for UTF-8 JSON request bodies, built once when the class
 * loads.
 */
package com.alravo.core.tracking;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;

public abstract class JsonMediaTypes {
    public static final MediaType jsonMediaType;

    static {
        MediaType mediaType = MediaType.get("application/json; charset=utf-8");
        Intrinsics.checkNotNullExpressionValue(mediaType, "get(...)");
        jsonMediaType = mediaType;
    }
}
