package unnamed;

/**
 * Loads the native libraries the software decoder links against, once per process. A library
 * that cannot be loaded is remembered, so the load is not tried again.
 */
public final class LibraryLoader {
    public static final String[] LIBRARIES = {"ijkffmpeg", "ijksdl"};

    /** 0 until tried, 1 when every library loaded, -1 when one failed. */
    public static int state;

    public static synchronized void load() {
        if (state != 0) {
            return;
        }
        try {
            for (String library : LIBRARIES) {
                System.loadLibrary(library);
            }
            state = 1;
        } catch (Throwable e) {
            state = -1;
        }
    }
}
