/*
 * Reuses the ViewHolderText layout and binding, then restyles its title as a padded, top-left
 * block that shows the account display text from MainApp. After super.bind has applied the text,
 * size and color, bind changes the gravity and padding, sets a 10dp size when there is no landing
 * URL, and replaces the title with the account text when an account exists. loadBackground then
 * reloads the poster from the image URL.
 */
package android.media.ViviTV.viewholders;

import android.content.res.Resources;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import unnamed.AccountInfo;
import unnamed.AdInfo;

public class ViewHolderRoomInfo extends ViewHolderText {

    public ViewHolderRoomInfo(View itemView) {
        super(itemView);
    }

    /**
     * This is separate from ViewHolderText's private loader: the share URL is never parsed as a
     * color here, and it only decides whether the dark placeholder is shown when the image URL is
     * empty.
     */
    private void loadBackground(AdInfo ad){
        posterImage.setBackgroundColor(0);
        posterImage.setImageResource(R.drawable.drawable_transparent);

        if (!TextUtils.isEmpty(ad.getImageUrl())) {
            RequestCreator requestCreator = Picasso.with(posterImage.getContext())
                    .load(ad.getImageUrl());
            setupImageRequest(posterImage, ad, false, requestCreator);
            requestCreator.transform(imageRequestOption)
                    .error(R.drawable.drawable_bg_black_half_transparent)
                    .into(posterImage);
        }
        if (TextUtils.isEmpty(ad.getImageUrl()) && TextUtils.isEmpty(ad.getShareUrl())){
            posterImage.setImageResource(R.drawable.drawable_bg_black_half_transparent);
        }
    }

    @Override
    public void bind(AdInfo ad){
        super.bind(ad);

        Resources resources = itemView.getContext().getResources();
        getTitleView().setGravity(Gravity.LEFT | Gravity.TOP);
        int Padding = resources.getDimensionPixelOffset(R.dimen.dimen_8dp_sw_320_dp);
        getTitleView().setPadding(Padding , Padding, Padding, Padding);

        // This must come after super.bind, which has already set a size from the landing URL; a
        // null or empty landing URL replaces that size with the 10dp dimension.
        if (ad.getLandingUrl() == null || ad.getLandingUrl().isEmpty()){
            getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.dimen_10dp_sw_320_dp));
        }

        // User information
        AccountInfo accountInfo = MainApp.getInstance().getAccountInfo();
        if (null != accountInfo){
            getTitleView().setText(accountInfo.getDisplayText());
        }

        // The try block means a failure while setting up the image is logged, and the title text
        // set above is kept.
        try {
            loadBackground(ad);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
