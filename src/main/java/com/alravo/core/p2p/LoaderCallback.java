package com.alravo.core.p2p;

/**
 * Told how an HTTP segment load goes: the headers, then either the whole body or the failure.
 */
public interface LoaderCallback {
    void onHeader(String contentType, long contentLength, long totalLength);

    void onResponse(byte[] data, String contentType, long loadTimeMillis);

    void onFailure(String segId, int code, boolean error);
}
