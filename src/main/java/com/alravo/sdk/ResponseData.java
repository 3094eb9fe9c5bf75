/*
 * Carries one response: its URL, status, content type, body bytes and a flag saying whether it
 * came over HTTP. Every field except the body is set once in the constructor, and setData can swap
 * in a new body array later. The second constructor follows Kotlin's default-argument shape,
 * taking a bit mask and a marker, and forwards to the first constructor.
 */
package com.alravo.sdk;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResponseData {
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String responseUrl;
    @org.jetbrains.annotations.NotNull()
    private final org.httpd.protocols.http.response.IStatus status;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String contentType;
    @org.jetbrains.annotations.NotNull()
    private byte[] data;
    private final boolean fromHttp;
    
    public ResponseData(@org.jetbrains.annotations.NotNull()
    java.lang.String responseUrl, @org.jetbrains.annotations.NotNull()
    org.httpd.protocols.http.response.IStatus status, @org.jetbrains.annotations.NotNull()
    java.lang.String contentType, @org.jetbrains.annotations.NotNull()
    byte[] data, boolean fromHttp) {
        super();
        this.responseUrl = responseUrl;
        this.status = status;
        this.contentType = contentType;
        this.data = data;
        this.fromHttp = fromHttp;
    }
    
    // fromHttp defaults to true when bit 0x10 of the mask is set
    public ResponseData(java.lang.String responseUrl, org.httpd.protocols.http.response.IStatus status,
            java.lang.String contentType, byte[] data, boolean fromHttp, int defaultMask,
            DefaultConstructorMarker marker) {
        // A mask of 0x10 with fromHttp false still gives true, while a mask of 0 passes fromHttp
        // through. Other mask bits have no effect.
        this(responseUrl, status, contentType, data, (defaultMask & 0x10) != 0 ? true : fromHttp);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getResponseUrl() {
        return responseUrl;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final org.httpd.protocols.http.response.IStatus getStatus() {
        return status;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getContentType() {
        return contentType;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final byte[] getData() {
        return data;
    }
    
    public final void setData(@org.jetbrains.annotations.NotNull()
    byte[] data) {
        this.data = data;
    }
    
    public final boolean getFromHttp() {
        return fromHttp;
    }
}
