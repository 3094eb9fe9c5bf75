/*
 * Builds TLS socket factories and a hostname verifier for HTTPS connections. getSslSocketFactory
 * returns a TlsOnlySocketFactory over a "TLSv1" context on API 19 and below, and a "TLS" context
 * factory above that. Both contexts get the trust managers of the platform's default
 * TrustManagerFactory loaded from its default trust store. setTrustAllDefaults installs the
 * verifier and the factory as HttpsURLConnection defaults. Tls12SocketFactory is a separate
 * wrapper that limits each socket it creates to TLSv1.2.
 */
package unnamed;

import android.os.Build;

import info.guardianproject.netcipher.client.TlsOnlySocketFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SslUtils {

    /**
     * Each createSocket overload delegates and then passes the socket through enableTls12; cipher
     * suite queries pass through unchanged.
     */
    public static class Tls12SocketFactory extends SSLSocketFactory {
        public static final String[] TLS12_PROTOCOLS = {"TLSv1.2"};

        public final SSLSocketFactory delegate;

        public Tls12SocketFactory(SSLSocketFactory base) {
            this.delegate = base;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return delegate.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            return enableTls12(delegate.createSocket(s, host, port, autoClose));
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return enableTls12(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return enableTls12(delegate.createSocket(host, port, localHost, localPort));
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return enableTls12(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
        }

        public final Socket enableTls12(Socket socket) {
            // A socket that is not an SSLSocket is returned untouched; for an SSLSocket the
            // enabled protocols become exactly TLSv1.2, so a peer without TLSv1.2 cannot complete
            // a handshake.
            if (socket instanceof SSLSocket) {
                ((SSLSocket) socket).setEnabledProtocols(TLS12_PROTOCOLS);
            }
            return socket;
        }
    }

    public static final SSLSocketFactory getSslSocketFactory() {
        // API 19 and below take the TLSv1 path, which throws IllegalArgumentException on failure
        // instead of returning null.
        if (Build.VERSION.SDK_INT <= 19) {
            return createTls1SocketFactory();
        }
        try {
            TrustManager[] allTrustManagers = getTrustAllManagers();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate; a null SecureRandom uses the default
            // source.
            sslContext.init(null, allTrustManagers, null);
            // Any failure here, including IllegalStateException from getTrustAllManagers, is
            // printed and the method returns null.
            return sslContext.getSocketFactory();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each call builds a new verifier, but all of them share the one delegate captured at class
     * load.
     */
    public static HostnameVerifier getAllowAllHostnameVerifier() {
        return new AllowAllHostnameVerifier();
    }

    public static TlsOnlySocketFactory createTls1SocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLSv1");
            sslContext.init(null, getTrustAllManagers(), null);
            return new TlsOnlySocketFactory(sslContext.getSocketFactory(), false);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        } catch (KeyManagementException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static final TrustManager[] getTrustAllManagers() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The cast picks the init(KeyStore) overload; a null KeyStore makes the factory use
            // the platform's default trust store.
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (KeyStoreException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final void setTrustAllDefaults() {
        HttpsURLConnection.setDefaultHostnameVerifier(new AllowAllHostnameVerifier());
        // The verifier is built first, which loads its class, so it wraps the earlier default
        // rather than itself.
        HttpsURLConnection.setDefaultSSLSocketFactory(getSslSocketFactory());
    }
}
