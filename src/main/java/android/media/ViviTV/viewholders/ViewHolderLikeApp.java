/*
 * Binds a home tile either for an app slot the user fills or for a plain item. For a like-app
 * report URL, it registers a local broadcast receiver for that slot's action. It then draws the
 * stored app's icon and name from AppEntryStore, or a plus icon with a dashed border when the slot
 * is empty. Other items drop any receiver and show their image, optional colour and HTML title. A
 * matching broadcast makes AppEntryStore update the entry, and its callback redraws the tile
 * without Picasso's memory cache for the icon.
 */
package android.media.ViviTV.viewholders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.model.persistent.AppEntryInfo;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import unnamed.AdInfo;
import unnamed.AppEntryStore;
import unnamed.UiUtils;
import unnamed.FocusChangeListener;

public class ViewHolderLikeApp extends BaseHomeRecyclerViewHolder implements FocusChangeListener {

    public ImageView logoView;
    public TextView titleView;
    public ImageView dashBorder;

    /**
     * item and packageName are shared with installReceiver, which reads them when a broadcast
     * arrives; bind and updateView set them.
     */
    public AdInfo item;
    public String packageName;

    public ViewHolderLikeApp(View containerView) {
        super(containerView);

        this.logoView = (ImageView) containerView.findViewById(R.id.iv_logo_layout_home_item_like_app);
        this.titleView = (TextView) containerView.findViewById(R.id.tv_title_layout_home_item_like_app);
        this.dashBorder = (ImageView) containerView.findViewById(R.id.iv_dash_border);
        dashBorder.setVisibility(View.INVISIBLE);
        enableMarquee();
        applyMargins();
    }

    /**
     * Applies only when the MainApp flag is set. The logo's layout params must be
     * RelativeLayout.LayoutParams for the cast.
     */
    private void applyMargins() {
        if (!MainApp.useLikeAppLogoMargins)
            return;
        int margin = logoView.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_6dp_sw_320_dp);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
        lp.setMargins(margin, 0, margin, 0);
        logoView.setLayoutParams(lp);
    }

    private void loadItemImage(AdInfo item) {
        logoView.setBackgroundColor(Color.TRANSPARENT);
        logoView.setImageResource(R.drawable.drawable_transparent);
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            RequestCreator rc = Picasso.with(logoView.getContext()).load(item.getImageUrl());
            setupImageRequest(logoView, item, false, rc);
            rc.transform(imageRequestOption)
                    .error(R.drawable.drawable_bg_black_half_transparent)
                    .into(logoView);
        }

        // The share URL is read as a colour; Color.parseColor throws on a bad value, and bind
        // catches it.
        if (!TextUtils.isEmpty(item.getShareUrl())) {
            logoView.setBackground(UiUtils.createSolidDrawable(Color.parseColor(item.getShareUrl()), 0x06));
        }

        if (TextUtils.isEmpty(item.getImageUrl()) && TextUtils.isEmpty(item.getShareUrl()))
            logoView.setImageResource(R.drawable.drawable_bg_black_half_transparent);
    }

    @Override
    public void bind(AdInfo item) {
        this.item = item;
        prepareImageView(logoView);

        if (AppEntryStore.isLikeAppUrl(item.getReportUrl())) {
            registerInstallReceiver(logoView.getContext(), item);
            refresh(item);
        } else {
            // Unregistering here stops a recycled holder that once showed an app slot from
            // reacting to that slot's broadcasts.
            unregisterInstallReceiver(logoView.getContext());
            dashBorder.setVisibility(View.INVISIBLE);
            try {
                loadItemImage(item);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(item.getClickUrl()))
                titleView.setText(Html.fromHtml(item.getClickUrl()));
        }
    }

    public final void refresh(AdInfo item) {
        updateView(item, false);
    }

    /**
     * packageName is recomputed from the report URL on every call. No entry gives the add-app
     * placeholder with a dashed border. An entry without an icon path gives the black drawable
     * with the add-app title.
     */
    public final void updateView(AdInfo item, boolean initializingView) {
        if (item == null)
            return;

        packageName = AppEntryStore.getPackageName(item.getReportUrl());
        if (!AppEntryStore.hasEntry(packageName)) {
            logoView.setImageResource(R.drawable.ic_plus);
            titleView.setText(R.string.add_app);
            dashBorder.setVisibility(View.VISIBLE);
        } else {
            dashBorder.setVisibility(View.INVISIBLE);
            AppEntryInfo appEntry = AppEntryStore.getEntry(packageName);
            if (appEntry != null && !TextUtils.isEmpty(appEntry.getIconPath())) {
                int iconSize = logoView.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_64dp_sw_320_dp);
                RequestCreator rc = Picasso.with(logoView.getContext()).load(new File(appEntry.getIconPath()))
                        .transform(imageRequestOption)
                        .resize(iconSize, iconSize)
                        .error(R.drawable.drawable_bg_black_half_transparent);
                // initializingView is true only on the broadcast refresh, so the icon file is
                // decoded again instead of taken from Picasso's memory cache.
                if (initializingView)
                    rc.memoryPolicy(MemoryPolicy.NO_CACHE);
                rc.into(logoView);
                titleView.setText(appEntry.getName());
            } else {
                logoView.setImageResource(R.drawable.drawable_bg_black_half_transparent);
                titleView.setText(R.string.add_app);
            }
        }
    }

    public final void enableMarquee() {
        // The title is made focusable, with -1 for unlimited repeats, because a TextView marquee
        // scrolls only while focused or selected.
        if (!MainApp.enableTitleMarquee)
            return;
        titleView.setFocusable(true);
        titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleView.setFocusableInTouchMode(true);
        titleView.setMarqueeRepeatLimit(-1);
    }

    public BroadcastReceiver installReceiver = new BroadcastReceiver() {

        public final void refreshItemView() {
            updateView(item, true);
        }

        @Override
        public void onReceive(Context ctx, Intent intent) {
            // The action must end with the current packageName. The entry is updated only for a
            // delete flag or a non-empty pkgName extra, and the callback then redraws the tile.
            if (packageName != null && intent.getAction().endsWith(packageName)) {
                final String pkgName = intent.getStringExtra("pkgName");
                final boolean isDelete = intent.getBooleanExtra("is_delete", false);
                if (isDelete || !TextUtils.isEmpty(pkgName)) {
                    AppEntryStore.updateEntry(ctx, packageName, pkgName, isDelete, () -> refreshItemView());
                }
            }
        }
    };

    public final void registerInstallReceiver(Context ctx, AdInfo item) {
        if (item == null || TextUtils.isEmpty(item.getReportUrl())) {
            return;
        }
        final String packageName = AppEntryStore.getPackageName(item.getReportUrl());
        if (TextUtils.isEmpty(packageName))
            return;

        // Any earlier registration is removed first, so the receiver listens only for the newest
        // slot's action.
        unregisterInstallReceiver(ctx);
        try {
            String receiverName = AppEntryStore.getActionName(packageName);
            IntentFilter intFilt = new IntentFilter();
            intFilt.addAction(receiverName);
            LocalBroadcastManager.getInstance(ctx).registerReceiver(installReceiver, intFilt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void unregisterInstallReceiver(Context ctx) {
        if (installReceiver == null)
            return;
        try {
            // Any exception from unregistering is swallowed.
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(installReceiver);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onItemAction(View view, int actionId) {
        // Every action id except 11 unregisters the receiver; 11 keeps it registered.
        if (actionId != 11) {
            unregisterInstallReceiver(view.getContext());
        }
    }

    @Override
    public void onPageChanged(int pageIdx) {
    }

    @Override
    public void onVisibilityChanged(boolean gainedFocus) {
    }

    @Override
    public boolean onBackPressed(boolean isPressDown) {
        return false;
    }
}
