package android.media.ViviTV.activity;

import android.content.SharedPreferences;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;

import java.net.HttpURLConnection;
import java.util.Locale;

import unnamed.ApiUrls;
import unnamed.HttpClient;
import unnamed.ToastUtil;

public class ServerAddressSettingActivity extends BaseActivity implements View.OnClickListener {
  public EditText addressInput;
  public Button confirmButton;

  /**
   * finish() only schedules closing, so onCreate still inflates and wires the layout after calling
   * this.
   */
  public final void finishIfNotConfigured() {
    if (!MainApp.serverAddressEditable) {
      finish();
    }
  }

  public final void testConnection() {
    String serverAddress = addressInput.getText().toString().trim();
    if (TextUtils.isEmpty(serverAddress)) {
      ToastUtil toast = new ToastUtil(this);
      toast.setIcon(R.drawable.toast_err);
      toast.setText(R.string.tip_url_invalid);
      toast.show();
      return;
    }
    if (!serverAddress.endsWith("/")) {
      serverAddress = serverAddress + "/";
    }
    if (!serverAddress.startsWith("http://")
        && !serverAddress.startsWith("https://")) {
      serverAddress = "http://" + serverAddress;
    }
    final String url = serverAddress;
    new AsyncTask<Void, Integer, Integer>() {
      @Override
      public void onPreExecute() {
        // Disabled while the probe runs, so a second tap cannot start a parallel one;
        // onPostExecute enables it again.
        confirmButton.setEnabled(false);
      }

      @Override
      public Integer doInBackground(Void... voids) {
        try {
          return HttpClient.get(url).code();
        } catch (Exception e) {
          e.printStackTrace();
        }
        // -1001 marks an exception rather than any HTTP status, and is shown in the error dialog's
        // message like any other code.
        return -1001;
      }

      @Override
      public void onPostExecute(Integer code) {
        confirmButton.setEnabled(true);
        // Only 200 counts as reachable, so redirects and other 2xx codes also lead to the dialog.
        if (code != HttpURLConnection.HTTP_OK) {
          showConnectionError(url, code);
        } else {
          saveServerAddress(url);
        }
      }
    }.execute();
  }

  public final void saveServerAddress(String url) {
    SharedPreferences.Editor editor = MainApp.preferences.edit();
    editor.putString("SRV_URL", url);
    // commit writes synchronously, so the address is stored before ApiUrls switches to it and the
    // screen closes.
    editor.commit();
    ApiUrls.setBaseUrl(url);
    ToastUtil toast = new ToastUtil(ServerAddressSettingActivity.this);
    toast.setIcon(R.drawable.toast_err);
    toast.setText(R.string.server_address_saved);
    toast.show();
    finish();
  }

  public final void showConnectionError(String url, int code) {
    String msg =
        String.format(
            Locale.CHINA, getString(R.string.tip_can_not_connect_to_server), code);
    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
    builder.title(R.string.title_dialog_default).content(msg);
    builder.positiveText(R.string.force_use_srv).negativeText(R.string.cancel);
    // Saves the unreachable address anyway, then closes the dialog; saveServerAddress also
    // finishes the activity.
    builder.onPositiveCallback = (dialog, which) -> {
      saveServerAddress(url);
      dialog.cancel();
    };
    builder.onNegativeCallback = (dialog, which) -> dialog.cancel();
    MaterialDialog dialog = new MaterialDialog(builder);
    dialog.show();
  }

  @Override
  public void onClick(View view) {
    if (view == confirmButton) {
      testConnection();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    finishIfNotConfigured();
    setContentView(R.layout.layout_activity_server_address_setting);
    addressInput = findViewById(R.id.edt_server_address);
    // Pre-filled with the base URL currently in use, which after a save is the normalised form.
    addressInput.setText(ApiUrls.getBaseUrl());
    confirmButton = findViewById(R.id.btn_ok);
    confirmButton.setOnClickListener(this);
  }
}
