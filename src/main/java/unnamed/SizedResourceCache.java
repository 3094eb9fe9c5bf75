package unnamed;

import android.annotation.SuppressLint;

/**
 * A cache that measures entries by their own size, not by entry count.
 */
public class SizedResourceCache extends pB<ay, US<?>> implements CG {
    public CG.a listener;

    public SizedResourceCache(int size) {
        super(size);
    }

    @Override
    public void e(CG.a listener) {
        this.listener = listener;
    }

    @Override
    public int j(US<?> item) {
        return item.getSize();
    }

    @Override
    public void k(ay key, US<?> item) {
        if (this.listener != null) {
            // Tells the listener about each removed item. Nothing happens when no listener is set.
            this.listener.d(item);
        }
    }

    @Override
    @SuppressLint("InlinedApi")
    public void trimMemory(int level) {
        // 60 = TRIM_MEMORY_MODERATE, 40 = TRIM_MEMORY_BACKGROUND
        if (level >= 60) {
            d();
        } else if (level >= 40) {
            // Between 40 and 59 it passes half the current size, e.g. 10000 becomes 5000.
            n(getCurrentSize() / 2);
        }
    }
}
