package com.alravo.core.segment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.Regex;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J*\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\u00042\b\u0010\t\u001a\u0004\u0018\u00010\u0004H\u0016\u00a8\u0006\n"}, d2 = {"Lcom/alravo/core/segment/StrictHlsSegmentIdGenerator;", "Lcom/alravo/core/segment/HlsSegmentIdGenerator;", "()V", "onSegmentId", "", "streamId", "sn", "", "segmentUrl", "range", "sdk_release"}, k = 1, mv = {1, 9, 0}, xi = 48)
public final class StrictHlsSegmentIdGenerator implements HlsSegmentIdGenerator {
    @Override
    @NotNull
    public String onSegmentId(@NotNull String streamId, long sn, @NotNull String segmentUrl, @Nullable String range) {
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        Intrinsics.checkNotNullParameter(segmentUrl, "segmentUrl");
        // drop the query string
        if (segmentUrl.contains("?")) {
            segmentUrl = segmentUrl.substring(0, segmentUrl.indexOf('?'));
            Intrinsics.checkNotNullExpressionValue(segmentUrl, "substring(...)");
        }

        // drop the scheme
        if (segmentUrl.startsWith("http")) {
            segmentUrl = (new Regex("(http|https):\\/\\/")).replace((CharSequence)segmentUrl, "");
        }

        return range != null ? segmentUrl + "|" + range : segmentUrl;
    }

}
