/*
 * Converts between byte arrays and hexadecimal text, writing uppercase and accepting either case.
 */
package unnamed;

public class HexUtils2 {
    public static final String HEX_DIGITS = "0123456789ABCDEF";

    public static String toHexString(byte[] src) {
        if (src == null)
            return "";
        StringBuffer output = new StringBuffer(src.length * 2);
        for (int i = 0; i < src.length; i++) {
            // Adding 256 and taking the remainder maps a signed byte to 0..255; for example, -1
            // becomes 255, which gives "FF".
            int dec = ((int)src[i] + 256) % 256;
            output.append(HEX_DIGITS.charAt((dec/16) & 0x0F));
            output.append(HEX_DIGITS.charAt(dec%16 & 0x0F));
        }
        return output.toString();
    }

    public static int hexCharToInt(char hexChar) {
        if (hexChar >= '0' && hexChar <= '9')
            return hexChar - '0';
        if (hexChar >= 'A' && hexChar <= 'F')
            return hexChar - 'A' + 10;
        if (hexChar >= 'a' && hexChar <= 'f')
            return hexChar - 'a' + 10;
        // Any other character throws, so hexToBytes fails on it too.
        throw new IllegalArgumentException("Input string may only contain hex digits, but found '" + hexChar + "'");
    }

    public static byte[] hexToBytes(String hexString) {
        // Null gives an empty array, and an odd length gets a leading zero: "ABC" becomes "0ABC",
        // giving 0x0A and 0xBC.
        if (hexString == null)
            hexString = "";
        else if (hexString.length() % 2 != 0)
            hexString = "0" + hexString;
        byte[] result = new byte[hexString.length() / 2];
        for (int i = 0, j = 0; i < hexString.length(); i += 2, j++) {
            char high = hexString.charAt(i);
            char low = hexString.charAt(i+1);
            // The byte cast wraps values above 127, so 0xBC is stored as -68.
            result[j] = (byte)(hexCharToInt(high) * 16 + hexCharToInt(low));
        }
        return result;
    }
}
