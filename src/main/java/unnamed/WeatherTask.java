package unnamed;

import android.media.ViviTV.MainApp;
import android.os.AsyncTask;

/**
 * Runs a loader off the main thread and hands its result to the callback on the main thread.
 */
public class WeatherTask<T> extends AsyncTask<Void, Void, T> {

    public interface Loader<T> {
        T load();
    }

    public interface Callback<T> {
        void onResult(T result);
    }

    private final Loader<T> loader;
    private final Callback<T> callback;

    public WeatherTask(Loader<T> loader, Callback<T> callback) {
        this.loader = loader;
        this.callback = callback;
    }

    /**
     * Starts the task on the app's background executor.
     */
    public WeatherTask<T> execute() {
        executeOnExecutor(MainApp.backgroundExecutor);
        return this;
    }

    @Override
    protected T doInBackground(Void... voids) {
        return loader.load();
    }

    @Override
    protected void onPostExecute(T result) {
        callback.onResult(result);
    }
}
