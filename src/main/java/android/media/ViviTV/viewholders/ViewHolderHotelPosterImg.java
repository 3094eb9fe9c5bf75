/*
 * Binds one poster image for an AdInfo. It sizes a RoundedImageViewFixWHR by the item's
 * width-to-height ratio and loads the picture with Picasso, or shows a half-transparent black
 * drawable when there is no URL.
 */
package android.media.ViviTV.viewholders;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageViewFixWHR;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import unnamed.AdInfo;

public class ViewHolderHotelPosterImg extends BaseHomeRecyclerViewHolder {

    public ImageView posterView;

    public ViewHolderHotelPosterImg(View containerView) {
        super(containerView);
        this.posterView = (ImageView) containerView.findViewById(R.id.iv_main_layout_home_item_image_view);
    }

    @Override
    public void bind(AdInfo adInfo) {
        prepareImageView(posterView);

        if (posterView instanceof RoundedImageViewFixWHR) {
            // Any exception while reading the size also falls back to a 1.0 ratio, so the view
            // still gets a ratio.
            try {
                float w = adInfo.getWidth();
                float h = adInfo.getHeight();
                // For example, 1920 by 1080 gives 1.78. A height of 0 gives Infinity, or NaN for
                // 0/0, and does not throw, so such results fall back to 1.0 here.
                float whr = 1.0f * w / h;
                if (Float.isNaN(whr) || Float.isInfinite(whr))
                    whr = 1.0f;
                ((RoundedImageViewFixWHR) posterView).setWidthHeightRatio(whr);
            } catch (Exception e) {
                ((RoundedImageViewFixWHR) posterView).setWidthHeightRatio(1.0f);
            }
        }

        // A non-empty override URL from MainApp is written into adInfo itself, so the item keeps
        // that URL after this bind.
        String imgBackdoorUrl = MainApp.getOverrideImageUrl();
        if (!TextUtils.isEmpty(imgBackdoorUrl))
            adInfo.setImageUrl(imgBackdoorUrl);
        if (TextUtils.isEmpty(adInfo.getImageUrl()) == false) {
            // The request is configured with the item and the shared imageRequestOption transform.
            // A failed load shows the same black drawable as a missing URL.
            RequestCreator rc = Picasso.with(posterView.getContext()).load(adInfo.getImageUrl());
            setupImageRequestWithContext(posterView.getContext(), adInfo, false, rc);
            rc.transform(imageRequestOption).error(R.drawable.drawable_bg_black_half_transparent).into(posterView);
        } else {
            posterView.setImageResource(R.drawable.drawable_bg_black_half_transparent);
        }
    }
}
