package unnamed;

/**
 * Base of the bounds values an indicator keeps (Insets); it holds nothing of its own.
 */
public class BaseInsets {
}
