package android.media.ViviTV.activity;

/**
 * Smallest version for the VOD player (part 06-play), which only asks whether its host is an
 * album screen; the vod part's album screen replaces it.
 */
public abstract class VideoAlbumActivityBase extends BaseActivity {
}
