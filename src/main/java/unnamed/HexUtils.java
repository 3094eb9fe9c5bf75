/*
 * Formats bytes as two-digit hex and builds MD5 digests on top of that formatting.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HexUtils {
   public static String toHex(byte[] array, String divider, boolean uppercase) {
      StringBuilder s = new StringBuilder();

      for(byte value : array) {
         // Masking with 0xff turns a negative byte into 0..255; for example, -1 gives "ff".
         String hex = Integer.toHexString(value & 0xff);
         if (uppercase) {
            hex = hex.toUpperCase();
         }

         // Pads single digits so that 0x0A becomes "0a", not "a".
         if (hex.length() == 1) {
            s.append("0");
         }

         // The divider follows every byte, including the last.
         s.append(hex).append(divider);
      }

      return s.toString();
   }

   public static String md5Hex(byte[] srcFile, boolean uppercase) {
      StringBuilder md5Hash = new StringBuilder();

      try {
         MessageDigest md5 = MessageDigest.getInstance("MD5");
         md5.reset();
         md5.update(srcFile);
         byte[] byteArrays = md5.digest();
         md5Hash = new StringBuilder(toHex(byteArrays, "", uppercase));
      } catch (NoSuchAlgorithmException e) {
         // A missing MD5 algorithm is rethrown unchecked.
         throw new RuntimeException(e);
      }

      return md5Hash.toString();
   }
}
