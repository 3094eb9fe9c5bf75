/*
 * Indexes trusted CA certificates by subject name so that a certificate's issuer can be found and
 * then confirmed by its signature. The constructor groups the certificates by subject principal
 * and keeps them in insertion order. findByIssuerAndSignature looks up the group that matches a
 * certificate's issuer and tries each candidate's public key until one verifies. After
 * construction the map is only read, by lookup, equals and hashCode.
 */
package unnamed;

import okhttp3.internal.tls.TrustRootIndex;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class BasicTrustRootIndex implements TrustRootIndex {
    public final Map<X500Principal, Set<X509Certificate>> subjectToCaCerts;

    public BasicTrustRootIndex(X509Certificate... trustCertificates) {
        subjectToCaCerts = new LinkedHashMap<>();
        for (X509Certificate caCert : trustCertificates) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            // Several CA certificates can share one subject name, so each subject maps to a set; a
            // certificate passed twice is stored only once.
            Set<X509Certificate> caCerts = subjectToCaCerts.get(subjectX500Principal);
            if (caCerts == null) {
                caCerts = new LinkedHashSet<X509Certificate>(1);
                subjectToCaCerts.put(subjectX500Principal, caCerts);
            }
            caCerts.add(caCert);
        }
    }

    /**
     * @return 匹配到的受信任签发证书
     */
    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        Set<X509Certificate> issuers = subjectToCaCerts.get(issuerX500Principal);
        if (issuers == null) {
            return null;
        }
        // The first candidate whose key verifies cert's signature is returned; if no subject
        // matched or every key fails, the result is null.
        for (X509Certificate caCert : issuers) {
            PublicKey publicKey = caCert.getPublicKey();
            try {
                cert.verify(publicKey);
                return caCert;
            } catch (Exception ignored) {
                // Bad signature, or mismatched key type. We'll try other key pairs.
            }
        }
        return null;
    }

    /**
     * Two indexes are equal when their maps hold equal entries, whatever order the constructor
     * arguments came in, because Map equality ignores order.
     */
    @Override
    public boolean equals(Object other) {
        return other == this
                || (other instanceof BasicTrustRootIndex
                && ((BasicTrustRootIndex) other).subjectToCaCerts
                .equals(this.subjectToCaCerts));
    }

    @Override
    public int hashCode() {
        return subjectToCaCerts.hashCode();
    }
}
