package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class ProviderUtils {

    /**
     * Nối OID vào builder rồi ghi khóa thu được vào provider với giá trị cho trước.
     */
    public static void putProviderEntry(StringBuilder builder, ASN1ObjectIdentifier oid, BouncyCastleProvider provider,
            String value) {
        // The key is the builder's existing text plus the OID's dotted form, for example "X." and
        // 1.2.3 give "X.1.2.3". The caller's builder keeps the appended OID.
        builder.append(oid);
        provider.put(builder.toString(), value);
    }

}
