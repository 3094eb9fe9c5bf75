package android.media.ViviTV.player;

public class HistoryRecorder {
}
