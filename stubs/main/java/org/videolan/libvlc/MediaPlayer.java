// Stands in for libVLC's MediaPlayer (native, cannot load on the JVM): it cannot decode, so play() reports EncounteredError to the listener.
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.videolan.libvlc.interfaces.IVLCVout;

public class MediaPlayer {

    public static class Event {
        public static final int EncounteredError = 266;

        public final int type;

        public Event(int type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    /** libVLC's player states: 0 idle, 3 playing, 4 paused, 5 stopped, 7 error. */
    private int state;
    private Media media;
    private EventListener listener;
    private final Vout vout = new Vout();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MediaPlayer(LibVLC libVlc) {
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void setMedia(Media media) {
        this.media = media;
        state = 0;
    }

    /**
     * Never decodes: it sets the error state and posts EncounteredError to the listener on the
     * main thread, where libVLC starts playback.
     */
    public void play() {
        state = 7;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onEvent(new Event(Event.EncounteredError));
                }
            }
        });
    }

    public void pause() {
        if (state == 3) {
            state = 4;
        }
    }

    public void stop() {
        state = 5;
    }

    public void release() {
        listener = null;
        media = null;
    }

    public boolean isPlaying() {
        return state == 3;
    }

    /**
     * Fixed false; setTime below is ignored and the times are fixed 0, while libVLC reports and
     * seeks the real media.
     */
    public boolean isSeekable() {
        return false;
    }

    public int getPlayerState() {
        return state;
    }

    public void setTime(long time) {
    }

    public long getTime() {
        return 0;
    }

    public long getLength() {
        return 0;
    }

    private static final class Vout implements IVLCVout {
        private boolean attached;

        @Override
        public void setVideoSurface(Surface surface, SurfaceHolder holder) {
        }

        @Override
        public void attachViews(OnNewVideoLayoutListener listener) {
            attached = true;
        }

        @Override
        public void detachViews() {
            attached = false;
        }

        @Override
        public boolean areViewsAttached() {
            return attached;
        }
    }
}
