/*
 * Album detail screen built on VideoAlbumActivityBase, which calls initSubclassViews,
 * getContentLayoutId and onDismissed. initSubclassViews finds the tag and recommendation views,
 * then fills the recommendation row from media.tagInfoList. Each recommended album becomes an
 * inflated poster card with its name, an image loaded by Picasso, and the album stored as the view
 * tag. A click on any poster goes through one shared listener, which reads that tag and opens the
 * album with ActivityNavigator.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import unnamed.ActivityNavigator;
import unnamed.AlbumType;
import unnamed.VideoDetailInfo;

public class VideoAlbumActivity extends VideoAlbumActivityBase {

    public RelativeLayout tagsContainer;
    public TextView tagsView;
    public LinearLayout recommendContainer;
    public TextView noRecommendView;

    @Override
    public void initSubclassViews() {
        tagsContainer = (RelativeLayout)
                findViewById(R.id.rl_tags_container_layout_activity_video_album);
        tagsView = (TextView) findViewById(R.id.tv_tags_layout_activity_video_album);
        recommendContainer = (LinearLayout)
                findViewById(R.id.ll_recommend_layout_activity_video_album);
        noRecommendView = (TextView)
                findViewById(R.id.tv_no_recommend_album_layout_activity_video_album);
        // Must run after the lookups above, because it writes into recommendContainer and
        // noRecommendView.
        populateRecommendations();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_activity_video_album;
    }

    @Override
    public void onDismissed() {}

    public final void populateRecommendations() {

        // A null list adds no cards and leaves the no-recommendation text as the layout set it.
        if (media.tagInfoList == null)
            return;

        // An empty list shows the no-recommendation text; any items hide it.
        noRecommendView.setVisibility(media.tagInfoList.size() > 0 ? View.GONE : View.VISIBLE);

        for (VideoDetailInfo.AlbumInfo recommend : media.tagInfoList) {
            // Inflated without a parent; its size and margins are given when it is added to the
            // container below.
            View contentView =  LayoutInflater.from(this).
                    inflate(R.layout.type_details_item, null);
            FrameLayout mainLayout = contentView.findViewById(R.id.fl_main_layout_type_details_item);
            ImageView videoPoster = contentView.findViewById(R.id.video_poster);
            TextView videoName = contentView.findViewById(R.id.video_name);

            // FOCUS_AFTER_DESCENDANTS lets the focusable poster inside take focus before its frame
            // does, so the selector background on the poster shows the D-pad highlight.
            mainLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

            videoPoster.setFocusable(true);
            videoPoster.setClickable(true);
            videoPoster.setBackgroundResource(
                    R.drawable.selector_bg_recommend_layout_video_album);

            videoName.setText(recommend.getAlbumName());
            // Empty image URLs are skipped, leaving the poster's default look; fit() scales the
            // image to the view's size.
            if (!TextUtils.isEmpty(recommend.getAlbumImgUrl())) {
                Picasso.with(this).
                        load(recommend.getAlbumImgUrl()).
                        fit().into(videoPoster);
            }

            videoPoster.setOnClickListener(itemClickListener);
            // The tag holds the album, so the shared listener can tell which card was clicked.
            videoPoster.setTag(recommend);

            LinearLayout.LayoutParams contentViewParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);

            // Cards have a fixed 48dp-based width, wrapped height, and 4dp-based right and bottom
            // gaps between neighbours.
            contentViewParams.width = getResources().getDimensionPixelOffset(
                    R.dimen.dimen_48dp_sw_320_dp);
            contentViewParams.rightMargin = getResources().getDimensionPixelOffset(
                    R.dimen.dimen_4dp_sw_320_dp);
            contentViewParams.bottomMargin = getResources().getDimensionPixelOffset(
                    R.dimen.dimen_4dp_sw_320_dp);
            recommendContainer.addView(contentView, contentViewParams);
        }
    }

    public View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Views whose tag is not an AlbumInfo are ignored.
            VideoDetailInfo.AlbumInfo album = v.getTag() instanceof
                    VideoDetailInfo.AlbumInfo ? (VideoDetailInfo.AlbumInfo)v.getTag() : null;
            if(album == null)
                return;

            // The numeric album id is passed as a string and opened as AlbumType.ALBUM.
            String mediaId = String.valueOf(album.getAlbumId());
            ActivityNavigator navigator =
                    new ActivityNavigator(VideoAlbumActivity.this,
                            mediaId, true, AlbumType.ALBUM);
            navigator.navigate();
        }
    };
}
