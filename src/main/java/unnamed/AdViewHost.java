package unnamed;

/**
 * The screen a mid-roll schedule shows its ads on.
 */
public interface AdViewHost {
}
