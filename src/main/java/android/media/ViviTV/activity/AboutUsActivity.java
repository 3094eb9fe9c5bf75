/*
 * Shows an about screen: onCreate inflates the view binding, sets it as content, then setupViews
 * sets the title, writes the installed package's version name after a fixed label, and shows the
 * introduction text only when the app-wide flag MainApp.showAboutIntroduce is set.
 */
package android.media.ViviTV.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityAboutUsBinding;
import android.os.Bundle;
import android.view.View;

import unnamed.ViewUtils;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    public ActivityAboutUsBinding binding;

    private void setupViews() {
        setTitleText(getResources().getString(R.string.set_about_layout1));
        // The introduction starts hidden so it stays hidden unless the flag below turns it back
        // on.
        ViewUtils.hide(binding.tvIntroduce);
        binding.tvVersionNumber.setText(String.format("%s%s", getString(R.string.aboutus_version), getVersionName()));

        if (MainApp.showAboutIntroduce) {
            binding.tvIntroduce.setVisibility(View.VISIBLE);
        }
    }

    public final String getVersionName() {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A failed lookup gives an empty string, so the label shows only its prefix.
        return null != packInfo ? packInfo.versionName : "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAboutUsBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        setupViews();
    }
}
