package unnamed;

/**
 * The live player keeps a field of this type for an ad rotation; the live ads run through
 * MultimediaAdSequence.
 */
public class ProgressDialog {
}
