package com.alravo.core.segment;

import com.alravo.core.p2p.P2pConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

/**
 * DASH segment
 */
@Metadata(d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u000f\b\u0016\u0018\0 \u00142\u00020\u0001:\u0001\u0015B)\u0012\u0006\u0010\u0003\u001a\u00020\u0002\u0012\u0006\u0010\u0005\u001a\u00020\u0004\u0012\b\u0010\u0006\u001a\u0004\u0018\u00010\u0004\u0012\u0006\u0010\b\u001a\u00020\u0007\u00a2\u0006\u0004\b\t\u0010\nB\t\b\u0016\u00a2\u0006\u0004\b\t\u0010\u000bJ\u000f\u0010\f\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b\f\u0010\rR\u0019\u0010\u0006\u001a\u0004\u0018\u00010\u00048\u0006\u00a2\u0006\f\n\u0004\b\u0006\u0010\u000e\u001a\u0004\b\u000f\u0010\rR$\u0010\u0010\u001a\u00020\u00042\u0006\u0010\u0010\u001a\u00020\u00048V@VX\u0096\u000e\u00a2\u0006\f\u001a\u0004\b\u0011\u0010\r\"\u0004\b\u0012\u0010\u0013\u00a8\u0006\u0016"}, d2 = {"Lcom/alravo/core/segment/DashSegment;", "Lcom/alravo/core/segment/SegmentBase;", "", "level", "", "urlString", "range", "Lcom/alravo/core/p2p/P2pConfig;", "config", "<init>", "(ILjava/lang/String;Ljava/lang/String;Lcom/alravo/core/p2p/P2pConfig;)V", "()V", "toString", "()Ljava/lang/String;", "Ljava/lang/String;", "getRange", "contentType", "getContentType", "setContentType", "(Ljava/lang/String;)V", "Companion", "com/alravo/core/segment/a", "sdk_release"}, k = 1, mv = {1, 9, 0}, xi = 48)
public class DashSegment extends SegmentBase {

    public static final @NotNull DashSegmentCompanion Companion = new DashSegmentCompanion();

    private final @Nullable String range;
    public static String defaultContentType = "video/mp4";

    public DashSegment() {
        this(0, "", "", (new P2pConfig.Builder()).build());
    }

    public DashSegment(int level, @NotNull String urlString, @Nullable String range, @NotNull P2pConfig config) {
        super(-1L, config.getDashSegmentIdGenerator().onSegmentId(urlString, range), level, urlString, null, 16, null);
        Intrinsics.checkNotNullParameter(urlString, "urlString");
        Intrinsics.checkNotNullParameter(config, "config");
        this.range = range;
    }

    public static final @NotNull String getDefaultContentType() {
        Companion.getClass();
        return defaultContentType;
    }

    public static final void setDefaultContentType(@NotNull String value) {
        Companion.getClass();
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        defaultContentType = value;
    }

    @Override
    public @NotNull String getContentType() {
        return super.getContentType();
    }

    public final @Nullable String getRange() {
        return this.range;
    }

    @Override
    public void setContentType(@NotNull String contentType) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        super.setContentType(contentType);
    }

    @Override
    public @NotNull String toString() {

        return "DashSegment{, SN=" + getSN() + ", segId='" + getSegId() + "'}";
    }

}
