/*
 * Binds a teleplay tile: a poster, an info line rendered from HTML, and an optional grade badge.
 * bind sets the texts first, then the title color and the poster inside one try block, so a bad
 * color string or a failed image setup is logged instead of thrown. Colors arrive as strings in
 * AdInfo fields and are read with Color.parseColor.
 */
package android.media.ViviTV.viewholders;

import android.graphics.Color;
import android.media.ViviTV.R;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import unnamed.AdInfo;
import unnamed.UiUtils;

public class ViewHolderTeleplay extends BaseHomeRecyclerViewHolder {

    public TextView gradeText, infoText;
    public ImageView poster;

    public ViewHolderTeleplay(View itemView) {
        super(itemView);
        poster = itemView.findViewById(R.id.iv_main_layout_home_item_teleplay_with_episode);
        infoText = itemView.findViewById(R.id.tv_info_layout_home_item_teleplay_with_episode);
        gradeText = itemView.findViewById(R.id.tv_grade_layout_home_item_teleplay_with_episode);
    }

    private void loadBackground(AdInfo ad){
        poster.setBackgroundColor(0);
        poster.setImageResource(R.drawable.drawable_transparent);

        if (!TextUtils.isEmpty(ad.getImageUrl())) {
            RequestCreator requestCreator = Picasso.with(poster.getContext())
                    .load(ad.getImageUrl());
            resizeRequest(poster.getContext(), ad, requestCreator, true, 1.0f);

            requestCreator.transform(imageRequestOption)
                    .error(R.drawable.drawable_bg_black_half_transparent)
                    .into(poster);
        }
        if (!TextUtils.isEmpty(ad.getShareUrl())){
            // The share URL value is parsed as a color and drawn as a solid background; a string
            // that parseColor rejects throws IllegalArgumentException, which bind catches.
            poster.setBackground(UiUtils.createSolidDrawable(Color.parseColor(ad.getShareUrl()), 6));
        }
        // Only when there is neither an image nor a color does the dark placeholder replace the
        // transparent image set at the start.
        if (TextUtils.isEmpty(ad.getImageUrl()) && TextUtils.isEmpty(ad.getShareUrl())){
            poster.setImageResource(R.drawable.drawable_bg_black_half_transparent);
        }
    }

    @Override
    public void bind(AdInfo ad){
        prepareImageView(poster);
        infoText.setText(Html.fromHtml(ad.getClickUrl()));
        // A grade of exactly "0.0" counts as no grade; INVISIBLE rather than GONE keeps the
        // badge's space in the layout.
        if (!TextUtils.isEmpty(ad.getCategory()) && !"0.0".equals(ad.getCategory())) {
            gradeText.setText(ad.getCategory());
            gradeText.setVisibility(View.VISIBLE);
        } else {
            gradeText.setText("");
            gradeText.setVisibility(View.INVISIBLE);
        }

        try {
            // setTitleColor runs first, so if its parseColor throws, loadBackground is skipped for
            // this bind.
            setTitleColor(ad);
            loadBackground(ad);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setTitleColor(AdInfo ad){
        if (!TextUtils.isEmpty(ad.getDeepLink())){
            infoText.setTextColor(Color.parseColor(ad.getDeepLink()));
        } else{
            infoText.setTextColor(ContextCompat.getColor(infoText.getContext(), R.color.white));
        }
    }
}
