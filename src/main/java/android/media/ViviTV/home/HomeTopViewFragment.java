/*
 * Builds and drives the home screen's top bar: clock, logo, network icon, action buttons and a
 * notice marquee, and routes button clicks to the search, settings, favourites and USB screens. In
 * app mode 3 with a notice list enabled, a refresh timer checks the list every minute and keeps
 * its active entries. If their set of cache keys differs from the shown one, it restarts a scroll
 * timer on the UI thread, and that timer cycles the entries at the account's notice interval. Both
 * timers share items and pageIndex. onDestroyView cancels both timers and clears binding, which
 * each background step checks before touching views. USB mount events show the USB button and a
 * confirm dialog.
 */
package android.media.ViviTV.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.FavVideoActivity;
import android.media.ViviTV.activity.SearchActivity;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.activity.UsbDeviceListActivity;
import android.media.ViviTV.broadcast.UsbReceiver;
import android.media.ViviTV.databinding.FragmentHomeTopViewBinding;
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
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AccountInfo;
import unnamed.MessageDialog;
import unnamed.NetworkState;
import unnamed.SplashScreenConfig;

/**
 * home top view
 */
public class HomeTopViewFragment extends BaseHomeTopViewFragment
        implements View.OnClickListener, HomeTopViewContract.HomeViewCallback, UsbReceiver.UsbListener {
    /**
     * Inflated in onCreateView and set to null in onDestroyView, so each callback that can arrive
     * late must check it.
     */
    public FragmentHomeTopViewBinding binding;
    /**
     * Built on the first mount event and reused for later ones.
     */
    public MessageDialog dialog;
    public HomeTopViewContract.NavigationHost listener;
    public Timer refreshTimer;
    public Timer scrollTimer;
    /**
     * Entries the marquee is cycling now; isChanged compares new lists against this to avoid
     * needless restarts.
     */
    public List<SplashScreenConfig> items;
    /**
     * Index of the next entry to show. It survives scroll-timer restarts and wraps to 0 once it
     * reaches the list size, so on a 3-entry list the fourth tick shows entry 0 again.
     */
    public int pageIndex = 0;
    public final View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the press of D-pad down counts, not its release. Returning true consumes the
            // key so normal focus search does not also move; without a host the key passes
            // through.
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN && listener != null) {
                listener.leaveTopView();
                return true;
            }
            return false;
        }
    };

    @Override
    public void setListener(HomeTopViewContract.NavigationHost listener) {
        this.listener = listener;
    }

    /**
     * The field is also cleared, because a cancelled java.util.Timer cannot schedule again and
     * callers always build a fresh one.
     */
    public final void cancelRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    public final void cancelScrollTimer() {
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
    }

    /**
     * Returns early once the view is gone. Any running scroll timer is cancelled before a new one
     * starts, so only one cycles the marquee.
     */
    public final void startScrolling(final List<SplashScreenConfig> items) {
        if (items == null || !isAdded() || binding == null) {
            return;
        }
        cancelScrollTimer();
        if (items.isEmpty()) {
            binding.tvMarquee.setText("");
            // Recording the empty list lets isChanged see a later non-empty list as a change.
            this.items = items;
            return;
        }
        AccountInfo sa = MainApp.getInstance().getAccountInfo();
        // Seconds between entries. It stays 40 when there is no account or its interval is zero or
        // negative, and an interval of 15 gives a period of 15000 ms.
        int time = 40;//default
        if (sa != null) {
            if (sa.getNoticeInterval() > 0) {
                time = sa.getNoticeInterval();
            }
        }
        scrollTimer = new Timer();
        scrollTimer.schedule(new TimerTask() {
            public void run() {
                // Runs on the timer thread. binding is read once into a local so a concurrent
                // onDestroyView cannot null it between the check and the use.
                final FragmentHomeTopViewBinding b = binding;
                if (isAdded()) {
                    if (b != null) {
                        // This also covers a pageIndex left over from a longer earlier list.
                        if (pageIndex >= items.size()) {
                            pageIndex = 0;
                        }
                        final SplashScreenConfig s = items.get(pageIndex++);
                        // View changes are posted so they run on the UI thread.
                        b.tvMarquee.post(() -> showItem(s));
                    }
                }

            }

            // Checked again because the fragment may detach between the post and its execution.
            private void showItem(SplashScreenConfig s) {
                if (isAdded()) {
                    if (binding != null) {
                        // A "#RRGGBB" or "rgba(r,g,b,a)" colour; an empty one shows white.
                        binding.tvMarquee.setTextColor(s.getColorValue());
                        binding.tvMarquee.setText(s.getWelcomeWord());
                        binding.tvMarquee.setSpeed(s.getTextSpeed());
                        binding.tvMarquee.setTextSize(s.getTextSize());
                        binding.tvMarquee.setNotLineRoll(true);
                    }
                }
            }
        }, 0, time * 1000);
        // The task reads the captured parameter list; this field only records what is shown, for
        // isChanged.
        this.items = items;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Timers stop before binding is cleared, so no new tick starts using a view that is being
        // torn down.
        cancelRefreshTimer();
        cancelScrollTimer();
        binding = null;
    }


    @Override
    public void onMediaMounted(String path) {
        if (!isAdded()) {
            return;
        }
        if (binding != null) {
            binding.btnUsb.setVisibility(View.VISIBLE);
            // The dialog's positive button closes it and opens the USB device list through
            // onDialogConfirm.
            if (dialog == null) {
                dialog = new MessageDialog.Builder(getActivity())
                        .setTitleRes(R.string.title_dialog_default)
                        .setMessageRes(R.string.tips_usb_mounted)
                        .setPositiveTextRes(R.string.ok)
                        .setNegativeTextRes(R.string.cancel)
                        .setPositiveListener((messageDialog, view) -> onDialogConfirm(messageDialog, view))
                        .create();
            }
            // An exception from show is printed rather than thrown, so a mount event cannot crash
            // the fragment.
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onMediaUnmounted(String path) {
        if (!isAdded()) {
            return;
        }
        if (binding != null) {
            // The button stays visible if other media is still mounted, for example when one of
            // two drives is removed.
            binding.btnUsb.setVisibility(UsbReceiver.hasMountedMedia() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemChanged(String path) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeTopViewBinding.inflate(inflater, container, false);
        // binding must be assigned before setupViews, which does nothing while it is null.
        setupViews();
        return binding.rootView;
    }

    @Override
    public void requestDefaultFocus() {
        binding.btnSearch.requestFocus();
    }

    public final void setupViews() {
        if (!isAdded()) {
            return;
        }
        if (binding != null) {
            // The clock is set once here as 24-hour HH:mm; updateTime refreshes it later.
            binding.tvTime.setText(new SimpleDateFormat("HH:mm").format(new Date()));
            binding.headerView.setOnClickListener(this);
            binding.btnSearch.setOnClickListener(this);
            binding.btnSetting.setOnClickListener(this);
            binding.btnFavoriteType3.setOnClickListener(this);
            binding.btnFavoriteType1.setOnClickListener(this);
            binding.btnUsb.setOnClickListener(this);
            // Hidden until onMediaMounted reports media.
            binding.btnUsb.setVisibility(View.GONE);
            binding.btnQuickSetting.setVisibility(MainApp.showQuickSetting ? View.VISIBLE : View.GONE);
            binding.btnQuickSetting.setOnClickListener(this);
            binding.btnSearch.setOnKeyListener(keyListener);
            binding.btnFavoriteType3.setOnKeyListener(keyListener);
            binding.btnFavoriteType1.setOnKeyListener(keyListener);
            binding.btnSetting.setOnKeyListener(keyListener);
            // Registered here, but removed only in onDestroy, not in onDestroyView.
            UsbReceiver.addListener(this);
            updateLayout();
        }
    }

    public final void updateLayout() {
        if (!isAdded()) {
            return;
        }
        if (binding != null) {
            Drawable d = requireContext().getDrawable(R.drawable.ic_home_logo);
            binding.ivLogo.setImageDrawable(d);
            binding.ivLogo.setVisibility(MainApp.useTextLogo ? View.GONE : View.VISIBLE);
            binding.textLogo.setVisibility(MainApp.useTextLogo ? View.VISIBLE : View.GONE);
            // hideLogo overrides useTextLogo and hides both logo forms.
            if (MainApp.hideLogo) {
                binding.textLogo.setVisibility(View.GONE);
                binding.ivLogo.setVisibility(View.GONE);
            }
            // Mode 3 replaces the search and settings buttons with the marquee.
            if (MainApp.appMode == 3) {
                binding.btnSearch.setVisibility(View.GONE);
                binding.btnSetting.setVisibility(View.GONE);
                binding.tvMarquee.setVisibility(View.VISIBLE);
                AccountInfo sa = MainApp.getInstance().getAccountInfo();
                if (sa != null && sa.isNoticeListEnabled()) {
                    // The list path is driven by the refresh timer. Otherwise the marquee shows
                    // one static text, blank when there is no account or its notice text is empty.
                    scheduleRefresh(sa.getNoticeList());
                } else {
                    String scrollText = "";
                    if (sa != null && !sa.getNoticeText().isEmpty()) {
                        scrollText = sa.getNoticeText();
                    }
                    binding.tvMarquee.setText(scrollText);
                    binding.tvMarquee.setNotLineRoll(true);
                    // Side padding is applied only in the static-text branch.
                    int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_32dp_sw_320_dp);
                    binding.layoutTopBar.setPadding(padding, 0, padding, 0);
                }
            } else {
                binding.tvMarquee.setVisibility(View.GONE);
            }
        }
    }

    public final void scheduleRefresh(final List<SplashScreenConfig> a) {

        // A null or empty list returns without cancelling a refresh timer that is already running.
        if (a == null || a.isEmpty()) {
            return;
        }
        cancelRefreshTimer();
        refreshTimer = new Timer();
        // The first check comes after 1.5 s, then every 60 s. Active status is re-evaluated on
        // each tick, so a change in isActive shows within a minute.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                if (!isAdded()) {
                    return;
                }
                final FragmentHomeTopViewBinding b = binding;
                if (b == null) {
                    return;
                }
                List<SplashScreenConfig> list = new ArrayList<>();
                for (int i = 0; i < a.size(); i++) {
                    SplashScreenConfig s = a.get(i);
                    if (s != null) {
                        if (s.isActive()) {
                            list.add(s);
                        }
                    }
                }
                // An unchanged set leaves the scroll timer and its pageIndex as they are.
                if (!isChanged(list)) {
                    return;
                }
                b.tvMarquee.post(() -> showList(list));
            }

            private void showList(List<SplashScreenConfig> list) {
                if (isAdded() && binding != null) {
                    startScrolling(list);
                }
            }

        }, 1500, 60 * 1000);

    }


    /**
     * Compares cache keys as a set, ignoring order and duplicates. Shown [A,B] against new [B,A]
     * is unchanged, and [A,B] against [A,A] is also unchanged, because both sizes are 2 and A is
     * present. A null list counts as unchanged; a null items field counts as changed.
     */
    public final boolean isChanged(List<SplashScreenConfig> value) {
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
        } else if (v == binding.btnFavoriteType3) {
            Intent intent = new Intent();
            intent.setClass(getContext(), FavVideoActivity.class);
            // The favType extra picks which favourites list FavVideoActivity shows: 3 here, 1 for
            // the other button.
            intent.putExtra("favType", 3);
            startActivity(intent);
        } else if (v == binding.btnFavoriteType1) {
            Intent intent = new Intent();
            intent.setClass(getContext(), FavVideoActivity.class);
            intent.putExtra("favType", 1);
            startActivity(intent);
        }
        // Checked outside the else-if chain, but a view matches at most one button.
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
        // Any other state leaves the current icon in place.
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
        // Pairs with addListener in setupViews.
        UsbReceiver.removeListener(this);
    }

    public final void onDialogConfirm(MessageDialog dialog, View v) {
        // Closes the stored dialog, not the parameter, and then opens the device list.
        this.dialog.cancel();
        UsbDeviceListActivity.start(getActivity());
    }

}
