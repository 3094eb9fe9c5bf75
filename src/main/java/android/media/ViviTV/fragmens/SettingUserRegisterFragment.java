/*
 * Shows a registration form with name, area and address, and submits it to the server.
 * submitRegistration checks the fields, saves them in PrefsStore, then posts them in an AsyncTask.
 * A returned user id is saved and the app moves on to HomeActivity, while any failure shows a
 * message on one reused toast. When a user id is already stored, onCreateView fills the form from
 * the saved values and locks it. The area spinner must be filled before that restore, since
 * restoring matches the saved area id against the spinner's items.
 */
package android.media.ViviTV.fragmens;

import android.content.Intent;
import android.content.res.Resources;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.HomeActivity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.AreaItem;
import unnamed.AreaSpinnerAdapter;
import unnamed.ApiUrls;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.PrefsStore;
import unnamed.ResUtil;
import unnamed.ToastUtil;

public class SettingUserRegisterFragment extends BaseSlaveFragment implements View.OnClickListener {
    public EditText userNameInput;
    public Spinner areaSpinner;
    public EditText addressInput;
    public Button registerButton;
    public Toast toast;

    /**
     * Runs on the main thread from the register button. An empty name or address after trimming,
     * or no AreaItem selected, shows a hint and sends nothing.
     */
    private void submitRegistration() {
        final String userName = userNameInput.getText().toString().trim();
        final String address = addressInput.getText().toString().trim();
        final AreaItem area = (areaSpinner.getSelectedItem() instanceof AreaItem) ? (AreaItem) areaSpinner.getSelectedItem() : null;
        if (TextUtils.isEmpty(userName)
                || area == null
                || TextUtils.isEmpty(address)) {
            toast.setText(R.string.tip_please_fill_info_register);
            toast.show();
            return;
        }

        // The fields are saved before the request, so they stay stored even if registration fails;
        // restoreSavedInfo only uses them once a userId exists.
        PrefsStore.put(getActivity(), "userName", userName);
        PrefsStore.put(getActivity(), "area", area.getAreaId());
        PrefsStore.put(getActivity(), "address", address);

        new AsyncTask<Void, Integer, String>() {
            // MIN_VALUE marks that no Status was parsed; onPostExecute uses it to choose between a
            // generic failure and a message with the code.
            int status = Integer.MIN_VALUE;
            String message;

            @Override
            protected void onPreExecute() {
                // Disabled while the request runs so a second click cannot start another one; it
                // is re-enabled first thing in onPostExecute.
                registerButton.setEnabled(false);
            }

            @Override
            protected String doInBackground(Void... voids) {
                String url = String.format(Locale.CHINA, "%sReg.aspx", ApiUrls.getMobileUrl());
                ArrayList<Pair<String, String>> params = new ArrayList<>();
                params.add(new Pair<String, String>("RealName", userName));
                params.add(new Pair<String, String>("AreaID", area.getAreaId()));
                params.add(new Pair<String, String>("Address", address));
                HttpResponse response = HttpClient.post(url, params);
                // Result contract: the UserID on Status 1, an empty string with the server's Msg
                // otherwise, and null when the response fails or cannot be read.
                if (response != null && response.isSuccess()) {
                    try {
                        JSONObject dataObject = new JSONObject(response.getBody(null));
                        status = dataObject.getInt("Status");
                        if (status == 1) {
                            return dataObject.getString("UserID");
                        } else {
                            message = dataObject.getString("Msg");
                            return "";
                        }
                    } catch (Exception ex) {
                        // Any JSON error lands here, and a status already read stays set. Example:
                        // Status 3 with no Msg returns null with status 3, which shows the
                        // error-code message ending in 3.
                        ex.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(String userId) {
                registerButton.setEnabled(true);
                // Both null and empty end here. The server's Msg wins; otherwise the text depends
                // on whether a Status was ever parsed.
                if (TextUtils.isEmpty(userId)) {
                    if (!TextUtils.isEmpty(message)) {
                        toast.setText(message);
                    } else {
                        if (status == Integer.MIN_VALUE) {
                            toast.setText(R.string.tip_register_failed);
                        } else {
                            toast.setText(ResUtil.getString(SettingUserRegisterFragment.this, R.string.tip_register_failed_with_error_code) + status);
                        }
                    }
                    toast.show();
                    return;
                }

                // On success the user id is saved, which makes restoreSavedInfo lock the form next
                // time, and the global registered flag is set before leaving.
                PrefsStore.put(getActivity(), "userId", userId);
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                MainApp.userRegistered = true;
                getActivity().startActivity(intent);
                getActivity().finish();
                // The transition override comes right after finish so the zoom animations apply to
                // this switch of screens.
                getActivity().overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
            }
        }.execute();
    }

    /**
     * Five fixed areas with ids "0" to "4"; these ids are what gets saved and sent as AreaID, and
     * what restoreSavedInfo matches.
     */
    private void populateAreaSpinner() {
        final Resources resources = getResources();
        ArrayList<AreaItem> items = new ArrayList<>();
        items.add(new AreaItem(resources.getString(R.string.area_1), "0"));
        items.add(new AreaItem(resources.getString(R.string.area_2), "1"));
        items.add(new AreaItem(resources.getString(R.string.area_3), "2"));
        items.add(new AreaItem(resources.getString(R.string.area_4), "3"));
        items.add(new AreaItem(resources.getString(R.string.area_5), "4"));
        AreaSpinnerAdapter adapter = new AreaSpinnerAdapter(getActivity(), items);
        areaSpinner.setAdapter(adapter);
    }

    @Override
    public void loadContent() {
        // The view may not exist yet, since the input is assigned in onCreateView.
        if (userNameInput == null) {
            return;
        }
        userNameInput.requestFocus();
    }

    public final void restoreSavedInfo() {
        // Only a stored userId marks a finished registration; saved fields without one, as after a
        // failed attempt, leave the form editable.
        if (!TextUtils.isEmpty(PrefsStore.get(getActivity(), "userId"))) {
            String userName = PrefsStore.get(getActivity(), "userName");
            String area = PrefsStore.get(getActivity(), "area");
            String address = PrefsStore.get(getActivity(), "address");
            userNameInput.setText(userName);
            addressInput.setText(address);

            // select area
            for (int i = 0; i < areaSpinner.getCount(); i++) {
                // Every spinner item is cast to AreaItem, as populateAreaSpinner fills it. A saved
                // area id that matches no item leaves the default selection.
                AreaItem item = (AreaItem) areaSpinner.getItemAtPosition(i);
                if (item.getAreaId().equals(area)) {
                    areaSpinner.setSelection(i);
                    break;
                }
            }

            // Disabled and unfocusable so focus navigation skips the locked fields.
            userNameInput.setEnabled(false);
            userNameInput.setFocusable(false);
            addressInput.setEnabled(false);
            addressInput.setFocusable(false);
            areaSpinner.setEnabled(false);

            // INVISIBLE rather than GONE keeps the button's space in the layout.
            registerButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_register_layout_fragment_user_register) {
            submitRegistration();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_user_register, null);
        userNameInput = (EditText) view.findViewById(R.id.edt_user_name_layout_fragment_user_register);
        areaSpinner = (Spinner) view.findViewById(R.id.spinner_area_layout_fragment_user_register);
        registerButton = (Button) view.findViewById(R.id.btn_register_layout_fragment_user_register);
        addressInput = (EditText) view.findViewById(R.id.edt_address_layout_fragment_user_register);

        registerButton.setOnKeyListener(leftKeyListener);
        userNameInput.setOnKeyListener(leftKeyListener);
        areaSpinner.setOnKeyListener(leftKeyListener);
        registerButton.setOnClickListener(this);
        // One toast is created here and reused by every message, each call only replacing its
        // text.
        toast = ToastUtil.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        populateAreaSpinner();
        restoreSavedInfo();
        return view;
    }
}
