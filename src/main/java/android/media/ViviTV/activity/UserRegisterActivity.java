/*
 * Registers the user for a chosen area and then moves on to the home screen. onCreate finds the
 * views and fills the spinner with five resource-named areas, ids "0" to "4". A click on the
 * register button validates the selection, stores the area id in PrefsStore, and posts it to the
 * mobile API's Reg.aspx in an AsyncTask. A returned UserID is saved, MainApp.userRegistered is
 * set, and HomeActivity replaces this screen. Any failure shows a toast: the server message, a
 * code, or a generic text.
 */
package android.media.ViviTV.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.ApiUrls;
import unnamed.AreaItem;
import unnamed.AreaSpinnerAdapter;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.PrefsStore;
import unnamed.ToastUtil;

public class UserRegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * An area id of "-1" is refused as "no area". The five spinner items use "0" to "4", so it
     * only matters for an item carrying that id.
     */
    public static final String NO_AREA_ID = "-1";
    public TextView aboutUsView;
    public Spinner areaSpinner;
    public Button registerButton;

    private void setupAreaSpinner() {

        Resources res = getResources();
        List<AreaItem> areas = new ArrayList<>();
        // Spinner positions map to area ids in order: position 0 is id "0", up to position 4 with
        // id "4".
        areas.add(new AreaItem(res.getString(R.string.area_1), "0"));
        areas.add(new AreaItem(res.getString(R.string.area_2), "1"));
        areas.add(new AreaItem(res.getString(R.string.area_3), "2"));
        areas.add(new AreaItem(res.getString(R.string.area_4), "3"));
        areas.add(new AreaItem(res.getString(R.string.area_5), "4"));

        AreaSpinnerAdapter areaAdapter = new AreaSpinnerAdapter(this, areas);
        areaSpinner.setAdapter(areaAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v == registerButton) {
            submitRegistration();
        }
    }

    public final void submitRegistration() {
        AreaItem selectedArea = null;
        // No selection, or an item that is not an AreaItem, leaves selectedArea null and triggers
        // the "select area" toast.
        if (areaSpinner.getSelectedItem() instanceof AreaItem) {
            selectedArea = (AreaItem) areaSpinner.getSelectedItem();
        }

        if (selectedArea == null || NO_AREA_ID.equals(selectedArea.getAreaId())) {
            ToastUtil.fromResource(this, R.string.tip_please_select_area,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // The area is saved before the request runs, so it stays stored even when registration
        // fails.
        PrefsStore.putString(UserRegisterActivity.this, "area",
                selectedArea.getAreaId());
        // A final copy so the anonymous task can read the selection.
        final AreaItem selectedArea2 = selectedArea;
        AsyncTask<Void, Integer, String> regAsyncTask =
                new AsyncTask<Void, Integer, String>() {

                    private String message;
                    // Integer.MIN_VALUE means no status was parsed: no response, an unsuccessful
                    // response, or an unreadable body before "Status".
                    private int status = Integer.MIN_VALUE;

                    @Override
                    protected void onPreExecute() {
                        // Disabled while the request runs to block a second submission;
                        // onPostExecute turns it back on.
                        registerButton.setEnabled(false);
                    }

                    @Override
                    protected String doInBackground(Void... params) {
                        // The base mobile URL and "Reg.aspx" are joined with no separator, so the
                        // base must end with its own.
                        String regUrl = String.format(Locale.CHINA, "%sReg.aspx",
                                ApiUrls.getMobileUrl());
                        ArrayList<Pair<String, String>> regParams = new ArrayList<>();
                        regParams.add(new Pair<String, String>("AreaID", selectedArea2.getAreaId()));
                        HttpResponse resp = HttpClient.request(regUrl, regParams);
                        if (resp != null && resp.isSuccessful()) {
                            try {
                                String result = resp.getBody(null);
                                JSONObject obj = new JSONObject(result);
                                status = obj.getInt("Status");
                                // Status 1 returns the UserID. Any other status records Msg and
                                // returns "". Both "" and null count as failure later.
                                if (status == 1) {
                                    return obj.getString("UserID");
                                } else {
                                    message = obj.getString("Msg");
                                    return "";
                                }

                            } catch (Exception e) {
                                // The status may already be set when the exception occurs, so the
                                // toast can still show a code.
                                e.printStackTrace();
                            }
                        }

                        return null;
                    }

                    @Override
                    protected void onPostExecute(String userId) {
                        registerButton.setEnabled(true);

                        // Toast text is chosen in order: the server Msg if present, then the
                        // generic failure if no status was read, then the failure text plus the
                        // code. For example, status 3 without a Msg appends "3".
                        if (TextUtils.isEmpty(userId)) {
                            ToastUtil toast = ToastUtil.fromText(UserRegisterActivity.this, "",
                                    Toast.LENGTH_SHORT);
                            if (!TextUtils.isEmpty(message)) {
                                toast.setText(message);
                            } else {
                                if (status == Integer.MIN_VALUE) {
                                    toast.setText(R.string.tip_register_failed);
                                } else {
                                    toast.setText(getResources().
                                            getString(R.string.tip_register_failed_with_error_code) + status);
                                }
                            }
                            toast.show();
                            return;
                        }
                        // The user id must be saved before HomeActivity starts, since this screen
                        // finishes right after.
                        PrefsStore.putString(UserRegisterActivity.this, "userId", userId);

                        Intent intent = new Intent(UserRegisterActivity.this, HomeActivity.class);
                        MainApp.userRegistered = true;
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                    }

                };

        // This task runs on AsyncTask's default executor, not on MainApp.backgroundExecutor.
        regAsyncTask.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_user_register);
        aboutUsView = findViewById(R.id.tv_about_us_layout_activity_user_register);
        areaSpinner = findViewById(R.id.spinner_area_layout_activity_user_register);
        registerButton = findViewById(R.id.btn_register_layout_activity_user_register);
        registerButton.setOnClickListener(this);
        setupAreaSpinner();
    }
}
