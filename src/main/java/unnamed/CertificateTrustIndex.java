package unnamed;

import java.security.cert.X509Certificate;

/**
 * The trusted CA certificates a chain cleaner builds chains up to.
 */
public final class CertificateTrustIndex {
    public final X509Certificate[] caCerts;

    public CertificateTrustIndex(X509Certificate... caCerts) {
        this.caCerts = caCerts;
    }
}
