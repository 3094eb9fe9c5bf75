/*
 * Checks the project's crypto helpers against the JDK and against fixed known answers. The raw RSA
 * test compares RsaUtils output with the JDK's unpadded RSA cipher on a fresh 1024-bit key pair,
 * then reverses it with the private exponent. The RsaCipher test round-trips a 300-byte buffer
 * through Base64-encoded keys. The remaining tests check that HMAC and MD5 give fixed hex results,
 * that HashedKeyPair digests and compares by both its parts, and that 3DES text decrypts only
 * under the same seed.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.KeyPair;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;

import com.bumptech.glide.load.Key;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** RSA, 3DES, MD5, HMAC and digest keys (RsaUtils, RsaCipher, DesUtils, Md5Util, HexUtils, HmacEngine, HashedKeyPair). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CryptoHelpersTest {

    /**
     * Wraps a modulus and exponent as the RsaKey that RsaUtils takes, so one helper serves both
     * the public pair (n, e) and the private pair (n, d).
     */
    private static RsaKey key(final BigInteger modulus, final BigInteger exponent) {
        return new RsaKey() {
            @Override
            public BigInteger getModulus() {
                return modulus;
            }

            @Override
            public BigInteger getExponent() {
                return exponent;
            }
        };
    }

    @Test
    public void rawRsaMatchesTheJdkAndRoundTrips() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        RSAPublicKey pub = (RSAPublicKey) pair.getPublic();
        RSAPrivateKey priv = (RSAPrivateKey) pair.getPrivate();
        byte[] message = "short message".getBytes(StandardCharsets.UTF_8);

        // Matching the JDK's RSA/ECB/NoPadding bytes requires encryptWithKey to be plain modular
        // exponentiation with no padding, and a 1024-bit modulus gives a 128-byte block.
        byte[] encrypted = RsaUtils.encryptWithKey(message, key(pub.getModulus(), pub.getPublicExponent()));
        Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, pub);
        assertArrayEquals(cipher.doFinal(message), encrypted);
        assertEquals(128, encrypted.length);

        // Applying the private exponent to the ciphertext undoes it, but the result is still a
        // 128-byte block with the message right-aligned after leading zeros: "short message" is 13
        // bytes, so it starts at offset 128 - 13 = 115.
        byte[] decrypted = RsaUtils.encryptWithKey(encrypted, key(priv.getModulus(), priv.getPrivateExponent()));
        assertArrayEquals(message, RsaUtils.copyRange(decrypted, 128 - message.length, message.length));

        try {
            // The modulus itself as input is not smaller than the modulus, so modPowBytes must
            // refuse it with BadPaddingException rather than reduce it.
            RsaUtils.modPowBytes(pub.getModulus().toByteArray(), pub.getModulus(), pub.getPublicExponent());
            fail("a message as large as the modulus must be refused");
        } catch (BadPaddingException expected) {
        }
        // toFixedLengthBytes left-pads with zero bytes to the requested length. 255 fits one byte
        // even though BigInteger.toByteArray would add a sign byte. 65536 needs three bytes, more
        // than 2, so the answer is null.
        assertArrayEquals(new byte[] {0, 0, 0, 1}, RsaUtils.toFixedLengthBytes(BigInteger.ONE, 4));
        assertArrayEquals(new byte[] {(byte) 0xff}, RsaUtils.toFixedLengthBytes(BigInteger.valueOf(255), 1));
        assertNull(RsaUtils.toFixedLengthBytes(BigInteger.valueOf(65536), 2));
    }

    @Test
    public void hmacAndDigestKeys() throws Exception {
        HmacEngine hmac = new HmacEngine("HmacSHA256");
        hmac.init("Jefe".getBytes(StandardCharsets.US_ASCII));
        byte[] mac = hmac.doFinal("what do ya want for nothing?".getBytes(StandardCharsets.US_ASCII));
        assertEquals(32, hmac.getMacLength());
        // The fixed key and message must give this HMAC-SHA256 value. "%064x" on the unsigned
        // BigInteger keeps leading zero digits, so all 32 bytes show as 64 hex characters.
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                String.format("%064x", new BigInteger(1, mac)));

        Key signature = new VersionedSignature("sig", 7L, 1);
        MessageDigest a = MessageDigest.getInstance("SHA-256");
        // The HashedKeyPair digest must equal feeding a fresh SHA-256 the UTF-8 id first and then
        // the signature's own digest, in that order.
        new HashedKeyPair("id", signature).updateDiskCacheKey(a);
        MessageDigest b = MessageDigest.getInstance("SHA-256");
        b.update("id".getBytes(StandardCharsets.UTF_8));
        signature.updateDiskCacheKey(b);
        assertArrayEquals(b.digest(), a.digest());
        // Equality depends on both the id and the signature's values: a copy with the same values
        // is equal, while changing 7 to 8 makes the pairs differ.
        assertEquals(new HashedKeyPair("id", new VersionedSignature("sig", 7L, 1)), new HashedKeyPair("id", signature));
        assertNotEquals(new HashedKeyPair("id", new VersionedSignature("sig", 8L, 1)), new HashedKeyPair("id", signature));
    }

    @Test
    public void rsaCipherRoundTripsDataLongerThanOneBlock() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        // The keys are passed as Base64 of the JDK encodings, which are X.509 for the public key
        // and PKCS#8 for the private one.
        RsaCipher cipher = new RsaCipher(Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()),
                Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()));
        // 300 bytes is more than one 1024-bit RSA block holds, so the cipher has to split the data
        // into blocks and join them again on decryption.
        byte[] data = new byte[300];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7 + 1);
        }

        byte[] encrypted = cipher.encrypt(data);
        // Arrays.toString is compared because assertNotEquals on the arrays themselves would only
        // compare references.
        assertNotEquals(Arrays.toString(data), Arrays.toString(encrypted));
        assertArrayEquals(data, cipher.decrypt(encrypted));

        // With no keys given, encrypt hands the data back unchanged.
        RsaCipher unkeyed = new RsaCipher(null, null);
        assertArrayEquals(data, unkeyed.encrypt(data));
    }

    @Test
    public void tripleDesAndMd5() throws Exception {
        String encrypted = DesUtils.encrypt3Des("hello 3des", "seed");
        assertEquals(encrypted.toUpperCase(), encrypted);
        assertEquals("hello 3des", DesUtils.decrypt3Des(encrypted, "seed"));
        // Decrypting under a different seed returns some other text instead of throwing.
        assertNotEquals("hello 3des", DesUtils.decrypt3Des(encrypted, "other"));

        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.stringMd5("abc"));
        // The repeated call checks that a second digest of the same input gives the same value.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.stringMd5("abc"));
        // The true flag selects upper-case hex of the same digest.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", HexUtils.md5Hex("abc".getBytes(StandardCharsets.UTF_8), true));
        File file = File.createTempFile("md5", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        // A file holding the same bytes must give the same digest as the string.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.fileMd5(file));
        assertEquals(true, Md5Util.verifyMd5("abc", "900150983cd24fb0d6963f7d28e17f72"));
    }
}
