/*
 * A Glide cache key built from a name, a seed and a version. Keys whose three fields are equal
 * compare and hash equal, and the same fields feed the disk cache digest, so changing any one of
 * them, such as raising the version, yields a separate cache entry.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class VersionedSignature implements Key {
    public final String name;
    public final long seed;
    public final int version;

    public VersionedSignature(String name, long seed, int version) {
        this.name = name;
        this.seed = seed;
        this.version = version;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) throws UnsupportedEncodingException {
        // Feeds 12 bytes first, the 8-byte seed then the 4-byte version in big-endian order, and
        // then the UTF-8 name. Reordering these changes every digest.
        digest.update(ByteBuffer.allocate(12).putLong(seed).putInt(version).array());
        digest.update(name.getBytes("UTF-8"));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VersionedSignature other = (VersionedSignature) o;

        if (seed != other.seed) return false;
        if (version != other.version) return false;
        return name != null ? name.equals(other.name) : other.name == null;

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        // Folds the 64-bit seed into an int by XOR-ing its high and low halves, as Long.hashCode
        // does; seed 1L << 32 gives 1.
        result = 31 * result + (int) (seed ^ (seed >>> 32));
        result = 31 * result + version;
        return result;
    }
}
