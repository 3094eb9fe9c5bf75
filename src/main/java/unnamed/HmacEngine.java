/*
 * Adapts a javax.crypto.Mac for a named algorithm to the MacEngine interface and rethrows the
 * checked JCA exceptions as RuntimeException. init must be given a key before update or either
 * finishing call. doFinal and finish complete the MAC and reset it, so the same key can be reused
 * for the next message.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacEngine implements MacEngine {

    public Mac mac;
    public String algorithm;
    public int macLength;

    /**
     * An unknown algorithm name fails here with a RuntimeException. The MAC length is fixed at
     * this point, for example 32 bytes for HmacSHA256.
     */
    public HmacEngine(String algorithm) {

        this.algorithm = algorithm;

        try {
            mac = Mac.getInstance(algorithm);
            macLength = mac.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public int getMacLength() {
        return macLength;
    }

    @Override
    public byte[] doFinal(byte[] input) {
        return mac.doFinal(input);
    }

    public byte[] finish() {
        return mac.doFinal();
    }

    public void update(byte[] input) {
        try {
            mac.update(input);
        } catch (IllegalStateException e) {
            throw new RuntimeException(e);
        }
    }

    public void updateRange(byte[] input, int inOff, int len) {
        try {
            mac.update(input, inOff, len);
        } catch (IllegalStateException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void init(byte[] key) {
        try {
            // The key bytes are wrapped with the engine's algorithm name, so one instance keeps a
            // single algorithm across re-keying.
            mac.init(new SecretKeySpec(key, algorithm));
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }
}
