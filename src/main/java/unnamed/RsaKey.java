package unnamed;

import java.math.BigInteger;

/**
 * An RSA key as RsaUtils uses it: the modulus and the exponent (public or private).
 */
public interface RsaKey {
    BigInteger getModulus();

    BigInteger getExponent();
}
