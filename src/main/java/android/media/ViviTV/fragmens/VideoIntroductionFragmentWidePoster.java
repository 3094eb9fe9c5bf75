/*
 * Shows a video's introduction with a wide poster, a play button and a favorite button. setupViews
 * wires both buttons to onClick and sets the favorite label from whether a kind-1 record exists
 * for videoInfo, then bindExtraInfo loads the wide poster with a default banner fallback. onResume
 * caches the kind-3 record, and the play button hands it to VideoDetailsFragmentActivity.start.
 * The favorite button toggles the kind-1 record and relabels itself. Focus goes to the play button
 * both in loadContent and in onSlaveFocused.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.model.persistent.VodRecode;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import unnamed.VodRecodeManager;

public class VideoIntroductionFragmentWidePoster extends BaseVideoIntroductionFragment implements View.OnClickListener {
    public ImageView posterImage;
    public ImageButton playButton;
    public Button favoriteButton;
    /**
     * Kind-3 record for videoInfo, reloaded in onResume; null until then or when none exists, and
     * passed as-is to the player activity.
     */
    public VodRecode recode;
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video_introduction_fragment_wide_poster;
    }

    @Override
    public void setupViews(View contentView) {
        posterImage = (ImageView) contentView.findViewById(R.id.iv_source);
        playButton = (ImageButton) contentView.findViewById(R.id.ib_play_video_intro_wide_poster);
        favoriteButton = (Button) contentView.findViewById(R.id.btn_favorite_video_intro_wide_poster);
        playButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        // Reads videoInfo.id, so videoInfo must be set before setupViews runs.
        updateFavoriteLabel();
    }

    @Override
    public void bindExtraInfo() {
       // The iv_source image is shown only when the source is exactly "y"; a null source hides it,
       // because the constant is the receiver of equals.
       if ("y".equals(videoInfo.getSource())) {
           posterImage.setVisibility(View.VISIBLE);
       } else {
           posterImage.setVisibility(View.GONE);
       }
        // The poster goes into the inherited posterView, not posterImage. An empty or null URL
        // loads the default banner directly, while a non-empty URL falls back to the same banner
        // if loading fails.
        String posterUrl = videoInfo.getWidePosterUrl();
        RequestCreator creator;
        if (TextUtils.isEmpty(posterUrl)) {
            creator = Picasso.with(getActivity()).load(R.drawable.ic_banner_default);
        } else {
            creator = Picasso.with(getActivity()).load(posterUrl).error(R.drawable.ic_banner_default);
        }
        creator.into(posterView);
    }

    /**
     * The label follows whether VodRecodeManager holds a kind-1 record for videoInfo.id: the
     * cancel text when it does, the add text otherwise.
     */
    private final void updateFavoriteLabel() {
        VodRecodeManager manager = VodRecodeManager.getInstance(getActivity());
        TextView btnFav = favoriteButton;
        if (manager.hasRecord(videoInfo.id, 1)) {
            btnFav.setText(getString(R.string.details_cancel_fav));
        } else {
            btnFav.setText(getString(R.string.details_add_fav));
        }
    }

    @Override
    public void loadContent() {
        playButton.requestFocus();
    }

    @Override
    public boolean isPosterHidden() {
        return true;
    }

    @Override
    public void onClick(View syncV) {
        if (syncV == playButton) {
            // Both branches pass the cached record, so the activity receives null when onResume
            // found none.
            if (recode != null) {
                VideoDetailsFragmentActivity.start(getActivity(), videoInfo, 0, recode);
            } else {
                VideoDetailsFragmentActivity.start(getActivity(), videoInfo, 0, null);
            }
        } else if (syncV == favoriteButton) {
            // The record is toggled before the label is refreshed, so updateFavoriteLabel reads
            // the new state.
            VideoDetailsFragmentActivity.toggleRecord(getActivity(), videoInfo, 1, favoriteButton);
            updateFavoriteLabel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoInfo != null) {
            // Refreshed on every resume, so returning from playback picks up the latest record. It
            // stays null if videoInfo is not yet set.
            recode = VodRecodeManager.getInstance(getActivity()).findRecord(videoInfo.getId(), 3);
        }
    }

    @Override
    public void onSlaveFocused() {
        playButton.requestFocus();
    }
}
