package unnamed;

/**
 * The transport controls a control bar or seek popup drives: play, pause, position and seeking.
 * Positions and durations are in milliseconds.
 */
public interface PlayerControl {
    void start();

    void pause();

    int getDuration();

    int getCurrentPosition();

    void seekTo(long position);

    boolean isPlaying();

    int getBufferPercentage();

    boolean canPause();

    boolean canSeekBackward();

    boolean canSeekForward();

    /** The position a player that starts by itself begins at. */
    void setStartMillSeconds(long startMillSeconds);
}
