/*
 * Compresses an array of byte-sized pixel values with variable-width LZW. The output is written as
 * length-prefixed sub-blocks of at most 254 bytes, followed by a zero byte. encodeImage writes the
 * minimum code size, resets the pixel cursor and calls encode. encode reads pixels through
 * readPixel, looks up prefix-plus-pixel strings in an open-addressed hash table, and emits codes
 * through output. output packs codes least-significant bit first into curAccum, passes whole bytes
 * to addByte, and widens the code size as the table fills, up to 12 bits; a full table triggers a
 * clear code.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class LzwEncoder {
    public static final int EOF = -1;
    public static final int BITS = 12;
    /**
     * Pixels left to read; readPixel returns EOF once this reaches zero.
     */
    public int remaining;
    /**
     * curAccum holds bits not yet written, and bitCount is how many of its low bits are valid.
     */
    public int curAccum;
    public int bitCount;
    public int freeEnt;
    /**
     * Set by clearBlock so the next output call drops the code width back to initBits.
     */
    public boolean clearFlag;

    public int initCodeSize;
    public int initBits;
    public int bufLen;

    public int srcPos;
    public int width;
    public int height;

    public int maxBits = 12;
    /**
     * Codes stop being assigned at 4096 (1 << 12); reaching it triggers clearBlock.
     */
    public int maxMaxCode = 1 << maxBits;

    /**
     * Sub-block buffer, flushed at 254 bytes so each block length fits in one byte.
     */
    public byte[] accumBuf = new byte[256];

    /**
     * Each slot holds the key (pixel << 12) + prefix code, with -1 marking an empty slot;
     * codeTable holds that key's code at the same index.
     */
    public int[] hashKeys = new int[HSIZE];

    public int[] codeTable = new int[HSIZE];

    public byte[] pixels;

    public int n_bits; // number of bits/code
    public int maxCode; // maximum code, given n_bits
    public static final int HSIZE = 5003;
    public int hashSize = HSIZE;
    public int clearCode;
    public int eofCode;

    public LzwEncoder(int width, int height, byte[] pixels, int color_depth) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        // The code size is clamped to at least 2, so a depth of 1 still starts at 2.
        initCodeSize = Math.max(2, color_depth);
    }

    public void addByte(byte b, OutputStream os) throws IOException {

        accumBuf[bufLen++] = b;
        if (bufLen >= 254) {
            flushBuffer(os);
        }
    }

    public final int bitMask(int nBits) {
        return (1 << nBits) - 1;

    }

    public void clearBlock(OutputStream os) throws IOException {
        clearHash(hashSize);
        freeEnt = clearCode + 2;
        clearFlag = true;

        output(clearCode, os);
    }

    public void clearHash(int hSize) {
        for (int i = 0; i < hSize; ++i)
            hashKeys[i] = -1;
    }

    public void encode(int initBits, OutputStream os) throws IOException {

        this.initBits = initBits;

        clearFlag = false;
        n_bits = initBits;
        maxCode = bitMask(initBits);

        // Example: initCodeSize 8 gives initBits 9, clear code 256, end code 257 and first free
        // code 258, with 9-bit codes up to maxCode 511.
        clearCode = 1 << (initBits - 1);
        eofCode = clearCode + 1;
        freeEnt = clearCode + 2;

        // clear packet
        bufLen = 0;
        int ent = readPixel();

        int hShift = 0;
        // With hashSize 5003, k runs 5003, 10006, 20012, 40024 below 65536, so the loop counts 4
        // and hShift ends as 4.
        for (int k = hashSize; k < 65536; k *= 2)
            ++hShift;
        hShift = 8 - hShift; // set hash code range
        int hSize = hashSize; // set hash code range
        clearHash(hSize);// clear hash table

        output(clearCode, os);

        label: while (true) {
            int c = readPixel();
            if (c == EOF) {
                break;
            }

            int fcode = (c << maxBits) + ent;
            // A pixel below 256 shifted by 4 XORed with a code below 4096 stays under 4096, inside
            // the 5003-slot table.
            int i = (c << hShift) ^ ent; // xor hashing

            if (hashKeys[i] == fcode) {
                ent = codeTable[i];
                continue;
            }

            // non-empty slot
            else if (hashKeys[i] >= 0) {
                // On a collision, the probe steps backward by hSize - i and wraps at zero; slot 0
                // steps by 1. It stops at a match, which extends the current string, or at an
                // empty slot, where the new string goes.
                int disp = hSize - i; // secondary hash

                if (i == 0) {
                    disp = 1;
                }

                while (true) {
                    if ((i -= disp) < 0) {
                        i += hSize;
                    }

                    if (hashKeys[i] == fcode) {
                        ent = codeTable[i];
                        continue label;
                    }

                    if (hashKeys[i] < 0) {
                        break;
                    }
                }
            }

            // No match: emit the prefix code, start a new string with this pixel, and store the
            // longer string if codes remain.
            output(ent, os);

            ent = c;
            if (freeEnt < maxMaxCode) {
                codeTable[i] = freeEnt++; // code -> hashtable
                hashKeys[i] = fcode;
            } else {
                clearBlock(os);
            }
        }

        // Emits the final pending string, then the end code, which makes output drain the
        // remaining bits.
        output(ent, os);
        output(eofCode, os);
    }

    public void encodeImage(OutputStream os) throws IOException {

        os.write(initCodeSize);

        // Resetting here makes encodeImage consume exactly width*height pixels from the start of
        // the array.
        remaining = width * height; // reset navigation variables
        srcPos = 0;

        // compress and write the pixel data
        encode(initCodeSize + 1, os);

        // write block terminator
        os.write(0);
    }

    public void flushBuffer(OutputStream os) throws IOException {
        if (bufLen > 0) {
            os.write(bufLen);
            os.write(accumBuf, 0, bufLen);
            bufLen = 0;
        }

    }

    public final int readPixel() {
        if (remaining == 0) {
            return EOF;
        }

        --remaining;

        return (pixels[srcPos++] & 0xFF);
    }

    public int[] masks = { 0x0000, 0x0001, 0x0003, 0x0007, 0x000F, 0x001F, 0x003F, 0x007F, 0x00FF, 0x01FF,
            0x03FF, 0x07FF, 0x0FFF, 0x1FFF, 0x3FFF, 0x7FFF, 0xFFFF };

    public void output(int code, OutputStream os) throws IOException {

        // Keeps only the bitCount valid low bits before the next code is ORed above them.
        curAccum &= masks[bitCount];

        if (bitCount > 0) {
            curAccum |= (code << bitCount);
        } else {
            curAccum = code;
        }

        bitCount += n_bits;

        while (bitCount >= 8) {
            addByte((byte) (curAccum & 0xFF), os);
            curAccum >>= 8;
            bitCount -= 8;
        }

        // If the next entry is going to be too big for the code size,
        // then increase it, if possible.
        if (freeEnt > maxCode || clearFlag) {
            // Example: at 9 bits, once freeEnt reaches 512 the next code uses 10 bits; at 12 bits
            // maxCode becomes 4096, so the width grows no further before a clear.
            if (clearFlag) {
                maxCode = bitMask(n_bits = initBits);
                clearFlag = false;
            } else {
                ++n_bits;
                if (n_bits == maxBits) {
                    maxCode = maxMaxCode;
                } else {
                    maxCode = bitMask(n_bits);
                }
            }
        }

        if (code == eofCode) {
            // At EOF, write the rest of the buffer.
            while (bitCount > 0) {
                addByte((byte) (curAccum & 0xFF), os);
                curAccum >>= 8;
                bitCount -= 8;
            }

            flushBuffer(os);
        }
    }
}
