/*
 * Builds the Nexus-style home top bar with a row of search, favourites, category and settings
 * buttons plus clock, logo, network icon, USB button and notice marquee. Pressing D-pad down on
 * any of the four buttons, left on the first, or right on the last hands focus back to the host
 * through notifyBack. In app mode 3 the notice flow goes from scheduleRefresh to startTicker,
 * whose refresh SafeTimer filters active entries every minute. When isChanged finds a new set, it
 * posts startScrolling, whose scroll SafeTimer cycles the entries. Both timers share items and
 * pageIndex and are cancelled in onDestroy, which also removes the USB listener registered in
 * setupViews.
 */
package android.media.ViviTV.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.SearchActivity;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.activity.TypeDetailsActivity;
import android.media.ViviTV.activity.UsbDeviceListActivity;
import android.media.ViviTV.activity.VideoFavFragmentActivity;
import android.media.ViviTV.broadcast.UsbReceiver;
import android.media.ViviTV.databinding.FragmentHomeTopViewNexusStyleBinding;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimerTask;

import unnamed.AccountInfo;
import unnamed.KeyEventHelper;
import unnamed.MessageDialog;
import unnamed.NetworkState;
import unnamed.SafeTimer;
import unnamed.SplashScreenConfig;
import unnamed.TypeDetailsExtras;

/**
 * home top view
 */
public class HomeTopViewFragmentNexusStyle extends BaseHomeTopViewFragment implements View.OnClickListener, HomeTopViewContract.HomeViewCallback, UsbReceiver.UsbListener {
    public FragmentHomeTopViewNexusStyleBinding binding;
    public MessageDialog dialog;
    public HomeTopViewContract.NavigationHost listener;
    public SafeTimer refreshTimer;
    public SafeTimer scrollTimer;
    public List<SplashScreenConfig> items;
    public int pageIndex = 0;
    public final View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // A right key on the view with id ib_me is consumed so focus stays put. This check
            // runs before the edge checks.
            if (KeyEventHelper.isRightKey(keyCode, event)
                    && v.getId() == R.id.ib_me
            ) {
                return true;
            }
            // Tags from setupViews mark the row edges: tag 0 is search, 3 is settings. The cast
            // unboxes the tag, so each view with this listener needs an Integer tag.
            if ((keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) ||
                    (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN && (int) v.getTag() == 0) ||
                    (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN && (int) v.getTag() == 3)
            ) {
                // The key is consumed only when a host is there to take focus.
                return notifyBack();
            }
            return false;
        }
    };

    @Override
    public void setListener(HomeTopViewContract.NavigationHost listener) {
        this.listener = listener;
    }

    /**
     * The field is not cleared; startTicker and startScrolling always create a new SafeTimer after
     * cancelling.
     */
    private void cancelRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    private void cancelScrollTimer() {
        if (scrollTimer != null) {
            scrollTimer.cancel();
        }
    }

    /**
     * Unlike the plain variant, this checks neither attachment nor binding, so it must run while
     * the view exists.
     */
    public final void startScrolling(final List<SplashScreenConfig> items) {
        if (items == null) {
            return;
        }
        cancelScrollTimer();
        if (items.isEmpty()) {
            binding.tvMarquee.setText("");
            // An empty list also resets the colour to white, not just the text.
            binding.tvMarquee.setTextColor(Color.WHITE);
            this.items = items;
            return;
        }
        AccountInfo sa = MainApp.getInstance().getAccountInfo();
        int time = 40;//default
        if (sa != null) {
            if (sa.getNoticeInterval() > 0) {
                time = sa.getNoticeInterval();
            }
        }
        scrollTimer = new SafeTimer();
        scrollTimer.schedule(new TimerTask() {
            public void run() {
                // Also resets a negative index.
                if (pageIndex >= items.size() || pageIndex < 0) {
                    pageIndex = 0;
                }
                final SplashScreenConfig s = items.get(pageIndex);
                binding.tvMarquee.post(() -> showItem(s));
                // Incremented after the post, so a 2-entry list shows 0, 1, 0, 1 on successive
                // ticks.
                pageIndex++;
            }

            // This runs on the UI thread.
            private void showItem(SplashScreenConfig s) {
                binding.tvMarquee.setTextColor(s.getColorValue());
                binding.tvMarquee.setText(s.getWelcomeWord());
                binding.tvMarquee.setSpeed(s.getTextSpeed());
                binding.tvMarquee.setTextSize(s.getTextSize());
                binding.tvMarquee.setNotLineRoll(true);
            }
        }, 0, time * 1000);
        this.items = items;
    }


    @Override
    public void onMediaMounted(String path) {
        // Assumes the view exists; there is no binding check here.
        binding.btnUsb.setVisibility(View.VISIBLE);
        if (dialog == null) {
            dialog = new MessageDialog.Builder(getActivity())
                    .setTitleRes(R.string.title_dialog_default)
                    .setMessageRes(R.string.tips_usb_mounted)
                    .setPositiveTextRes(R.string.ok)
                    .setNegativeTextRes(R.string.cancel)
                    .setPositiveListener((messageDialog, view) -> onDialogConfirm(messageDialog, view))
                    .create();
        }
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onMediaUnmounted(String path) {

        binding.btnUsb.setVisibility(UsbReceiver.hasMountedMedia() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemChanged(String path) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeTopViewNexusStyleBinding.inflate(inflater, container, false);
        setupViews();
        return binding.rootView;
    }

    @Override
    public void requestDefaultFocus() {
        binding.btnSearch.requestFocus();
    }

    private void setupViews() {
        binding.tvTime.setText(new SimpleDateFormat("HH:mm").format(new Date()));
        binding.headerView.setOnClickListener(this);
        binding.btnSearch.setOnClickListener(this);
        binding.btnSetting.setOnClickListener(this);
        binding.btnCategory.setOnClickListener(this);
        binding.btnFavorite.setOnClickListener(this);
        binding.btnUsb.setOnClickListener(this);
        binding.btnUsb.setVisibility(View.GONE);
        binding.btnQuickSetting.setVisibility(MainApp.showQuickSetting ? View.VISIBLE : View.GONE);
        binding.btnQuickSetting.setOnClickListener(this);
        binding.btnSearch.setOnKeyListener(keyListener);//direction key listener
        binding.btnFavorite.setOnKeyListener(keyListener);//direction key listener
        binding.btnCategory.setOnKeyListener(keyListener);//direction key listener
        binding.btnSetting.setOnKeyListener(keyListener);//direction key listener

        // position of each button in the row, used for left/right edge detection
        binding.btnSearch.setTag(0);
        // With search at 0, these positions let the key listener detect the first and last
        // buttons.
        binding.btnFavorite.setTag(1);
        binding.btnCategory.setTag(2);
        binding.btnSetting.setTag(3);

        UsbReceiver.addListener(this);
        updateLayout();
    }

    public final void updateLayout() {
        // The logo is always reloaded from resources, even when it will be hidden.
        Drawable d = getActivity().getResources().getDrawable(R.drawable.ic_home_logo);
        binding.ivLogo.setImageDrawable(d);
        binding.ivLogo.setVisibility(MainApp.useTextLogo ? View.GONE : View.VISIBLE);
        binding.textLogo.setVisibility(MainApp.useTextLogo ? View.VISIBLE : View.GONE);
        if (MainApp.hideLogo) {
            binding.textLogo.setVisibility(View.GONE);
            binding.ivLogo.setVisibility(View.GONE);
        }
        if (MainApp.appMode == 3) {
            binding.btnSearch.setVisibility(View.GONE);
            binding.btnSetting.setVisibility(View.GONE);
            binding.tvMarquee.setVisibility(View.VISIBLE);
            AccountInfo sa = MainApp.getInstance().getAccountInfo();
            if (sa != null && sa.isNoticeListEnabled()) {
                scheduleRefresh(sa.getNoticeList());
            } else {
                String scrollText = "";
                if (sa != null && !sa.getNoticeText().isEmpty()) {
                    scrollText = sa.getNoticeText();
                }
                binding.tvMarquee.setText(scrollText);
                binding.tvMarquee.setNotLineRoll(true);
                int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_32dp_sw_320_dp);
                binding.layoutTopBar.setPadding(padding, 0, padding, 0);
            }
        } else {
            binding.tvMarquee.setVisibility(View.GONE);
        }

    }

    public final void scheduleRefresh(final List<SplashScreenConfig> a) {

        if (a == null || a.isEmpty()) {
            return;
        }
        // Only reached with a non-empty list.
        startTicker(a);

    }

    public final void startTicker(List<SplashScreenConfig> a) {
        // Cancelling before the null check means a null list stops the ticker without starting
        // another.
        cancelRefreshTimer();
        if (a == null) {
            return;
        }
        refreshTimer = new SafeTimer();
        // The first run comes after 1.5 s, then every 60 s, rebuilding the active subset from the
        // same list each time.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                List<SplashScreenConfig> list = new ArrayList<>();
                for (int i = 0; i < a.size(); i++) {
                    SplashScreenConfig s = a.get(i);
                    if (s != null) {
                        if (s.isActive()) {
                            list.add(s);
                        }
                    }
                }
                if (!isChanged(list)) {
                    return;
                }
                // startScrolling touches views, so it is posted to the UI thread.
                binding.tvMarquee.post(() -> applyList(list));
            }

            private void applyList(List<SplashScreenConfig> list) {
                startScrolling(list);
            }

        }, 1500, 60 * 1000);
    }

    /**
     * Set comparison of cache keys. Shown [A,B,C] against new [A,B,D] is a change because D is
     * missing from the shown keys, while [C,A,B] is not a change.
     */
    private boolean isChanged(List<SplashScreenConfig> value) {
        if (value == null) {
            return false;
        }
        if (items == null || value.size() != items.size()) {
            return true;
        }
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < items.size(); i++) {
            map.put(items.get(i).getCacheKey(), "");
        }
        for (int i = 0; i < value.size(); i++) {
            if (!map.containsKey(value.get(i).getCacheKey())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns whether a host took focus, which the key listener uses as its consumed result.
     */
    public final boolean notifyBack() {
        if (listener != null) {
            listener.leaveTopView();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnSearch) {
            //user search
            SearchActivity.start(getActivity());

        } else if (v == binding.btnSetting) {//setting
            Intent intent = new Intent();
            intent.setClass(getContext(), SettingFragmentActivity.class);
            startActivity(intent);
        } else if (v == binding.btnUsb) {
            //start user usb
            UsbDeviceListActivity.start(getActivity());
        } else if (v == binding.btnFavorite) {
            // Opens favourites without a type extra, unlike the plain variant.
            Intent intent = new Intent(getContext(), VideoFavFragmentActivity.class);
            startActivity(intent);
        } else if (v == binding.btnCategory) {
            // The activity is opened with empty menu, sub-menu and title.
            TypeDetailsExtras t = new TypeDetailsExtras();
            t.menuId = "";
            t.subMenuId = "";
            t.title = "";
            // Passes false as the third argument.
            TypeDetailsActivity.start(getContext(), t, false);
        }
        if (v == binding.btnQuickSetting) {
            SettingFragmentActivity.launch(getActivity());
        }
    }

    @Override
    public void setBackgroundAlpha(float alpha) {
        if (binding != null) {
            binding.layoutTopBar.setAlpha(alpha);
        }
    }


    @Override
    public void setBannerVisible(boolean visible) {
        if (binding == null) {
            return;
        }
        binding.viewBanner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateTime() {
        if (binding == null) {
            return;
        }
        showCurrentTime(binding.tvTime);
    }

    @Override
    public void setNetworkState(NetworkState state) {
        if (binding == null) {
            return;
        }
        ImageView img = binding.ivNetwork;
        switch (state) {
            case WIFI:
                img.setImageResource(R.drawable.wifi0401);
                break;
            case ET_NORMAL:
                img.setImageResource(R.drawable.et_connect_normal);
                break;
            case DISCONNECT:
                img.setImageResource(R.drawable.et_disconnected);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timers are stopped only here, so they keep running after the view is destroyed until the
        // fragment itself is.
        cancelRefreshTimer();
        cancelScrollTimer();
        UsbReceiver.removeListener(this);
    }

    private void onDialogConfirm(MessageDialog dialog, View v) {
        // Closes the stored dialog and ignores the parameters.
        this.dialog.cancel();
        UsbDeviceListActivity.start(getActivity());
    }
}
