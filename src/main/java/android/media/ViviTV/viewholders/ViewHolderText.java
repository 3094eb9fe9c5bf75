/*
 * Binds a text-centered home tile: a rounded poster, a title whose text, size and color come from
 * AdInfo fields, and grade, shade and update-label views for episode info. bind sets the title
 * text and size outside the try block, then the color, poster and episode info inside it, so a
 * failure in a later step skips the remaining steps but keeps the title. getTextSizePx maps the
 * landing URL string through the inherited textSizeMap to a dimension and falls back to 14sp on
 * any failure. ViewHolderRoomInfo extends this class and reaches the title through getTitleView.
 */
package android.media.ViviTV.viewholders;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.ViviTV.R;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import unnamed.AdInfo;
import unnamed.ScoreFormatter;
import unnamed.UiUtils;

public class ViewHolderText extends BaseHomeRecyclerViewHolder {

    public TextView titleText, gradeText, updateSetText;
    public View gradientShade;

    public RoundedImageView posterImage;

    public ViewHolderText(View itemView) {
        super(itemView);
        posterImage = itemView.findViewById(R.id.iv_main_layout_home_item_text_view);
        titleText = itemView.findViewById(R.id.tv_main_layout_home_item_text_view);
        gradeText = itemView.findViewById(R.id.tv_grade_layout_home_item_teleplay_with_btm_text);
        updateSetText = itemView.findViewById(R.id.tv_update_set_layout_home_item_teleplay_with_btm_text);
        gradientShade = itemView.findViewById(R.id.ivs_gradient_shade);
    }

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
            // This repeats the clear from the start of the method; a color from the share URL, set
            // next, still replaces it.
            posterImage.setBackgroundColor(0);
        }
        if (!TextUtils.isEmpty(ad.getShareUrl())){
            posterImage.setBackground(UiUtils.createSolidDrawable(Color.parseColor(ad.getShareUrl()), 6));
        }
        if (TextUtils.isEmpty(ad.getImageUrl()) && TextUtils.isEmpty(ad.getShareUrl())){
            posterImage.setImageResource(R.drawable.drawable_bg_black_half_transparent);
        }
    }

    private void updateEpisodeInfo() {
        // The update label is hidden before any check, so it stays hidden whenever neither branch
        // below sets it, including single-episode items. A null episodeInfo returns before the
        // grade and shade views are touched, so they keep their previous visibility.
        setUpdateVisibility(View.GONE);
        if (null == episodeInfo){
            return;
        }

        boolean hasEpi = true;
        if (episodeInfo.getTotalEpisodes() <= 0 || episodeInfo.getScore() == null){
            hasEpi = false;
        }
        gradientShade.setVisibility(hasEpi ? View.VISIBLE : View.GONE);
        gradeText.setVisibility(hasEpi ? View.VISIBLE : View.GONE);

        if (!hasEpi){
            return;
        }

        try {
            // Example: total 12 and current 12 show the complete string with 12; total 12 and
            // current 8 show the update string with 8; a total of 1 matches neither branch.
            if (episodeInfo.getTotalEpisodes() > 1 && episodeInfo.getTotalEpisodes() == episodeInfo.getCurrentEpisode()) {
                setUpdateVisibility(View.VISIBLE);
                updateSetText.setText(String.format(updateSetText.getContext()
                        .getString(R.string.complete), episodeInfo.getCurrentEpisode()));
            } else if (episodeInfo.getTotalEpisodes() > 1 && (episodeInfo.getTotalEpisodes() > episodeInfo.getCurrentEpisode() || episodeInfo.getTotalEpisodes() < episodeInfo.getCurrentEpisode())) {
                setUpdateVisibility(View.VISIBLE);
                updateSetText.setText(String.format(updateSetText.getContext()
                        .getString(R.string.update_to_drama_series), episodeInfo.getCurrentEpisode()));
            }

            // A failure while formatting is caught here and does not reach bind's own handler.
            gradeText.setText(ScoreFormatter.format(episodeInfo.getScore()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setTitleColor(AdInfo ad){
        if (!TextUtils.isEmpty(ad.getDeepLink())){
            titleText.setTextColor(Color.parseColor(ad.getDeepLink()));
        } else{
            titleText.setTextColor(ContextCompat.getColor(titleText.getContext(), R.color.white));
        }
    }

    private void setUpdateVisibility(int visibility) {
        updateSetText.setVisibility(visibility);
    }

    public TextView getTitleView(){
        return titleText;
    }

    @Override
    public void bind(AdInfo ad){
        prepareImageView(posterImage);

        // When getClickUrl is empty, nothing is written, so the title keeps whatever text the view
        // already held.
        if (!TextUtils.isEmpty(ad.getClickUrl()))
            titleText.setText(ad.getClickUrl());

        // The size is applied in pixels because getTextSizePx has already resolved the dimension
        // resource to pixels.
        int textSize = getTextSizePx(titleText.getContext(), ad.getLandingUrl());
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        try {
            setTitleColor(ad);
            loadBackground(ad);
            updateEpisodeInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final int getTextSizePx(Context context, String textStyle){
        Resources resources = context.getResources();
        try {
            // A style the map lacks gives null, and calling intValue on it throws, so unknown
            // styles fall back to the 14sp dimension in the catch.
            int id = textSizeMap.get(textStyle).intValue();
            return resources.getDimensionPixelSize(id);
        } catch (Exception e) {
            e.printStackTrace();
            return resources.getDimensionPixelSize(R.dimen.dimen_14sp_sw_320_dp);
        }
    }
}
