/*
 * Base for home top-bar fragments that adds a helper writing the current time, formatted as HH:mm,
 * into a TextView.
 */
package android.media.ViviTV.home;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.home.HomeContract.HomeTopListener;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseHomeTopViewFragment extends Fragment implements HomeTopListener  {
    public void showCurrentTime(final TextView textView) {
        if (textView == null) {
            return;
        }
        // Formatting runs on MainApp.backgroundExecutor, and the text is applied in onPostExecute
        // on the main thread; for example, five past two in the afternoon shows as 14:05.
        new AsyncTask<Void, Integer, String>() {
            @Override
            public String doInBackground(Void... params) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    String time = format.format(new Date());
                    return time;
                } catch (Exception e) {
                }
                // An exception yields an empty string, which onPostExecute skips, so the view
                // keeps its old text.
                return "";
            }

            @Override
            public void onPostExecute(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                textView.setText(s);
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }
}
