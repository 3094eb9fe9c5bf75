package com.alravo.core.p2p;

/**
 * A STUN or TURN server: either a url ("stun:host:port"), or host and port with the TURN user
 * name and credential.
 */
public final class IceServerConfig {
    public final String url;
    public final String host;
    public final Integer port;
    public final String username;
    public final String credential;

    public IceServerConfig(String url) {
        this(url, null, null, null, null);
    }

    public IceServerConfig(String url, String host, Integer port, String username, String credential) {
        this.url = url;
        this.host = host;
        this.port = port;
        this.username = username;
        this.credential = credential;
    }
}
