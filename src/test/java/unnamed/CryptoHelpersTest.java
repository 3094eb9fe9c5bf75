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

import org.junit.Test;

/** Raw RSA, HMAC and digest keys (RsaUtils, HmacEngine, HashedKeyPair). */
public class CryptoHelpersTest {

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

        byte[] encrypted = RsaUtils.encryptWithKey(message, key(pub.getModulus(), pub.getPublicExponent()));
        Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, pub);
        assertArrayEquals(cipher.doFinal(message), encrypted);
        assertEquals(128, encrypted.length);

        byte[] decrypted = RsaUtils.encryptWithKey(encrypted, key(priv.getModulus(), priv.getPrivateExponent()));
        assertArrayEquals(message, RsaUtils.copyRange(decrypted, 128 - message.length, message.length));

        try {
            RsaUtils.modPowBytes(pub.getModulus().toByteArray(), pub.getModulus(), pub.getPublicExponent());
            fail("a message as large as the modulus must be refused");
        } catch (BadPaddingException expected) {
        }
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
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                String.format("%064x", new BigInteger(1, mac)));

        Key signature = new yG("sig", 7L, 1);
        MessageDigest a = MessageDigest.getInstance("SHA-256");
        new HashedKeyPair("id", signature).updateDiskCacheKey(a);
        MessageDigest b = MessageDigest.getInstance("SHA-256");
        b.update("id".getBytes(StandardCharsets.UTF_8));
        signature.updateDiskCacheKey(b);
        assertArrayEquals(b.digest(), a.digest());
        assertEquals(new HashedKeyPair("id", new yG("sig", 7L, 1)), new HashedKeyPair("id", signature));
        assertNotEquals(new HashedKeyPair("id", new yG("sig", 8L, 1)), new HashedKeyPair("id", signature));
    }
}
