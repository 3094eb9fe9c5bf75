/*
 * Binds a section header row: a title from getClickUrl, an optional icon loaded from the package
 * name string, and a right-side layout that is shown only when a report URL is present. The header
 * reports itself as not clickable.
 */
package android.media.ViviTV.viewholders;

import android.media.ViviTV.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import unnamed.AdInfo;

public class ViewHolderTitle extends BaseHomeRecyclerViewHolder {

    public LinearLayout rightLayout;
    public TextView titleText;
    public ImageView leftImage;

    public ViewHolderTitle(View itemView) {
        super(itemView);

        titleText = itemView.findViewById(R.id.tv_title_layout_home_item_title);
        leftImage = itemView.findViewById(R.id.iv_left_title_layout_home_item_title);
        rightLayout = itemView.findViewById(R.id.ll_right_title_layout_home_item_more);
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void bind(AdInfo ad) {
        prepareImageView(leftImage);

        // The title is written on every bind, as an empty string when there is no text, so a
        // recycled header does not show an old title.
        titleText.setText(!TextUtils.isEmpty(ad.getClickUrl()) ? ad.getClickUrl() : "");

        if (TextUtils.isEmpty(ad.getPackageName())){
            leftImage.setVisibility(View.GONE);
        }else{
            leftImage.setVisibility(View.VISIBLE);

            RequestCreator requestCreator = Picasso.with(leftImage.getContext())
                    .load(ad.getPackageName());
            // The icon is resized to a 64dp square from dimension resources and loaded without the
            // transform or error drawable that other holders apply.
            requestCreator.resizeDimen(R.dimen.dimen_64dp_sw_320_dp, R.dimen.dimen_64dp_sw_320_dp);
            requestCreator.into(leftImage);
        }

        // TextUtils.isEmpty also covers null, and either case hides the right layout.
        if ( ad.getReportUrl() == null
                || TextUtils.isEmpty(ad.getReportUrl())){
            rightLayout.setVisibility(View.GONE);
        }else{
            rightLayout.setVisibility(View.VISIBLE);
        }
    }
}
