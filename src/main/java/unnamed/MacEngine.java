package unnamed;

/**
 * A message authentication code keyed with raw key bytes.
 */
public interface MacEngine {
    void init(byte[] key);

    int getMacLength();

    byte[] doFinal(byte[] input);
}
