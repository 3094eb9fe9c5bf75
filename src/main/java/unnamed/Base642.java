/*
 * Converts bytes to and from the 64-symbol text encoding defined by ALPHABET, with padding. encode
 * walks the input three bytes at a time, turning each 24 bits into four 6-bit alphabet lookups and
 * padding a final partial group. decodeWithLength reverses it: it first trims trailing whitespace
 * and padding to learn how many bytes the last group holds, then packs symbols six bits at a time.
 * Both methods are static and keep no state.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class Base642 {
    public static final byte[] ALPHABET = new byte[]{(byte)65, (byte)66, (byte)67, (byte)68, (byte)69, (byte)70, (byte)71, (byte)72, (byte)73, (byte)74, (byte)75, (byte)76, (byte)77, (byte)78, (byte)79, (byte)80, (byte)81, (byte)82, (byte)83, (byte)84, (byte)85, (byte)86, (byte)87, (byte)88, (byte)89, (byte)90, (byte)97, (byte)98, (byte)99, (byte)100, (byte)101, (byte)102, (byte)103, (byte)104, (byte)105, (byte)106, (byte)107, (byte)108, (byte)109, (byte)110, (byte)111, (byte)112, (byte)113, (byte)114, (byte)115, (byte)116, (byte)117, (byte)118, (byte)119, (byte)120, (byte)121, (byte)122, (byte)48, (byte)49, (byte)50, (byte)51, (byte)52, (byte)53, (byte)54, (byte)55, (byte)56, (byte)57, (byte)43, (byte)47};

    public static final String encode(byte[] input, String charset) throws UnsupportedEncodingException {
        // The buffer is sized with headroom over four output bytes per three input bytes, and only
        // the first soffset bytes become the string. For 5 input bytes it is 6 + 3 + 0 = 9 bytes,
        // of which 8 are used.
        byte[] output = new byte[4 * input.length / 3 + 3 + input.length * 4 / 3 / 76];
        // end is the largest multiple of three not above the length, so the loop only reads full
        // groups; for length 5 it is 3.
        int end = input.length - input.length % 3;
        int index = 0;

        int soffset;
        byte symbol;
        for(soffset = 0; index < end; index += 3) {
            // Each group of three bytes splits into four 6-bit indices; for bytes 255, 0, 0 they
            // are 63, 48, 0, 0.
            symbol = ALPHABET[(input[index] & 255) >> 2];
            output[soffset] = symbol;
            symbol = ALPHABET[((input[index] & 3) << 4 | (input[index + 1] & 255) >> 4)];
            output[soffset + 1] = symbol;
            symbol = ALPHABET[((input[index + 1] & 15) << 2 | (input[index + 2] & 255) >> 6)];
            output[soffset + 2] = symbol;
            symbol = ALPHABET[input[index + 2] & 63];
            output[soffset + 3] = symbol;
            soffset += 4;
        }

        // One leftover byte yields two symbols plus two padding bytes, and two leftover bytes
        // yield three symbols plus one. The missing low bits are filled with zeros.
        switch(input.length % 3) {
            case 1:
                symbol = ALPHABET[(input[end] & 255) >> 2];
                output[soffset] = symbol;
                symbol = ALPHABET[(input[end] & 3) << 4];
                output[soffset + 1] = symbol;
                output[soffset + 2] = 61;
                output[soffset + 3] = 61;
                soffset += 4;
                break;
            case 2:
                symbol = ALPHABET[(input[end] & 255) >> 2];
                output[soffset] = symbol;
                symbol = ALPHABET[(input[end] & 3) << 4 | (input[end + 1] & 255) >> 4];
                output[soffset + 1] = symbol;
                symbol = ALPHABET[(input[end + 1] & 15) << 2];
                output[soffset + 2] = symbol;
                output[soffset + 3] = 61;
                soffset += 4;
        }

        return new String(output, 0, soffset, charset);
    }

    public static final byte[] decode(byte[] input) {
        return decodeWithLength(input, input.length);
    }

    public static final byte[] decodeWithLength(byte[] input, int len) {
        // The capacity counts every input byte, whitespace included, so it can only be too large;
        // the exact-length copy at the end trims it. Fewer than four bytes give an empty array.
        int outputLength = len / 4 * 3;
        if (outputLength == 0) {
            return new byte[0];
        }
        byte[] output = new byte[outputLength];
        int padding = 0;

        while(true) {
            byte last = input[len - 1];
            // trailing whitespace is skipped, trailing '=' is counted as padding
            if (last != 10 && last != 13 && last != 32 && last != 9) {
                if (last != 61) {
                    int buffer = 0;
                    int slot = 0;
                    int byteCount = 0;

                    // Three byte ranges map to 0-25, 26-51 and 52-61, and two single bytes map to
                    // 62 and 63. Any other non-whitespace byte makes the whole call return null.
                    for(int i = 0; i < len; ++i) {
                        int b = input[i];
                        if (b != 10 && b != 13 && b != 32 && b != 9) {
                            if (b >= 65 && b <= 90) {
                                b -= 65;
                            } else if (b >= 97 && b <= 122) {
                                b -= 71;
                            } else if (b >= 48 && b <= 57) {
                                b += 4;
                            } else if (b == 43) {
                                b = 62;
                            } else {
                                if (b != 47) {
                                    return null;
                                }
                                b = 63;
                            }

                            // buffer keeps shifting left by six, but only its low 24 bits are
                            // read, and after every fourth symbol they hold exactly one group.
                            buffer = (byte) b | buffer << 6;
                            if (byteCount % 4 == 3) {
                                output[slot] = (byte)((16711680 & buffer) >> 16);
                                output[slot + 1] = (byte)((65280 & buffer) >> 8);
                                output[slot + 2] = (byte)(buffer & 255);
                                slot += 3;
                            }

                            byteCount++;
                        }
                    }

                    // With padding, the last group is incomplete and was never written; shifting
                    // it left by 6 bits per padding symbol aligns it to 24 bits. Two symbols with
                    // padding 2 give 12 bits shifted by 12, which yields one byte; three symbols
                    // with padding 1 yield two.
                    if (padding > 0) {
                        int shifted = buffer << padding * 6;
                        output[slot] = (byte)((16711680 & shifted) >> 16);
                        if (padding == 1) {
                            output[slot + 1] = (byte)((65280 & shifted) >> 8);
                            slot += 2;
                        } else {
                            slot += 1;
                        }
                    }

                    byte[] result = new byte[slot];
                    System.arraycopy(output, 0, result, 0, slot);
                    return result;
                }

                ++padding;
            }

            --len;
        }
    }
}
