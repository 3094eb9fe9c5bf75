package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The host of child fragments: told when a fragment has come in, and when the focus leaves one
 * (a settings page hands the focus back to the host's menu).
 */
public interface FragmentAttachListener {
    void onFragmentAttached(Fragment fragment);

    void onFragmentDetached(Fragment fragment);
}
