/*
 * Raw RSA arithmetic on byte arrays. The message is read as an unsigned big-endian integer, raised
 * to the key's exponent modulo the modulus, and written back at exactly the modulus byte length.
 * No padding is added; the only rejection is a message whose value is not below the modulus,
 * reported as BadPaddingException.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;

public final class RsaUtils {

    public static final SecureRandom secureRandom = new SecureRandom();

    public static int byteLength(BigInteger modulus) {
        // Rounds bits up to whole bytes: a 2047-bit modulus gives (2047+7)>>3 = 256 bytes, and a
        // 2048-bit one also gives 256.
        return (modulus.bitLength() + 7) >> 3;
    }

    public static byte[] copyRange(byte[] bytes, int offset, int length) {
        if (offset == 0 && length == bytes.length) {
            // Returns the same array, not a copy, when the range covers all of it.
            return bytes;
        }
        byte[] result = new byte[length];
        System.arraycopy(bytes, offset, result, 0, length);
        return result;
    }

    public static byte[] encryptWithKey(byte[] message, RsaKey key) throws BadPaddingException {
        return modPowBytes(message, key.getModulus(), key.getExponent());
    }

    public static byte[] modPowBytes(byte[] message, BigInteger modulus, BigInteger exponent) throws BadPaddingException {
        return toFixedLengthBytes(toRepresentative(message, modulus).modPow(exponent, modulus), byteLength(modulus));
    }

    // Drops a leading sign byte or left-pads with zeros; null if the value does not fit.
    public static byte[] toFixedLengthBytes(BigInteger value, int size) {
        byte[] bytes = value.toByteArray();
        int length = bytes.length;
        if (length == size) {
            return bytes;
        }
        // toByteArray adds a zero sign byte when the top bit is set, so 0x80 becomes {0x00, 0x80},
        // one byte more than size 1.
        if (length == size + 1 && bytes[0] == (byte) 0) {
            byte[] result = new byte[size];
            System.arraycopy(bytes, 1, result, 0, size);
            return result;
        } else if (length >= size) {
            return null;
        } else {
            byte[] result = new byte[size];
            // Short values are right-aligned: value 1 with size 4 gives {0, 0, 0, 1}.
            System.arraycopy(bytes, 0, result, size - length, length);
            return result;
        }
    }

    public static BigInteger toRepresentative(byte[] message, BigInteger modulus) throws BadPaddingException {
        // Signum 1 keeps a leading byte such as 0x80 positive instead of negative.
        BigInteger m = new BigInteger(1, message);
        if (m.compareTo(modulus) >= 0) {
            throw new BadPaddingException("Message is larger than modulus");
        }
        return m;
    }

}
