package unnamed;

import android.media.ViviTV.MainApp;
import android.os.AsyncTask;

/**
 * Runs a Worker off the main thread and hands its result to a Callback on the main thread.
 */
public class SimpleAsyncTask<T> extends AsyncTask<Void, Integer, T> {

    public interface Worker<T> {
        T doWork();
    }

    public interface Callback<T> {
        void onResult(T result);
    }

    public final Worker<T> worker;
    public final Callback<T> callback;

    public SimpleAsyncTask(Worker<T> worker, Callback<T> callback) {
        this.worker = worker;
        this.callback = callback;
    }

    /**
     * Starts the task on the app's background executor.
     */
    public void execute() {
        executeOnExecutor(MainApp.backgroundExecutor);
    }

    @Override
    protected T doInBackground(Void... voids) {
        return worker == null ? null : worker.doWork();
    }

    @Override
    protected void onPostExecute(T result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
