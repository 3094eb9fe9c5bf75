/*
 * Opens a file browser for a storage source handed over through the shared Prefs store under the
 * "data" key, not through the intent. It picks a USB or plain-file browsing fragment by the
 * source's runtime type and gives it the source as its root. That fragment then gets each key
 * press before the activity's default handling.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.databinding.ActivityFileBrowseBinding;
import android.media.ViviTV.fragmens.FileBrowseFragment;
import android.media.ViviTV.fragmens.FileBrowseFragmentNormal;
import android.media.ViviTV.fragmens.FileBrowseFragmentUsb;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.github.mjdev.libaums.UsbMassStorageDevice;

import java.io.File;

import unnamed.Prefs;
import unnamed.StorageSource;

public class FileBrowseActivity extends BaseActivity {
    public static final String DATA_EXTRA = "data";

    public ActivityFileBrowseBinding binding;
    public StorageSource fileSource;

    public FileBrowseFragment browseFragment;

    private void addBrowseFragment() {
        if(fileSource == null) {
            return;
        }

        // A UsbMassStorageDevice source gets the USB fragment, and a java.io.File source gets the
        // normal one. Either way the fragment is rooted at this source.
        if(fileSource.getSource() instanceof UsbMassStorageDevice) {
            browseFragment = new FileBrowseFragmentUsb();
        }
        else if(fileSource.getSource() instanceof File) {
            browseFragment = new FileBrowseFragmentNormal();
        }

        browseFragment.setRoot(fileSource);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        try {
            transaction.add(binding.flMain.getId(), browseFragment).commit();
        }
        catch (Exception e){
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFileBrowseBinding.inflate(getLayoutInflater(), null, false);
        // Read before addBrowseFragment runs, and that method returns without adding anything when
        // this lookup yields null.
        fileSource = (StorageSource) Prefs.getInstance().get(DATA_EXTRA);

        setContentView(binding.rootView);
        addBrowseFragment();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;

        if(browseFragment != null) {
            // The fragment sees every key first. Only when it returns false does the base activity
            // handle the key, so a fragment that consumes back keeps the activity open.
            result = browseFragment.onBackKey(keyCode, event);
        }

        if(!result) {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }
}
