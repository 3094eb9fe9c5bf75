/*
 * Builds the settings About screen: it shows the app version, a configurable introduction text or
 * a download QR image, and a check-for-update button. Static MainApp flags decide in setupViews
 * which views are visible, and loadContent moves focus to match. When the text comes from the
 * server, loadRemoteAboutInfo fetches it on MainApp.backgroundExecutor and either fills the text
 * or passes the result to loadLogoImage. loadLogoImage downloads the QR image, caches it to a file
 * in the app's files directory, and loadSavedLogo shows that cached file on later openings. A
 * broadcast receiver for update-dialog button clicks is registered in onCreateView and
 * unregistered in onDestroy.
 */
package android.media.ViviTV.fragmens;

import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.broadcast.UpdateButtonClickReceiver;
import android.media.ViviTV.databinding.SetAboutBinding;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import unnamed.ApiUrls;
import unnamed.HttpClient;
import unnamed.ReceiverRegistrar;
import unnamed.HttpResponse;
import unnamed.ImageDecoder;
import unnamed.PrefsStore;
import unnamed.TextAppender;
import unnamed.AboutInfo;
import unnamed.BitmapSaver;
import unnamed.UpdateChecker;

public class SettingAboutUsFragment extends BaseSlaveFragment implements View.OnClickListener {
    /**
     * Name of the cached QR image file, placed directly under the app's files directory by
     * getImageFilePath.
     */
    public static final String DATA_FILE_NAME = "57cf95034801f4c963929901e3c2ceb7.dat";

    public SetAboutBinding binding;
    /**
     * Kept so onDestroy can unregister the same instance, and so onCreateView registers only once
     * per fragment.
     */
    public UpdateButtonClickReceiver updateButtonReceiver;

    /**
     * Reads this app's own package info with flags 0; onCreateView appends the versionName to the
     * version label.
     */
    private String getVersionName() {
        final PackageManager pm = getActivity().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo.versionName;
    }

    private void setupViews() {
        // Example: with aboutAppNameInsteadOfLogo true, the logo is GONE and the app name VISIBLE,
        // unless aboutLogoHidden below hides both.
        binding.logoImage.setVisibility(MainApp.aboutAppNameInsteadOfLogo ? View.GONE : View.VISIBLE);
        binding.appNameText.setVisibility(MainApp.aboutAppNameInsteadOfLogo ? View.VISIBLE : View.GONE);

        if(MainApp.aboutTextBlank){
            binding.aboutUsText.setText("");
        }else{
            // The text is filled later, only if the request succeeds and the QR block is not in
            // use; otherwise it keeps its current content.
            if(MainApp.aboutTextFromServer){
                loadRemoteAboutInfo();
            }else{
                binding.aboutUsText.setText(getString(MainApp.aboutTextNeutral ? R.string.about_us_neutral : R.string.about_introduce));
            }
            // Set in both non-blank branches so long introduction text can scroll inside the
            // TextView.
            binding.aboutUsText.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        // Runs after the logo/name choice above, so it overrides it.
        if(MainApp.aboutLogoHidden){
            binding.logoImage.setVisibility(View.GONE);
            binding.appNameText.setVisibility(View.GONE);
        }

        if(MainApp.aboutTextCentered){
            binding.aboutUsText.setGravity(Gravity.CENTER);
        }

        if(MainApp.techSupportShown){
            binding.techSupportText.setVisibility(View.VISIBLE);
        }

        // The QR block and the introduction text are always shown one at a time, both driven by
        // MainApp.aboutDownloadQrShown.
        binding.downloadQrWrapper.setVisibility(MainApp.aboutDownloadQrShown ? View.VISIBLE:View.GONE);
        binding.aboutUsText.setVisibility(MainApp.aboutDownloadQrShown ? View.GONE:View.VISIBLE);
    }

    @Override
    public void loadContent() {
        View view;
        // Focus goes to whichever of the button or the text is visible, matching the
        // aboutDownloadQrShown choice made in setupViews.
        if(!MainApp.aboutTextBlank){
            // With the QR block shown the text is GONE, so the button takes focus instead.
            view = MainApp.aboutDownloadQrShown ? binding.checkUpdateButton : binding.aboutUsText;
        }else{
            // When the text is blank, focus can only go to the button.
            if(binding.checkUpdateButton == null) return;
            view = binding.checkUpdateButton;
        }
        view.requestFocus();
    }

    public final void loadRemoteAboutInfo(){
        // Network work runs in doInBackground on the shared executor; onPostExecute runs on the
        // main thread and touches the views.
        new AsyncTask<Void, Integer, AboutInfo>() {
            public int errorCode = 0;
            @Override
            public AboutInfo doInBackground(Void... aVoid) {
                try {
                    // An empty parameter list, so the POST carries no form fields.
                    ArrayList<Pair<String,String>> parms = new ArrayList<>();
                    HttpResponse httpResponse = HttpClient.post(ApiUrls.getAboutUsUrl(), parms);
                    if (httpResponse == null) {
                        // -1003 marks "no response at all", and the HTTP status marks a failed
                        // one.
                        errorCode = -1003;
                        return null;
                    }
                    if (!httpResponse.isSuccess()) {
                        errorCode = httpResponse.getStatusCode();
                        return null;
                    }

                    final String body = httpResponse.getBody(null);
                    // Malformed JSON throws, which is caught below and yields null.
                    return new Gson().fromJson(body, AboutInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(AboutInfo result) {
                // A failed fetch leaves the screen as setupViews left it.
                if (result == null) return;
                if(MainApp.aboutDownloadQrShown){
                    loadLogoImage(result);
                }else{
                    binding.aboutUsText.setText(result.getIntroduction());
                }
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    public final void loadLogoImage(AboutInfo info){
        // With no info, the previously cached image is shown instead.
        if(info == null){
            loadSavedLogo();
            return;
        }
        // No URL: the tip text is cleared and the QR view keeps whatever it already holds.
        if(TextUtils.isEmpty(info.getLogoUrl())){
            binding.tipsQrCodeText.setText("");
            return;
        }

        new AsyncTask<Void, Integer, Bitmap>() {
            // Set on the background thread and read in onPostExecute, which AsyncTask runs after
            // doInBackground finishes.
            public String savedPath = null;
            @Override
            public Bitmap doInBackground(Void... objs) {
                // The same pixel offset is used as target width and height, so the decoded image
                // is square-bounded.
                int dp92 = getResources().getDimensionPixelOffset(R.dimen.dimen_92dp_sw_320_dp);
                Bitmap bitmap = ImageDecoder.decode(info.getLogoUrl(), dp92, dp92);
                if(bitmap == null){
                    return null;
                }
                // Cache the image locally so it can be shown without reloading
                String path = SettingAboutUsFragment.this.getImageFilePath();
                // The path is recorded only if the save succeeded, so a failed write never reaches
                // the preferences.
                if(BitmapSaver.save(bitmap, path)){
                    savedPath = path;
                }
                return bitmap;
            }

            @Override
            public void onPostExecute(Bitmap result) {
                if(result == null){
                    binding.tipsQrCodeText.setText(R.string.data_load_fail);
                    return;
                }
                if (savedPath != null){
                    // Stores the local cache file path under the key "app_download_url".
                    PrefsStore.putString(getActivity(), "app_download_url", savedPath);
                }
                binding.downloadQrCode.setImageBitmap(result);
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    @NonNull
    public final String getImageFilePath() {
        // Built from the activity's files directory, File.separator and DATA_FILE_NAME;
        // loadSavedLogo and the download task use the same location.
        return TextAppender.appendBoth(new StringBuilder().append(getActivity().getFilesDir().getAbsolutePath()), File.separator, DATA_FILE_NAME);
    }

    public final void loadSavedLogo() {
        // Does nothing unless the QR block is shown or a previous download has cached the file.
        if (!MainApp.aboutDownloadQrShown) {
            return;
        }
        String path = getImageFilePath();
        File file = new File(path);
        if(!file.exists()){
            return;
        }
        // Picasso decodes and sets the file into the QR view asynchronously.
        Picasso.with(getContext()).load(file).into(binding.downloadQrCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SetAboutBinding.inflate(inflater);

        final String versionName = getString(R.string.aboutus_version) + getVersionName();
        binding.versionText.setText(versionName);
        binding.checkUpdateButton.setOnClickListener(this);
        binding.checkUpdateButton.setOnKeyListener(leftKeyListener);

        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.tordarel.ott.ACTION_UPDATE_DIALOG_BTN_CLICKED");
        // The null check stops a second registration if the view is created again for the same
        // fragment instance.
        if (updateButtonReceiver == null) {
            updateButtonReceiver = new UpdateButtonClickReceiver(getActivity());
            ReceiverRegistrar.register(getActivity(), updateButtonReceiver, filter);
        }

        setupViews();
        // Shows any cached QR image straight away, while the remote fetch started by setupViews
        // may still be running.
        loadSavedLogo();
        return binding.rootLayout;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // Only the check-update button is handled; other clicks are ignored.
        if(viewId == R.id.btn_check_update){
            UpdateChecker.checkForUpdate(getActivity(), true);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Errors while unregistering are caught, so super.onDestroy still runs.
            getActivity().unregisterReceiver(updateButtonReceiver);
        }catch (Exception ignored){}
        super.onDestroy();
    }
}
