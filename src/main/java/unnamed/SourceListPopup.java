package unnamed;

/**
 * The list of sources (sites) to play from.
 */
public class SourceListPopup {
    public interface Callback {
    }
}
