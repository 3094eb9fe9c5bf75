package unnamed;

/**
 * Declares no members beyond those it inherits.
 */
@Al
@fX(
        version = "1.3"
)
@we
public interface MarkerInterface extends bX {
}
