package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
/**
 * Declares no members and only adds KMappedMarker as a supertype.
 */
public interface ExtendedMarker extends KMappedMarker {}
