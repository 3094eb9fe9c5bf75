package unnamed;

/**
 * A Runnable posted with a delay that carries the data it acts on; setting new data before it runs
 * replaces the old (the debounced list selections).
 */
public abstract class DelayedTask<T> implements Runnable {

    private T data;

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    @Override
    public final void run() {
        onRun();
    }

    public abstract void onRun();
}
