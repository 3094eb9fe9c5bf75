package unnamed;

/**
 * How a video opens: as an album (episode list with its player) or on the details screen.
 */
public enum AlbumType {
    ALBUM,
    DETAILS_DEFAULT
}
