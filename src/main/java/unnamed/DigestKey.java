package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * A key that feeds its identifying bytes into a digest.
 */
public interface DigestKey {
    void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException;
}
