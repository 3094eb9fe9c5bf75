package unnamed;

/**
 * Adds nothing to Resolver; only its annotations set it apart.
 */
@ClassMetadata
@SinceVersion(
        version = "1.3"
)
@DocumentedMarker
public interface VersionedContract extends Resolver {
}
