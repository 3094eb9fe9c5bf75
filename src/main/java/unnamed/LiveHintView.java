package unnamed;

/**
 * The live player's place for a hint view; the hints are shown in its tip text view.
 */
public class LiveHintView {
}
