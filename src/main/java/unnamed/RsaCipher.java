/*
 * RSA helper that decodes a key pair from Base64 and processes data in cipher-sized blocks through
 * the BouncyCastle provider. Encryption uses the public key and decryption the private key. If
 * either key string is null, ready stays false and both methods return the input unchanged. A
 * malformed key makes the constructor throw IllegalArgumentException.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * RSA加解密工具类
 */
public class RsaCipher {
    public static final String ALGORITHM = "RSA";

    public PublicKey publicKey;

    public PrivateKey privateKey;

    public BouncyCastleProvider provider;

    /**
     * True only after both keys have been parsed.
     */
    public boolean ready = false;

    public RsaCipher(String pubBase64, String priBase64) {
        if (pubBase64 != null && priBase64 != null) {
            try {
                provider = new BouncyCastleProvider();
                KeyFactory kf = KeyFactory.getInstance(ALGORITHM, provider);

                // Flag 0 is Base64.DEFAULT. The public key must be an X.509-encoded key and the
                // private key a PKCS#8-encoded one.
                X509EncodedKeySpec pubSpec
                        = new X509EncodedKeySpec(Base64.decode(pubBase64, 0));
                publicKey = kf.generatePublic(pubSpec);

                PKCS8EncodedKeySpec priSpec
                        = new PKCS8EncodedKeySpec(Base64.decode(priBase64, 0));
                privateKey = kf.generatePrivate(priSpec);
                ready = true;
            } catch (Exception e) {
                e.printStackTrace();
                ready = false;
                throw new IllegalArgumentException("Invalid RSA key", e);
            }
        }
    }

    /**
     * 使用私钥解密数据
     */
    public byte[] decrypt(byte[] data) {
        if (!ready) {
            return data;
        }
        try {
            final Cipher cipher = Cipher.getInstance(ALGORITHM, provider);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            final int blockSize = cipher.getBlockSize();
            int index = 0;
            ByteArrayOutputStream output = new ByteArrayOutputStream(64);
            try {
                // Each doFinal resets the cipher to its initialized state, so one instance
                // decrypts block after block, and the outputs are appended in order. Empty input
                // gives an empty array.
                while ((data.length - index * blockSize) > 0) {
                    output.write(cipher.doFinal(data, index * blockSize, blockSize));
                    index++;
                }
                return output.toByteArray();
            } finally {
                output.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("RSA decryption failed", e);
        }
    }

    /**
     * 使用公钥加密数据
     */
    public byte[] encrypt(byte[] data) {
        if (!ready) {
            return data;
        }
        try {
            final Cipher cipher = Cipher.getInstance(ALGORITHM, provider);
            // 编码前设定编码方式及密钥
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // 传入编码数据并返回编码结果

            final int blockSize = cipher.getBlockSize();
            final int outputSize = cipher.getOutputSize(data.length);
            // Ceiling division: with a block size of 100, 250 input bytes give 3 blocks, fed as
            // chunks of 100, 100 and 50 bytes.
            final int blocks = (data.length % blockSize == 0) ? data.length / blockSize : data.length / blockSize + 1;
            byte[] result = new byte[outputSize * blocks];
            int index = 0;
            while ((data.length - index * blockSize) > 0) {
                if ((data.length - index * blockSize) > blockSize) {
                    // Chunk i writes its output at offset i * outputSize in result.
                    cipher.doFinal(data, index * blockSize, blockSize, result, index * outputSize);
                } else {
                    cipher.doFinal(data, index * blockSize, data.length - index * blockSize, result, index * outputSize);
                }
                index++;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After any failure the stack trace is printed and the unencrypted input is returned.
        return data;
    }
}
