package unnamed;

/**
 * The live player's place for a status holder; its state is kept in LiveControl.setState.
 */
public class PlayerStatus {
}
