package unnamed;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * Measures the download speed while a stream buffers: once a second, between start and stop, it
 * tells the listener how many bytes per second the app received, with a text such as
 * "250.0 KB/s".
 */
public class EventSource {

    public interface Listener {
        void onBitrateUpdate(float speed, String speedText);
    }

    /**
     * The screens that hold an EventSource.
     */
    public interface Callback {
    }

    public static final long PERIOD_MS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private boolean running;
    private long lastBytes;
    private long lastTime;

    private final Runnable sample = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long bytes = receivedBytes();
            long now = System.currentTimeMillis();
            long elapsed = now - lastTime;
            if (elapsed > 0 && listener != null) {
                float speed = Math.max(0L, bytes - lastBytes) * 1000f / elapsed;
                listener.onBitrateUpdate(speed, format(speed));
            }
            lastBytes = bytes;
            lastTime = now;
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        lastBytes = receivedBytes();
        lastTime = System.currentTimeMillis();
        handler.postDelayed(sample, PERIOD_MS);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(sample);
    }

    public void release() {
        stop();
        listener = null;
    }

    private static long receivedBytes() {
        long bytes = TrafficStats.getTotalRxBytes();
        return bytes == TrafficStats.UNSUPPORTED ? 0L : bytes;
    }

    /**
     * Bytes per second as B/s, KB/s or MB/s (steps of 1000).
     */
    public static String format(float bytesPerSecond) {
        if (bytesPerSecond >= 1e6f) {
            return String.format(Locale.US, "%.2f MB/s", bytesPerSecond / 1e6f);
        }
        if (bytesPerSecond >= 1000f) {
            return String.format(Locale.US, "%.1f KB/s", bytesPerSecond / 1000f);
        }
        return String.format(Locale.US, "%d B/s", (long) bytesPerSecond);
    }
}
