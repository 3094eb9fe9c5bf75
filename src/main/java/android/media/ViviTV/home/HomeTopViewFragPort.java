/*
 * Portrait home top bar showing a logo and a search field that opens SearchActivity. setLogoUrl
 * can run before the view exists, so the URL is kept in pendingTitle and applied when onCreateView
 * inflates the binding. setToolbarAlpha fades the bar and removes it from layout at zero. The
 * other listener callbacks do nothing.
 */
package android.media.ViviTV.home;

import android.media.ViviTV.R;
import android.media.ViviTV.activity.SearchActivity;
import android.media.ViviTV.databinding.LayoutTopViewPortBinding;
import android.media.ViviTV.home.HomeContract.NavigationHost;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ImageLoader;
import unnamed.NetworkState;

public class HomeTopViewFragPort extends BaseHomeTopViewFragment implements View.OnClickListener {
    public LayoutTopViewPortBinding binding;
    /**
     * Logo URL saved by setLogoUrl when it runs before the binding exists. It stays null if no URL
     * arrived early.
     */
    public String pendingTitle;

    @Override
    public void setLogoUrl(String s) {
        // Empty or null URLs are ignored, so the logo already shown or pending is kept.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (binding == null) {
            pendingTitle = s;
            return;
        }
        ImageLoader.loadImage(binding.logoImage, s, R.drawable.ic_home_top_logo_left);
    }

    @Override
    public void onTopViewEnter() {
    }

    @Override
    public void onTopViewLeave() {
    }

    @Override
    public void onVisibilityChanged(boolean b) {
    }

    @Override
    public void setNavigationHost(NavigationHost navigationHost) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayoutTopViewPortBinding.inflate(inflater, null, false);
        binding.keywordEdit.setOnClickListener(this);
        // Runs even when no URL is pending, in which case null is passed to loadImage along with
        // the default logo resource.
        ImageLoader.loadImage(binding.logoImage, pendingTitle, R.drawable.ic_home_top_logo_left);
        return binding.rootView;
    }

    @Override
    public void setToolbarAlpha(float alpha) {
        // Needs onCreateView to have run, because binding is used without a check. Only an alpha
        // of exactly 0 hides the bar, with GONE so it takes no space. Any other value shows it at
        // that opacity, so 0.5 draws it half transparent.
        if (alpha == 0) {
            binding.rootView.setVisibility(View.GONE);
            binding.keywordEdit.setVisibility(View.INVISIBLE);
            binding.logoImage.setVisibility(View.INVISIBLE);
        } else {
            binding.rootView.setVisibility(View.VISIBLE);
            binding.rootView.setAlpha(alpha);
            binding.keywordEdit.setEnabled(alpha != 0);
            binding.keywordEdit.setVisibility(View.VISIBLE);
            binding.logoImage.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onNetworkStateChanged(NetworkState networkState) {

    }

    @Override
    public void onClick(View v) {
        // Only the search field reacts to clicks.
        if(v == binding.keywordEdit) {
            SearchActivity.start(getActivity());
            return ;
        }
    }
}
