package unnamed;

import com.bumptech.glide.load.Key;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class yG implements Key {
    public final String b;
    public final long c;
    public final int d;

    public yG(String name, long seed, int version) {
        this.b = name;
        this.c = seed;
        this.d = version;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) throws UnsupportedEncodingException {
        // Feeds 12 bytes first, the 8-byte seed then the 4-byte version in big-endian order, and
        // then the UTF-8 name. Reordering these changes every digest.
        digest.update(ByteBuffer.allocate(12).putLong(c).putInt(d).array());
        digest.update(b.getBytes("UTF-8"));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        yG other = (yG) o;

        if (c != other.c) return false;
        if (d != other.d) return false;
        return b != null ? b.equals(other.b) : other.b == null;

    }

    @Override
    public int hashCode() {
        int result = b != null ? b.hashCode() : 0;
        result = 31 * result + (int) (c ^ (c >>> 32));
        result = 31 * result + d;
        return result;
    }
}
