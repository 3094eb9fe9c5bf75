/*
 * Shows two FavVideoFragment pages, collection and history, in a pager that mirrors two left tabs
 * by index. Each tab's Integer tag is its page index. When a tab gets focus it is checked, the
 * pager turns to its page and the tab's text is copied to the category heading. The right key on a
 * tab calls the page's loadContent, and a page reports that it has been left through
 * onFragmentDetached, which gives the focus back to the matching tab.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityVideoFavFragmentBinding;
import android.media.ViviTV.fragmens.FavVideoFragment;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentAttachListener;

/**
 * Favourites and play history on one screen: a tab for each on the left and the focused tab's
 * records on the right. The right key enters the records; leaving them gives the focus back to
 * the tab.
 */
public class VideoFavFragmentActivity extends BaseActivity implements FragmentAttachListener,
        View.OnFocusChangeListener, View.OnKeyListener {

    public ActivityVideoFavFragmentBinding binding;
    /**
     * Entry i belongs to tab i; restored fragments replace entries in place.
     */
    public final List<FavVideoFragment> pages = new ArrayList<>();
    public RadioButton[] tabs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoFavFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.rlMainTitleBarCommon.titleText.setText(R.string.my_collection);

        pages.add(FavVideoFragment.newCollectionInstance());
        pages.add(FavVideoFragment.newHistoryInstance());
        for (FavVideoFragment page : pages) {
            page.setNavigationListener(this);
        }
        // Keeps both pages alive, so switching tabs does not rebuild them.
        binding.vpMain.setOffscreenPageLimit(pages.size());
        binding.vpMain.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                FavVideoFragment page = (FavVideoFragment) super.instantiateItem(container, position);
                page.setNavigationListener(VideoFavFragmentActivity.this);
                // Keeps the list on the fragments actually shown, so indexOf in onFragmentDetached
                // finds them after a restore.
                pages.set(position, page);
                return page;
            }
        });

        binding.rbFav.setText(R.string.my_collection);
        binding.rbPlayHistory.setText(R.string.play_collect_played);
        tabs = new RadioButton[]{binding.rbFav, binding.rbPlayHistory};
        for (int i = 0; i < tabs.length; i++) {
            // The tag is the page index read by onFocusChange and onKey.
            tabs[i].setTag(i);
            tabs[i].setOnFocusChangeListener(this);
            tabs[i].setOnKeyListener(this);
        }
        binding.rbFav.setChecked(true);
        binding.rbFav.requestFocus();
        // The heading starts with the favourites title, matching the tab checked above.
        binding.tvCategoryType.setText(R.string.my_collection);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && v.getTag() instanceof Integer) {
            int index = (Integer) v.getTag();
            ((RadioButton) v).setChecked(true);
            binding.vpMain.setCurrentItem(index);
            // The heading follows the focused tab's own text.
            binding.tvCategoryType.setText(((RadioButton) v).getText());
        }
    }

    /**
     * Right on a tab moves the focus into its records.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting on ACTION_DOWN only, and consuming the key, keeps the default focus search from
        // also moving the focus.
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN
                && v.getTag() instanceof Integer) {
            pages.get((Integer) v.getTag()).loadContent();
            return true;
        }
        return false;
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
    }

    @Override
    public void onFragmentDetached(Fragment fragment) {
        int index = pages.indexOf(fragment);
        // A fragment not in the list gives -1 and is ignored.
        if (index >= 0) {
            tabs[index].requestFocus();
        }
    }
}
