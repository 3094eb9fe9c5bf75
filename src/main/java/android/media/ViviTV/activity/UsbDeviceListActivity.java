/*
 * Lists mounted USB storage paths as a horizontal row and opens a file browser for the one the
 * user picks. onCreate sets up the list and then either loads devices directly or, when
 * MainApp.usbPasswordEnabled is set, shows a password dialog first. The password is checked either
 * against MainApp.usbPassword or by a GET request to the server. Devices load only after a match.
 * loadDevices reads mount paths on MainApp.backgroundExecutor and hands the result to showDevices
 * on the main thread. A click stores the chosen item in Prefs under "data" before starting
 * FileBrowseActivity.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.BaseRecyclerViewAdapter;
import android.media.ViviTV.adapters.UsbDevListAdapterRv;
import android.media.ViviTV.broadcast.UsbReceiver;
import android.media.ViviTV.databinding.ActivityUsbDeviceListBinding;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ApiUrls;
import unnamed.CustomToast;
import unnamed.CustomizedResult;
import unnamed.HttpRequest;
import unnamed.MessageDialog;
import unnamed.Prefs;
import unnamed.ToastUtil;
import unnamed.UsbDeviceItem;

public class UsbDeviceListActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener<UsbDeviceItem> {

    public ActivityUsbDeviceListBinding binding;
    public Handler handler2;
    /**
     * Posting this runnable (for example through handler2) reruns loadDevices and rebuilds the
     * list.
     */
    public Runnable refreshRunnable = new Runnable() {
        
        @Override
        public void run() {
            loadDevices();
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UsbDeviceListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUsbDeviceListBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.rootView);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvMain.setLayoutManager(llm);
        // The empty-state text stays hidden until showDevices finds no devices.
        binding.tvNoUsbDevice.setVisibility(View.GONE);
        handler2 = new Handler();
        loadOrAskPassword();
    }

    public final void loadOrAskPassword() {
        if (MainApp.usbPasswordEnabled) {
            showPasswordDialog();
        } else {
            loadDevices();
        }
    }

    public final void showPasswordDialog() {

        // Keeps a named reference to the activity for the anonymous callback below.
        final UsbDeviceListActivity thiz = this;

        final MessageDialog.ButtonCallback positiveListener = new MessageDialog.ButtonCallback() {

            @Override
            public void onClick2(MessageDialog dialog, View v) {
                thiz.onPasswordConfirm(dialog, v);
            }
        };

        final MessageDialog dialog =
                new MessageDialog.Builder(this)
                        .setTitleRes(R.string.hint_password)
                        .setInput(true, null)
                        .setNegativeTextRes(R.string.confirm_dialog_return)
                        .setPositiveTextRes(R.string.confirm_dialog_ok)
                        .setPositiveListener(positiveListener)
                        .create();

        // The dialog is built at once but shown only after an 800 ms delay, posted on the root
        // view.
        binding.rootView.postDelayed(new Runnable() {

            @Override
            public void run() {
                dialog.show();
            }
        }, 800);
    }

    public final void checkPassword(MessageDialog dialog, final String password) {
        // usbPasswordOnline chooses the server check. Otherwise the input must equal
        // MainApp.usbPassword exactly. On a mismatch, an error toast appears and the dialog stays
        // open for another try.
        if (MainApp.usbPasswordOnline) {
            verifyPasswordRemote(dialog, password);
        } else {
            if (!MainApp.usbPassword.equals(password)) {
                CustomToast.showErrorResId(this, R.string.loginValid_passwordError);
            } else {
                dialog.dismiss();
                loadDevices();
            }
        }
    }

    public final void verifyPasswordRemote(final MessageDialog dialog, String password) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<String, String>("password", password));
        // Sends the entered password as the "password" query parameter to the default password
        // URL.
        final HttpRequest<Boolean> getBooleanValueRequest = new HttpRequest<Boolean>(
                this, ApiUrls.getDefaultPasswordUrl(), HttpRequest.Method.GET, params,
                CustomizedResult.class) {

            @Override
            public Pair<Boolean, Boolean> parseResponse(String result, String url, int status)
                    throws Exception {
                // The answer depends only on the status: 0 means the password is accepted, and any
                // other status gives false.
                return new Pair<>(true, ((status == 0)));
            }

            @Override
            public void onResult(Boolean result) {
                // On success, the dialog is closed before loading, so the list is not covered; on
                // failure, it stays open.
                if (!result) {
                    ToastUtil.fromResource(UsbDeviceListActivity.this,
                            R.string.loginValid_passwordError, Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    loadDevices();
                }
            }
        };
        getBooleanValueRequest.executeOnExecutor(MainApp.backgroundExecutor, new Void[0]);
    }

    public final void onPasswordConfirm(MessageDialog dialog, View v) {
        EditText inputView = dialog.getInputView();
        // With no input view, or input that is empty after trimming, nothing happens and the
        // dialog stays up.
        if (inputView == null) return;
        String password = inputView.getText().toString().trim();
        if (TextUtils.isEmpty(password)) return;
        checkPassword(dialog, password);
    }

    public final void loadDevices() {
        new AsyncTask<Void, Integer, List<UsbDeviceItem>>() {

            @Override
            protected List<UsbDeviceItem> doInBackground(Void... params) {
                List<UsbDeviceItem> devList = new ArrayList<UsbDeviceItem>();
                try {
                    List<String> paths = UsbReceiver.getMountedPaths();
                    for (int i = 0; i < paths.size(); i++) {
                        // Names follow list order with three digits, e.g. index 0 gives "USB000"
                        // and index 12 gives "USB012"; Locale.CHINA keeps the digit form fixed.
                        String name = String.format(Locale.CHINA, "USB%03d", i);
                        File f = new File(paths.get(i));
                        devList.add(new UsbDeviceItem(name, f));
                    }
                } catch (Exception ex) {

                }

                // If reading the paths throws, the items added before the failure are returned,
                // possibly none, which leads to the empty state.
                return devList;
            }

            @Override
            protected void onPostExecute(List<UsbDeviceItem> result) {
                showDevices(result);
            }

            
        }.executeOnExecutor(MainApp.backgroundExecutor, new Void[0]);
    }

    public final void showDevices(List<UsbDeviceItem> devList) {
        // For null or empty input, the "no USB device" text is shown and any earlier adapter stays
        // in place.
        if (devList == null || devList.isEmpty()) {
            binding.tvNoUsbDevice.setVisibility(View.VISIBLE);
            return;
        }

        binding.tvNoUsbDevice.setVisibility(View.GONE);

        // Each load builds a new adapter, replacing the previous list, and routes item clicks to
        // onItemClick.
        UsbDevListAdapterRv adapter = new UsbDevListAdapterRv(this, devList);
        adapter.onItemClickListener = this;
        binding.rvMain.setAdapter(adapter);
    }

    @Override
    public boolean onItemClick(int pos, UsbDeviceItem dev) {
        // The chosen device reaches FileBrowseActivity through Prefs under "data", not through the
        // intent.
        Prefs.getInstance().put("data", dev);
        Intent intent = new Intent();
        intent.setClass(this, FileBrowseActivity.class);
        startActivity(intent);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
