/*
 * Small file helpers: a display name or path, an existence check, and the MD5 of a file's contents
 * returned as raw bytes or as lowercase hex.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class FileUtils3 {
    public static String fileNameOrPath(String str) {
        // Returns the bare file name for an existing path, the input unchanged for a missing one,
        // and "" for null or empty input.
        return (str == null || str.length() == 0) ? "" : new File(str).exists() ? new File(str).getName() : str;
    }

    public static Boolean fileExists(String filePath) {
        return (filePath == null || filePath.length() <= 0) ? false : new File(filePath).exists();
    }

    public static byte[] md5Digest(String filePath) throws Exception {
        try (InputStream fis = new FileInputStream(filePath)) {
            byte[] buffer = new byte[1024];
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            while (true) {
                int numRead = fis.read(buffer);
                if (numRead > 0) {
                    md5.update(buffer, 0, numRead);
                }
                if (numRead == -1) {
                    break;
                }
            }
            return md5.digest();
        }
    }

    public static String md5Hex(String filePath) throws Exception {
        String ret = "";
        byte[] b = md5Digest(filePath);
        for (int i = 0; i < b.length; i++) {
            // Adding 256 forces three hex digits, and substring(1) drops the leading 1, giving a
            // zero-padded pair: byte 0x0A gives 10+256=266, hex "10a", then "0a".
            ret = TextBuilder.newBuilder(ret).append(Integer.toString((b[i] & 255) + 256, 16).substring(1)).toString();
        }
        return ret;
    }
}
