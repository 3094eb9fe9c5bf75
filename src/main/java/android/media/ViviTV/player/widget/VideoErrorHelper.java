package android.media.ViviTV.player.widget;

public class VideoErrorHelper {
}
