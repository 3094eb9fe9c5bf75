/*
 * Binds a home tile: an image with an optional solid background colour, plus a grade label and an
 * episode-update label for series. bind first tries the agent image and stops there if that
 * request starts. Otherwise bindImage sets the picture, and bindEpisodeInfo fills the labels from
 * the episodeInfo state held by the base class.
 */
package android.media.ViviTV.viewholders;

import android.graphics.Color;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageViewFixWHR;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import unnamed.AdInfo;
import unnamed.ScoreFormatter;
import unnamed.AgentAdManager;
import unnamed.UiUtils;

public class ViewHolderImage extends BaseHomeRecyclerViewHolder {

	public static final String AGENT_IMG_AD = "agentImgAd";
    /**
     * A report URL starting with this prefix marks an item whose picture comes from AgentAdManager
     * rather than from the item's own image URL.
     */
    public static final String AGENT_IMG_AD_URL = "ott://" + AGENT_IMG_AD;
	public static final String LINK_KEY = "link";

	public RoundedImageViewFixWHR imageView;

	public TextView gradeText;
	public TextView updateText;
	public View gradientShade;

	public ViewHolderImage(View containerView) {
		super(containerView);

		this.imageView = (RoundedImageViewFixWHR) containerView.findViewById(R.id.iv_main_layout_home_item_image_view);
		imageView.setCornerRadiusDimen(MainApp.useSmallCorners ? R.dimen.dimen_1dp_sw_320_dp : R.dimen.dimen_4dp_sw_320_dp);
		this.gradeText = (TextView) containerView.findViewById(R.id.tv_grade_layout_home_item_teleplay_with_btm_text);
		this.updateText = (TextView) containerView.findViewById(R.id.tv_update_set_layout_home_item_teleplay_with_btm_text);
		gradientShade = containerView.findViewById(R.id.ivs_gradient_shade);
	}

	@Override
	public void bind(AdInfo item) {
		prepareImageView(imageView);

		if (tryLoadAgentImage(item))
			return;

		try {
			bindImage(item);
		} catch (Exception e) {
			e.printStackTrace();
		}
		bindEpisodeInfo();
	}

	/**
	 * Returns true only when the agent image request was started. A null item, a report URL
	 * without the prefix, an empty agent URL or any exception gives false, and bind then goes on
	 * to the normal image.
	 */
	public final boolean tryLoadAgentImage(AdInfo item) {
		if (item == null)
			return false;
        if (!TextUtils.isEmpty(item.getReportUrl())
                && item.getReportUrl().startsWith(AGENT_IMG_AD_URL)) {
            try {
                String imgUrl = AgentAdManager.getInstance().getImageUrl();
                if (TextUtils.isEmpty(imgUrl))
                    return false;
                RequestCreator rc = Picasso.with(imageView.getContext()).load(imgUrl);
                setupImageRequest(imageView, item, false, rc);
                rc.transform(imageRequestOption)
                        .error(R.drawable.drawable_bg_black_half_transparent)
                        .into(this.imageView);
                return true;
            } catch (Exception err) {
                return false;
            }
        }
        return false;
    }

	public final void bindImage(AdInfo item) {
		// Background and image are cleared first, so a recycled view does not show the previous
		// item's picture while the new one loads.
		imageView.setBackgroundColor(Color.TRANSPARENT);
		imageView.setImageResource(R.drawable.drawable_transparent);
		if (!TextUtils.isEmpty(item.getImageUrl())) {
			RequestCreator rc = Picasso.with(imageView.getContext()).load(item.getImageUrl());
			setupImageRequestWithContext(imageView.getContext(), item, false, rc);
			rc.transform(imageRequestOption)
					.error(R.drawable.drawable_bg_black_half_transparent)
					.into(this.imageView);
		}
		// The share URL is parsed as a colour string. A bad value throws, and bind's catch then
		// handles it before bindEpisodeInfo runs.
		if (!TextUtils.isEmpty(item.getShareUrl())) {
			imageView.setBackground(UiUtils.createSolidDrawable(Color.parseColor(item.getShareUrl()), 0x06));
		}
		// The black placeholder is used only when neither an image URL nor a colour string is
		// given.
		if (TextUtils.isEmpty(item.getImageUrl()) && TextUtils.isEmpty(item.getShareUrl()))
			imageView.setImageResource(R.drawable.drawable_bg_black_half_transparent);
	}

	public final void bindEpisodeInfo() {
		if (episodeInfo == null) {
			return;
		}
		// A tile counts as a series only with a positive episode total and a non-null score.
		// Otherwise the shade and grade are hidden, and the update label is already hidden above.
		final boolean isTelePlay = episodeInfo.getTotalEpisodes() > 0 && episodeInfo.getScore() != null;
		gradientShade.setVisibility(isTelePlay ? View.VISIBLE : View.GONE);
		gradeText.setVisibility(isTelePlay ? View.VISIBLE : View.GONE);
		setUpdateTextVisibility(View.GONE);
		if (!isTelePlay) {
			return;
		}

		try {
			// Example: 20 of 20 episodes shows the complete text with 20. 12 of 20, or 25 of 20,
			// shows the update text with the updated count. A total of 1 shows neither label, but
			// the grade is still set.
			if (episodeInfo.getTotalEpisodes() > 1 && episodeInfo.getTotalEpisodes() == episodeInfo.getUpdatedEpisodes()) {
				setUpdateTextVisibility(View.VISIBLE);
				updateText.setText(String.format(updateText.getContext().getString(R.string.complete),
						episodeInfo.getUpdatedEpisodes()));
			} else if (episodeInfo.getTotalEpisodes() > 1
					&& (episodeInfo.getTotalEpisodes() > episodeInfo.getUpdatedEpisodes()
					|| episodeInfo.getTotalEpisodes() < episodeInfo.getUpdatedEpisodes())) {
				setUpdateTextVisibility(View.VISIBLE);
				updateText.setText(String.format(updateText.getContext().getString(R.string.update_to_drama_series),
						episodeInfo.getUpdatedEpisodes()));
			}
			gradeText.setText(ScoreFormatter.format(episodeInfo.getScore()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setUpdateTextVisibility(int visibility){
		updateText.setVisibility(visibility);
	}
}
