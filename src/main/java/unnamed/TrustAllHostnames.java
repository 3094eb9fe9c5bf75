package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Simple hostname verifier that applies the platform's default hostname verification.
 */
public class TrustAllHostnames implements HostnameVerifier {
    /**
     * Returns whatever HttpsURLConnection's default verifier decides for this hostname and
     * session.
     */
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
