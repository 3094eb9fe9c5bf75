package unnamed;

import android.os.AsyncTask;

/**
 * Loads a value in the background and hands it to the callback on the main thread.
 */
public class WeatherTask<T> extends AsyncTask<Void, Void, T> {

    public interface Loader<T> {
        T load();
    }

    public interface Callback<T> {
        void onResult(T result);
    }

    public final Loader<T> loader;
    public final Callback<T> callback;

    public WeatherTask(Loader<T> loader, Callback<T> callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public T doInBackground(Void... params) {
        return loader.load();
    }

    @Override
    public void onPostExecute(T result) {
        callback.onResult(result);
    }
}
