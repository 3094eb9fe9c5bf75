/*
 * Hosts a SettingAuthorizationFragment, with nexusMode set, in the login container as the whole
 * content of this screen.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityLoginLandBinding;
import android.media.ViviTV.fragmens.SettingAuthorizationFragment;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

public class LoginLandActivity extends BaseActivity {

  public ActivityLoginLandBinding binding;

  @Override
  public void onCreate(
      Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityLoginLandBinding.inflate(
        getLayoutInflater(), null, false);
    setContentView(binding.getRoot());

    // Added only on a fresh start, because after recreation the fragment manager restores the
    // existing fragment. A failed commit is ignored and leaves the container empty.
    if (savedInstanceState == null) {
      SettingAuthorizationFragment authFragment =
          new SettingAuthorizationFragment();
      authFragment.nexusMode = true;

      FragmentTransaction tx =
          getSupportFragmentManager()
              .beginTransaction();
      tx.add(R.id.login_fragment_container,
          authFragment);
      try {
        tx.commit();
      } catch (Exception ignored) {
      }
    }
  }
}
