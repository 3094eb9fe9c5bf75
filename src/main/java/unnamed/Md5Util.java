/*
 * Computes lowercase hex MD5 digests of strings, byte arrays and files using one shared
 * MessageDigest. Every digesting method locks on the class, because the digest keeps partial input
 * between update and digest, and concurrent callers would otherwise mix their bytes.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Writes the high nibble first, then the low one. Masking drops the sign extension, so byte
     * 0xA7 (-89) becomes 'a' then '7'.
     */
    public static void appendHexByte(byte b, StringBuffer buf) {
        buf.append(HEX_DIGITS[(b & 0xf0) >> 4]);
        buf.append(HEX_DIGITS[b & 0xf]);
    }

    public static String toHexString(byte[] s) {
        return toHexStringRange(s, 0, s.length);
    }

    /**
     * Output is exactly two characters per byte, so the buffer is sized to len * 2 up front. start
     * plus len must stay within the array.
     */
    public static String toHexStringRange(byte[] s, int start, int len) {
        StringBuffer buf = new StringBuffer(len * 2);

        int end = start + len;
        for(int i = start; i < end; i++) {
            appendHexByte(s[i], buf);
        }
        return buf.toString();
    }

    public static MessageDigest md5Digest = null;
    static {//获取MD5摘要算法的MessageDigest对象
        try{
            md5Digest = MessageDigest.getInstance("MD5");
        }catch (NoSuchAlgorithmException nsae){
            System.err.println(Md5Util.class.getName()+"Failed to initialize，MessageDigest not support MD5Util。");
            nsae.printStackTrace();
        }
    }

    public static boolean verifyMd5(String target, String md5Code) {
        synchronized (Md5Util.class) {
            return stringMd5(target).equals(md5Code);
        }
    }

    public static String fileMd5(File file) throws IOException {
        synchronized (Md5Util.class) {
            InputStream fis;
            fis = new FileInputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int numRead;
                // Reads in chunks of up to 1024 bytes and stops when read returns -1 at end of
                // file, or 0.
                while ((numRead = fis.read(buffer)) > 0) {
                    md5Digest.update(buffer, 0, numRead);
                }
            } catch (IOException e) {
                // Clears the bytes already fed in, so a failed file does not leak into the next
                // digest of any caller.
                md5Digest.reset();
                throw e;
            } finally {
                fis.close();
            }
            // digest also resets the shared object, leaving it ready for the next call.
            byte[] result = md5Digest.digest();
            return toHexStringRange(result, 0, result.length);
        }
    }


    public static String stringMd5(String src) {
        synchronized (Md5Util.class) {
            return bytesMd5(src.getBytes());
        }
    }

    public static String bytesMd5(byte[] src) {
        synchronized (Md5Util.class) {
            if (src == null) {
                return null;
            }
            md5Digest.update(src);
            byte[] result = md5Digest.digest();
            return toHexStringRange(result, 0, result.length);
        }
    }
}
