/*
 * Binds a teleplay tile with a title below the poster, a grade badge, a gradient shade, and an
 * update label that describes episode progress. bind first sets the poster's width-to-height ratio
 * from the ad size, then sets the title color, poster, title text and episode info inside one try
 * block. The episode state comes from the inherited episodeInfo field, which updateEpisodeInfo
 * reads last. In focus ring mode, the root background is cleared at construction, and focus
 * changes draw or clear a ring around the poster.
 */
package android.media.ViviTV.viewholders;

import android.graphics.Color;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.makeramen.roundedimageview.RoundedImageViewFixWHR;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import unnamed.AdInfo;
import unnamed.ScoreFormatter;
import unnamed.UiUtils;

public class ViewHolderTeleplayBtmText extends BaseHomeRecyclerViewHolder {

    public TextView titleText, gradeText, updateSetText;
    public ImageView poster;
    public View gradientShade;
    public RelativeLayout rootLayout;

    public ViewHolderTeleplayBtmText(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.tv_tittle_layout_home_item_teleplay_with_btm_text);
        gradeText = itemView.findViewById(R.id.tv_grade_layout_home_item_teleplay_with_btm_text);
        poster = itemView.findViewById(R.id.iv_main_layout_home_item_teleplay_with_btm_text);
        updateSetText = itemView.findViewById(R.id.tv_update_set_layout_home_item_teleplay_with_btm_text);
        gradientShade = itemView.findViewById(R.id.ivs_gradient_shade);

        // rootLayout is looked up only in focus ring mode, so it stays null otherwise.
        if (MainApp.focusRingMode){
            rootLayout = itemView.findViewById(R.id.rl_main);
            rootLayout.setBackground(null);
        }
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
            poster.setBackground(UiUtils.createSolidDrawable(Color.parseColor(ad.getShareUrl()), 6));
        }
        if (TextUtils.isEmpty(ad.getImageUrl()) && TextUtils.isEmpty(ad.getShareUrl())){
            poster.setImageResource(R.drawable.drawable_bg_black_half_transparent);
        }
    }

    /**
     * Grade and shade show only when there is at least one episode and a score. Otherwise the
     * update label is hidden and the method returns.
     */
    private void updateEpisodeInfo() {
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
            setUpdateVisibility(View.GONE);
            return;
        }

        // Example: total 10 and current 10 use the complete string; total 10 and current 6 or 12
        // use the update string. For any total above 1, one of the two branches sets the label.
        if (episodeInfo.getTotalEpisodes() > 1 && episodeInfo.getTotalEpisodes() == episodeInfo.getCurrentEpisode()) {
            setUpdateVisibility(View.VISIBLE);
            updateSetText.setText(String.format(updateSetText.getContext()
                    .getString(R.string.complete), episodeInfo.getCurrentEpisode()));
        } else if (episodeInfo.getTotalEpisodes() > 1 && (episodeInfo.getTotalEpisodes() > episodeInfo.getCurrentEpisode() || episodeInfo.getTotalEpisodes() < episodeInfo.getCurrentEpisode())) {
            setUpdateVisibility(View.VISIBLE);
            updateSetText.setText(String.format(updateSetText.getContext()
                    .getString(R.string.update_to_drama_series), episodeInfo.getCurrentEpisode()));
        }


        // Reached only for a total of exactly 1, since 0 or less returned above. A score that
        // parses above zero is itself shown in the update label, e.g. "7.5" is shown and "0" hides
        // the label. A score that Float.valueOf cannot parse throws, and bind's catch then leaves
        // the grade text unset.
        if (episodeInfo.getTotalEpisodes() <= 1 && episodeInfo.getScore() != null){
            Float grade = Float.valueOf(episodeInfo.getScore());
            if (grade > 0.0f){
                setUpdateVisibility(View.VISIBLE);
                updateSetText.setText(episodeInfo.getScore());
            }else{
                setUpdateVisibility(View.GONE);
            }
        }

        // The grade badge text is formatted the same way for single-episode and multi-episode
        // items.
        gradeText.setText(ScoreFormatter.format(episodeInfo.getScore()));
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

    @Override
    public void bind(AdInfo ad){
        prepareImageView(poster);
        // Only RoundedImageViewFixWHR posters get a fixed ratio; focus ring mode forces 1.0, and
        // any exception while reading the size or setting the ratio also falls back to 1.0.
        if (poster instanceof RoundedImageViewFixWHR){
            try {
                // The 1.0f factor forces float division: 300x200 gives 1.5, and with
                // trimWideHeight set, a wider-than-tall item uses the height minus 20, so 300/180
                // ≈ 1.67.
                float ratio = 1.0f*ad.getWidth()/ad.getHeight();
                if (MainApp.trimWideHeight && ad.getWidth() > ad.getHeight()){
                    ratio = 1.0f*ad.getWidth()/(ad.getHeight() - 20);
                }
                if (MainApp.focusRingMode){
                    ((RoundedImageViewFixWHR)poster).setWidthHeightRatio(1.0f);
                }else{
                    ((RoundedImageViewFixWHR)poster).setWidthHeightRatio(ratio);
                }
            }catch (Exception e){
                ((RoundedImageViewFixWHR)poster).setWidthHeightRatio(1.0f );
            }
        }

        try {
            setTitleColor(ad);
            loadBackground(ad);
            // The title is HTML from getClickUrl; selecting the view is what a marquee ellipsize
            // needs before it scrolls.
            titleText.setText(Html.fromHtml(ad.getClickUrl()));
            titleText.setSelected(true);
            updateEpisodeInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setFocusState(boolean focused){
        if (null == titleText)
            return;

        // Focused tiles allow two title lines, and unfocused tiles allow one.
        titleText.setLines(focused ? 2 : 1);
        if (focused){
            if (MainApp.focusRingMode){
                // The poster is made focusable on focus in ring mode and is not reset on unfocus.
                poster.setFocusable(true);
                poster.setBackground(UiUtils.createRingDrawable(Color.parseColor("#DF2109"), 6));
            }
        }else {
            if (MainApp.focusRingMode){
                // Both branches replace the poster's background, including any solid color that
                // loadBackground set from the share URL.
                poster.setBackground(UiUtils.createRingDrawable(Color.parseColor("#00000000"), 0));
            }
        }
    }
}
