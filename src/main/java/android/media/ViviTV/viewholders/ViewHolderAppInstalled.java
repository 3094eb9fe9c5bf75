/*
 * Shows an installed app's icon and name in a home-grid cell; bind accepts any AdInfo but only
 * renders when it is an AppGridItem carrying app info, otherwise it returns early.
 */
package android.media.ViviTV.viewholders;

import android.media.ViviTV.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import unnamed.AdInfo;
import unnamed.AppGridItem;
import unnamed.AppInfo;

public class ViewHolderAppInstalled extends BaseHomeRecyclerViewHolder {
    public ImageView logoImage;
    public TextView titleView;

    public ViewHolderAppInstalled(View itemView) {
        super(itemView);
        logoImage = itemView.findViewById(R.id.iv_logo_layout_home_item_like_app);
        titleView = itemView.findViewById(R.id.tv_title_layout_home_item_like_app);
    }

    @Override
    public void bind(AdInfo adInfo) {
        // The image view is prepared before the type check, so even an item that returns early
        // gets this preparation.
        prepareImageView(logoImage);
        AppGridItem appGridItem = null;
        if (adInfo instanceof AppGridItem) {
            appGridItem = (AppGridItem) adInfo;
        }
        if (appGridItem == null || appGridItem.getAppInfo() == null) {
            return;
        }
        AppInfo appInfo = appGridItem.getAppInfo();
        if (appInfo.getIcon() != null) {
            logoImage.setImageDrawable(appInfo.getIcon());
        } else {
            // With no icon drawable, Picasso loads a half-transparent black drawable with the
            // shared default transformation, so a recycled cell does not keep the previous app's
            // icon.
            Picasso.with(logoImage.getContext())
                    .load(R.drawable.drawable_bg_black_half_transparent)
                    .transform(BaseHomeRecyclerViewHolder.defaultTransformation)
                    .into(logoImage);
        }
        // Empty names set "" explicitly so a recycled holder does not keep the previous app's
        // title.
        if (!TextUtils.isEmpty(appInfo.getName())) {
            titleView.setText(appInfo.getName());
        } else {
            titleView.setText("");
        }
    }
}
