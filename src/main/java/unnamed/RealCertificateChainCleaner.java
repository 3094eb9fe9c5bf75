package unnamed;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Cleans a chain with okhttp's cleaner: either the platform's one for a trust manager, or one built
 * on the CA certificates of a CertificateTrustIndex.
 */
public final class RealCertificateChainCleaner extends CertificateChainCleaner {
    public final okhttp3.internal.tls.CertificateChainCleaner delegate;

    public RealCertificateChainCleaner(CertificateTrustIndex trustIndex) {
        this(okhttp3.internal.tls.CertificateChainCleaner.get(trustIndex.caCerts));
    }

    public RealCertificateChainCleaner(okhttp3.internal.tls.CertificateChainCleaner delegate) {
        this.delegate = delegate;
    }

    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        return delegate.clean(chain, hostname);
    }
}
