/*
 * Hex and padding helpers plus Triple DES (DESede) encryption in ECB mode with PKCS5 padding,
 * hex-encoding ciphertext on the way out and decoding it on the way in. Both cipher paths get
 * their key from buildDesKey, which right-pads the seed with '0' characters. Encryption wraps any
 * failure in IllegalStateException, while decryption prints the failure and returns null.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class DesUtils {

    public static final int MAX_PAD_CHUNK = 8192;

    /**
     * Each byte is masked to 0..255 and written as two uppercase hex digits, so bytes {10, -1}
     * become "0AFF".
     */
    public static String toHex(byte[] e) {
        StringBuffer hex = new StringBuffer(e.length);
        for (byte val : e) {
            String t = Integer.toHexString(val & 255);
            if (t.length() == 1) {
                hex.append("0");
            }

            hex.append(t);
        }
        return String.valueOf(hex).toUpperCase();
    }

    public static String encrypt3Des(String message, String seed) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE. The message bytes use the platform default charset,
            // so decryption must run under the same charset for the text to round-trip.
            cipher.init(1, buildDesKey(seed));

            byte[] en = cipher.doFinal(message.getBytes());

            return toHex(en);
        } catch (Exception e) {
            throw new IllegalStateException("3DES encryption failed", e);
        }
    }

    /**
     * The seed is padded with '0' to at least 24 chars, the length DESedeKeySpec reads; "abc"
     * becomes "abc" followed by 21 zeros, and a longer seed contributes only its first 24 bytes to
     * the key.
     */
    public static SecretKey buildDesKey(String key) throws Exception {
        DESedeKeySpec keySpec = new DESedeKeySpec(padRightString(key, 24, "0").getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        return keyFactory.generateSecret(keySpec);
    }

    public static String decrypt3Des(String message, String seed) {
        try {
            byte[] encrypted = hexToBytes(message);
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE. A wrong key, bad padding or malformed hex all end in
            // the catch and yield null.
            cipher.init(2, buildDesKey(seed));
            byte[] clearByte = cipher.doFinal(encrypted);
            return new String(clearByte);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 十六进制转byte数组
     */
    public static byte[] hexToBytes(String str) {
        // Odd-length input gets a leading zero so every byte reads exactly two digits: "ABC"
        // becomes "0ABC", giving {0x0A, 0xBC}.
        if (str.length() % 2 == 1)
            str = "0" + str;
        int len = str.length() / 2;
        byte[] buffer = new byte[len];
        for (int i = 0; i < len; i++) {
            buffer[i] = (byte) Integer.parseInt(str.substring(i * 2, i * 2 + 2),
                    16);
        }
        return buffer;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Zero gives an empty string; a negative count throws instead of building anything.
     */
    public static String repeatChar(int repeat, char padChar) throws IndexOutOfBoundsException {
        if (repeat < 0) {
            throw new IndexOutOfBoundsException("Cannot pad a negative amount: "
                    + repeat);
        } else {
            char[] buf = new char[repeat];

            for (int i = 0; i < buf.length; ++i) {
                buf[i] = padChar;
            }

            return new String(buf);
        }
    }

    public static String padRight(String str, int size) {
        return padRightChar(str, size, ' ');
    }

    public static String padRightChar(String str, int size, char padChar) {
        if (str == null) {
            return null;
        } else {
            int pads = size - str.length();
            if (pads <= 0) {
                return str;
            } else if (pads > '\u2000') {
                return padRightString(str, size, String.valueOf(padChar));
            } else {
                String crepeatChar = repeatChar(pads, padChar);
                return str + crepeatChar;
            }
        }
    }

    /**
     * Repeats padStr and cuts it to fit exactly; a null or empty padStr becomes a single space,
     * and a string already at or past size comes back unchanged.
     */
    public static String padRightString(String str, int size, String padStr) {
        if (str == null) {
            return null;
        } else {
            if (isEmpty(padStr)) {
                padStr = " ";
            }

            int padLen = padStr.length();
            int strLen = str.length();
            int pads = size - strLen;
            if (pads <= 0) {
                return str;
            } else {
                char[] padding;
                if (padLen == 1 && pads <= '\u2000') {
                    return padRightChar(str, size, padStr.charAt(0));
                } else if (pads == padLen) {
                    return str + padStr;
                } else if (pads < padLen) {
                    // For example "ab" with size 3 and padStr "xyz" gives "abx".
                    return str + padStr.substring(0, pads);
                } else {
                    padding = new char[pads];
                    char[] padChars = padStr.toCharArray();
                    // Cycles through padStr: "ab" with size 7 and padStr "xyz" has 5 pads and
                    // gives "abxyzxy".
                    for (int i = 0; i < pads; ++i) {
                        padding[i] = padChars[i % padLen];
                    }
                    return str + new String(padding);
                }
            }
        }
    }

}
