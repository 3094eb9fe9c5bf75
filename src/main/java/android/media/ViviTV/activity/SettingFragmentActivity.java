package android.media.ViviTV.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.LayoutActivityFragmentSettingBinding;
import android.media.ViviTV.fragmens.BaseSlaveFragment;
import android.media.ViviTV.fragmens.SettingAboutUsFragment;
import android.media.ViviTV.fragmens.SettingAuthorizationFragment;
import android.media.ViviTV.fragmens.SettingClearRecordFragment;
import android.media.ViviTV.fragmens.SettingOtherFragment;
import android.media.ViviTV.fragmens.SettingPlayFragment;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentAttachListener;

/**
 * The settings: a menu of pages on the left (account authorisation, play, other, clear records,
 * about) and the chosen page on the right. Moving the focus onto a menu entry shows its page, the
 * right key enters the page, and a page hands the focus back to the menu. The "focusIndex" extra
 * picks the first page; "needToHome" and "statusMsg" are read by the authorisation page.
 */
public class SettingFragmentActivity extends BaseActivity implements FragmentAttachListener {

    public static final int PAGE_AUTHORIZATION = 0;
    public static final int PAGE_PLAY = 1;
    public static final int PAGE_OTHER = 2;
    public static final int PAGE_CLEAR_RECORD = 3;
    public static final int PAGE_ABOUT = 4;

    public LayoutActivityFragmentSettingBinding binding;
    public final List<BaseSlaveFragment> pages = new ArrayList<>();
    public RadioButton[] menuButtons;
    public SettingAuthorizationFragment authorizationFragment;
    public SettingOtherFragment otherFragment;

    /** Opens the authorisation page; flags are added to the intent's flags. */
    public static void startAuthorization(Context context, int flags) {
        Intent intent = intentFor(context, PAGE_AUTHORIZATION);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /** Opens the settings at a page (PAGE_*). */
    public static void startAtPage(Context context, int page) {
        context.startActivity(intentFor(context, page));
    }

    /** Opens the settings at their first page, the account authorisation. */
    public static void launch(Context context) {
        startAtPage(context, PAGE_AUTHORIZATION);
    }

    /** Where the user renews a VIP account: the authorisation page. */
    public static void open(Context context) {
        launch(context);
    }

    public static void openVipPage(Context context) {
        launch(context);
    }

    private static Intent intentFor(Context context, int page) {
        Intent intent = new Intent(context, SettingFragmentActivity.class);
        intent.putExtra("focusIndex", page);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutActivityFragmentSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        setTitleAndBackButton(getString(R.string.setting_title));

        authorizationFragment = new SettingAuthorizationFragment();
        otherFragment = new SettingOtherFragment();
        pages.add(authorizationFragment);
        pages.add(new SettingPlayFragment());
        pages.add(otherFragment);
        pages.add(new SettingClearRecordFragment());
        pages.add(new SettingAboutUsFragment());
        menuButtons = new RadioButton[]{binding.rbSettingAuthorization, binding.rbSettingPlay,
                binding.rbSettingOther, binding.rbSettingClearRecord, binding.rbAboutUs};
        for (BaseSlaveFragment page : pages) {
            page.setNavigationListener(this);
        }

        binding.viewPager.setOffscreenPageLimit(pages.size());
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            // A recreated activity gets its restored pages here; they take the place of the new
            // ones.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                BaseSlaveFragment page = (BaseSlaveFragment) super.instantiateItem(container, position);
                page.setNavigationListener(SettingFragmentActivity.this);
                pages.set(position, page);
                if (page instanceof SettingAuthorizationFragment) {
                    authorizationFragment = (SettingAuthorizationFragment) page;
                } else if (page instanceof SettingOtherFragment) {
                    otherFragment = (SettingOtherFragment) page;
                }
                return page;
            }
        });

        for (int i = 0; i < menuButtons.length; i++) {
            final int page = i;
            menuButtons[i].setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    menuButtons[page].setChecked(true);
                }
            });
            menuButtons[i].setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                    pages.get(page).loadContent();
                    return true;
                }
                return false;
            });
        }
        binding.rgSettingLeft.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < menuButtons.length; i++) {
                if (menuButtons[i].getId() == checkedId) {
                    binding.viewPager.setCurrentItem(i, false);
                    pages.get(i).onSlaveFocused();
                }
            }
        });

        int first = getIntent().getIntExtra("focusIndex", PAGE_AUTHORIZATION);
        if (first < 0 || first >= pages.size()) {
            first = PAGE_AUTHORIZATION;
        }
        menuButtons[first].setChecked(true);
        binding.viewPager.setCurrentItem(first, false);
        // After the window's first layout, which gives the focus to the first menu entry.
        final RadioButton firstButton = menuButtons[first];
        binding.rgSettingLeft.post(firstButton::requestFocus);
    }

    /** The page at the given index. */
    public BaseSlaveFragment getPage(int index) {
        return pages.get(index);
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
    }

    /** The focus leaves a page: it goes back to the page's menu entry. */
    @Override
    public void onFragmentDetached(Fragment fragment) {
        int index = pages.indexOf(fragment);
        if (index >= 0) {
            menuButtons[index].requestFocus();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (binding.viewPager.getCurrentItem() == PAGE_AUTHORIZATION
                && authorizationFragment.handleBackKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** A language chosen on the other page takes effect as the settings close: the app restarts in it. */
    @Override
    public void finish() {
        if (otherFragment.isAdded()) {
            otherFragment.restartIfLanguageChanged(true);
        }
        super.finish();
    }
}
