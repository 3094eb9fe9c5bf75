package unnamed;

/** Turns an encrypted server answer into its plain text. */
public interface DecryptCallback {
    String decrypt(String text);
}
