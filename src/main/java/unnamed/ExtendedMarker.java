package unnamed;

/**
 * Declares no members and only adds BaseMarker as a supertype.
 */
public interface ExtendedMarker extends BaseMarker {}
