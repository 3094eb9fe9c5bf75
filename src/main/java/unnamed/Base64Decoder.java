/*
 * Decodes standard Base64 text into bytes, skipping line breaks, spaces and tabs, and returns null
 * when any other character outside the alphabet appears. Each group of four symbols becomes three
 * bytes, and the trailing '=' padding decides how many bytes the last partial group adds.
 */
package unnamed;

public final class Base64Decoder {

    /**
     * The Base64 alphabet.
     */
    public static final byte alphabet[] = {
            (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F', (byte) 'G',
            (byte) 'H',
            (byte) 'I', (byte) 'J', (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N', (byte) 'O',
            (byte) 'P',
            (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T', (byte) 'U', (byte) 'V', (byte) 'W',
            (byte) 'X',
            (byte) 'Y', (byte) 'Z', (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd', (byte) 'e',
            (byte) 'f',
            (byte) 'g', (byte) 'h', (byte) 'i', (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm',
            (byte) 'n',
            (byte) 'o', (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's', (byte) 't', (byte) 'u',
            (byte) 'v',
            (byte) 'w', (byte) 'x', (byte) 'y', (byte) 'z', (byte) '0', (byte) '1', (byte) '2',
            (byte) '3',
            (byte) '4', (byte) '5', (byte) '6', (byte) '7', (byte) '8', (byte) '9', (byte) '+',
            (byte) '/'};

    public static byte[] decode(byte[] encoded) {
        return decode(encoded, encoded.length);
    }

    public static byte[] decode(byte[] original, int len) {
        // The output buffer is sized from the untrimmed length, e.g. 8 input bytes give room for
        // 6, and the result is later cut down to the bytes actually written.
        int maxLen = len / 4 * 3;
        // Fewer than four input bytes yield an empty array without the input being examined.
        if (maxLen == 0) {
            return new byte[0];
        }
        byte[] data = new byte[maxLen];
        int padding = 0;

        // skip trailing whitespace and count the '=' padding
        while (true) {
            byte last = original[len - 1];
            if (last != 10 && last != 13 && last != ' ' && last != '\t') {
                if (last != '=') {
                    break;
                }
                padding++;
            }
            len--;
        }

        int dataIndex = 0;
        int bits = 0;
        int count = 0;
        for (int originalLen = 0; originalLen < len; originalLen++) {
            int partial = original[originalLen];

            if (partial == 10 || partial == 13 || partial == ' ' || partial == '\t') {
                continue;
            }

            // map 'A'..'Z' to 0..25, 'a'..'z' to 26..51, '0'..'9' to 52..61
            if (partial >= 'A' && partial <= 'Z') {
                partial -= 'A';
            } else if (partial >= 'a' && partial <= 'z') {
                // Subtracting 'a' - 26, which is 71, maps 'a' (97) to 26.
                partial -= 'a' - 26;
            } else if (partial >= '0' && partial <= '9') {
                // Adding 4 maps '0' (48) to 52.
                partial += 4;
            } else if (partial == '+') {
                partial = 62;
            } else if (partial == '/') {
                partial = 63;
            } else {
                // An '=' inside the data also lands here, since padding is only accepted at the
                // end.
                return null;
            }

            // Each symbol adds six bits at the bottom and pushes older bits up; only the low 24
            // bits are read when a group completes.
            bits = (byte) partial | bits << 6;

            // every fourth character completes three bytes
            if (count % 4 == 3) {
                data[dataIndex] = (byte) ((bits & 0xFF0000) >> 16);
                data[dataIndex + 1] = (byte) ((bits & 0xFF00) >> 8);
                data[dataIndex + 2] = (byte) (bits & 0xFF);
                dataIndex += 3;
            }
            count++;
        }

        if (padding > 0) {
            // Shifting the leftover symbols up as if the missing ones were zero restores group
            // alignment: for "TQ==" bits is 1232, shifted by 12 it is 5046272, whose top byte is
            // 77.
            int shifted = bits << padding * 6;
            data[dataIndex] = (byte) ((shifted & 0xFF0000) >> 16);
            if (padding == 1) {
                data[dataIndex + 1] = (byte) ((shifted & 0xFF00) >> 8);
                dataIndex += 2;
            } else {
                dataIndex++;
            }
        }

        byte result[] = new byte[dataIndex];
        System.arraycopy(data, 0, result, 0, dataIndex);
        return result;
    }

}
