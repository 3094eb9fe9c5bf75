/*
 * Calls recycle on Recyclable objects on the main thread. If a recycle starts while another is
 * still running on the same dispatcher, the new one is queued to a main-looper Handler, whose
 * RecycleCallback performs it later.
 */
package unnamed;

import com.bumptech.glide.util.Util;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class RecycleDispatcher {
    /**
     * True only while recycle is running a recycle directly.
     */
    public boolean busy;

    public static class RecycleCallback implements Handler.Callback {
        public static final int MSG_RECYCLE = 1;

        @Override
        public boolean handleMessage(Message message) {
            // Returning false lets other message codes fall through to the Handler's own handling.
            if (message.what != MSG_RECYCLE) {
                return false;
            }
            ((Recyclable) message.obj).recycle();
            return true;
        }
    }

    /**
     * Posting to the main looper runs a queued recycle after the current recycle call has
     * returned.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new RecycleCallback());

    public void recycle(Recyclable<?> recyclable) {
        // Throws when called off the main thread, which keeps busy single-threaded.
        Util.assertMainThread();
        // A recycle triggered while another one is running is deferred to the handler.
        if (this.busy) {
            this.handler.obtainMessage(RecycleCallback.MSG_RECYCLE, recyclable).sendToTarget();
            return;
        }

        this.busy = true;
        recyclable.recycle();
        this.busy = false;
    }
}
