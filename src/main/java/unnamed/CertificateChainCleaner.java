/*
 * Abstract cleaner that turns a peer's certificate chain for a hostname into a cleaned list. Both
 * factories wrap a RealCertificateChainCleaner: one around the cleaner that OkHttp's Platform
 * builds from a trust manager, the other around a CertificateTrustIndex of the given CA
 * certificates.
 */
package unnamed;

import okhttp3.internal.platform.Platform;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateChainCleaner {
    public abstract List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException;

    public static CertificateChainCleaner get(X509TrustManager trustManager) {
        return new RealCertificateChainCleaner(Platform.get().buildCertificateChainCleaner(trustManager));
    }

    public static CertificateChainCleaner get(X509Certificate... caCerts) {
        return new RealCertificateChainCleaner(new CertificateTrustIndex(caCerts));
    }
}
