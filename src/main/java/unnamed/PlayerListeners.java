/*
 * Holds one player callback per public field, and setters replace the stored listener, so only the
 * last one set receives events. The callOn methods forward an event to their field's listener and
 * do nothing when that field is null. The video-size, subtitle and prepared listeners have no
 * callOn method here and are only read back through getters.
 */
package unnamed;

import android.view.MotionEvent;

public class PlayerListeners {
    public PdfPageErrorListener onInfoListener;
    public LongPressListener onLongPressListener;
    public PdfPageChangeListener onSeekListener;
    public TouchInterceptor onGestureListener;
    public LayerListener onVideoSizeListener;
    public CompletionListener onCompletionListener;
    public ErrorListener onPreparedListener;
    public LayerListener onSubtitleListener;
    public FloatValueListener onBufferListener;
    public SelectionListener onErrorListener;
    public MessageListener onMessageListener;

    public void setOnInfoListener(PdfPageErrorListener onInfoListener) {
        this.onInfoListener = onInfoListener;
    }

    public void callOnBuffer(int what, float tag) {
        if (onBufferListener != null) {
            onBufferListener.onValueChanged(what, tag);
        }
    }

    public void setOnMessageListener(MessageListener callback) {
        this.onMessageListener = callback;
    }

    public void callOnMessage(MessageEvent res) {
        if (onMessageListener != null) {
            onMessageListener.onMessage(res);
        }
    }

    public void setOnLongPressListener(LongPressListener onLongPressListener) {
        this.onLongPressListener = onLongPressListener;
    }

    public void setOnSeekListener(PdfPageChangeListener callback) {
        this.onSeekListener = callback;
    }

    public void setOnGestureListener(TouchInterceptor callback) {
        this.onGestureListener = callback;
    }

    public void setOnVideoSizeListener(LayerListener callback) {
        this.onVideoSizeListener = callback;
    }

    public void setOnSubtitleListener(LayerListener callback) {
        this.onSubtitleListener = callback;
    }

    public LayerListener getOnVideoSizeListener() {
        return onVideoSizeListener;
    }

    public LayerListener getOnSubtitleListener() {
        return onSubtitleListener;
    }

    public void setOnPreparedListener(ErrorListener callback) {
        this.onPreparedListener = callback;

    }

    public void setOnCompletionListener(CompletionListener callback) {
        this.onCompletionListener = callback;

    }

    public void setOnBufferListener(FloatValueListener callback) {
        this.onBufferListener = callback;

    }

    public void setOnErrorListener(SelectionListener callback) {
        this.onErrorListener = callback;

    }

    public ErrorListener getOnPreparedListener() {
        return onPreparedListener;
    }

    /**
     * The listener's result tells the caller whether the touch was consumed; with no listener it
     * reports false.
     */
    public boolean callOnGesture(MotionEvent e) {
        if (onGestureListener != null) {
            return onGestureListener.dispatchTouch(e);
        }
        return false;
    }

    /**
     * Returns true whenever a listener exists, whatever the listener did with the event, so false
     * means only that none was registered.
     */
    public boolean callOnInfo(int what, Throwable extra) {
        if (onInfoListener != null) {
            onInfoListener.onPageError(what, extra);
            return true;
        }
        return false;
    }


    /**
     * Forwards the code to onSelected of the listener stored as onErrorListener.
     */
    public void callOnError(int what) {
        if (onErrorListener != null) {
            onErrorListener.onSelected(what);
        }
    }

    /**
     * Forwards the code to onComplete; nothing happens when no completion listener is set.
     */
    public void callOnCompletion(int what) {
        if (onCompletionListener != null) {
            onCompletionListener.onComplete(what);
        }
    }

    public void callOnLongPress(MotionEvent e) {
        if (onLongPressListener != null) {
            onLongPressListener.onLongPress(e);
        }
    }

    /**
     * Forwards the played and total values, in that order, to onPageChanged.
     */
    public void callOnSeek(int playedS, int totalS) {
        if (onSeekListener != null) {
            onSeekListener.onPageChanged(playedS, totalS);
        }
    }
}
