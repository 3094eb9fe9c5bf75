package unnamed;

/**
 * The list of qualities beside the player.
 */
public class QualityMenu {
    public interface Callback {
    }
}
