/*
 * Glide cache key made of a string id plus a nested signature key; two pairs are equal only when
 * both parts are equal, and the hash is 31 times the id's hash plus the signature's hash.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class HashedKeyPair implements Key {
    public final String id;
    public final Key signature;

    public HashedKeyPair(String id, Key signature) {
        this.id = id;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // The id bytes go in before the signature's, so changing that order or the UTF-8 encoding
        // would change every disk cache key already written.
        messageDigest.update(this.id.getBytes("UTF-8"));
        this.signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HashedKeyPair that = (HashedKeyPair) o;
        if (this.id.equals(that.id) && this.signature.equals(that.signature)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = this.id.hashCode();
        return (result * 31) + this.signature.hashCode();
    }
}
