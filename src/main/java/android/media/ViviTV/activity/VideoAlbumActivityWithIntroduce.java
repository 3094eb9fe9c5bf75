/*
 * Fills an album detail screen: the base class gives it a layout through getContentLayoutId and
 * calls initSubclassViews, which binds the inherited media to a poster, score, year, area, actors,
 * director, introduction, VIP mark, optional ad image, favourite button and play count.
 * initSubclassViews reads media without a null check, so media must already be set when it runs.
 */
package android.media.ViviTV.activity;

import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import unnamed.BitmapSaver;
import unnamed.VodRecodeManager;

public class VideoAlbumActivityWithIntroduce
        extends VideoAlbumActivityBase {


    public ImageView posterView;
    public TextView  scoreView;
    public TextView  yearView;
    public TextView  placeView;
    public TextView  introduceView;
    public TextView  directorView;
    public TextView  actorsView;
    public TextView  playHeatView;

    public TextView vipMarkView;

    public Button   favButton2;
    public ImageView adsenseView;




    /**
     * Finds each detail view, then fills it from media; text fields fall back to a "no info"
     * string or an empty string.
     */
    @Override
    public void initSubclassViews() {

        posterView = (ImageView) findViewById(R.id.iv_poster_layout_activity_video_album_with_introduce);
        scoreView = (TextView) findViewById(R.id.tv_album_video_score);
        yearView = (TextView) findViewById(R.id.tv_album_release_year);
        placeView = (TextView) findViewById(R.id.tv_album_release_place);
        introduceView = (TextView) findViewById(R.id.tv_introduce_layout_activity_video_album_with_introduce);
        actorsView = (TextView) findViewById(R.id.tv_album_actors);
        playHeatView = (TextView) findViewById(R.id.tv_play_heat);
        vipMarkView = (TextView) findViewById(R.id.vip_mark_layout_type_details_item);
        directorView = (TextView) findViewById(R.id.tv_album_director);


        favButton2 = (Button) findViewById(R.id.btn_favorite);
        favButton2.setOnClickListener(this);




        // After the ad view is found, the poster loads the default image when media has no image
        // URL, otherwise the URL resized to the poster dimensions with the default image on error.
        adsenseView = (ImageView) findViewById(R.id.iv_adsense);

        (TextUtils.isEmpty(media.img) ? Picasso.with(this)
                .load(R.drawable.default_film_img) : Picasso.with(this)
                .load(media.img)
                .resizeDimen(R.dimen.dimen_70dp_sw_320_dp, R.dimen.dimen_98dp_sw_320_dp)
                .error(R.drawable.default_film_img)).into(posterView);
        scoreView.setText(media.getMark());
        // Only the first four characters (the year) are shown
        String year = TextUtils.isEmpty(media.year) ? "" : media.year;
        // For example "2019-05-01" becomes "2019"; a null or empty year shows as an empty string.
        if (!TextUtils.isEmpty(media.year) && media.year.length() > 4) {
            year = year.substring(0, 4);
        }
        yearView.setText(year);
        String area = TextUtils.isEmpty(media.area) ? "" : media.area;
        placeView.setText(area);


        String actorsName = TextUtils.isEmpty(media.getActorsName()) ?
                getString(R.string.details_no_info) :
                media.getActorsName();
        actorsView.setText(String.format("%s%s", getString(R.string.details_actors), actorsName));

        // The introduction label is followed by a full-width colon and then the text, or the "no
        // info" string.
        introduceView.setText(String.format("%s%s", getString(R.string.details_introduction), "\uff1a" + (TextUtils.isEmpty(media.info) ? getString(R.string.details_no_info) : media.info)));
        // The VIP mark is shown only for video type 3.
        vipMarkView.setVisibility(media.getVideoType() == 3 ? View.VISIBLE : View.GONE);

        String director = TextUtils.isEmpty(media.getDirector()) ?
                getString(R.string.details_no_info) :
                media.getDirector();
        directorView.setText(String.format("%s%s", getString(R.string.details_director), director));
        // A global app flag hides the director and actors lines after they have been filled.
        if (MainApp.hideActorsAndDirector) {
            directorView.setVisibility(View.GONE);
            actorsView.setVisibility(View.GONE);
        }

        // The ad image is made visible only when a subscribe image URL is present; otherwise its
        // visibility from the layout is left alone.
        if (media.getSubscribeImgUrl() != null && !media.getSubscribeImgUrl().isEmpty()) {
            adsenseView.setVisibility(View.VISIBLE);
            Picasso.with(this).load(media.getSubscribeImgUrl()).error(R.drawable.default_film_img)
                    .into(adsenseView);
        }
        favButton2.setEnabled(true);
        Drawable favIcon = BitmapSaver
                .getScaledDrawable(this, R.drawable.ic_fav, R.dimen.dimen_12dp_sw_320_dp);

        favButton2.setCompoundDrawables(null, favIcon, null, null);
        // The button text follows whether a type-5 record exists for the album id.
        boolean hasFavorite = VodRecodeManager.getInstance(this)
                .hasRecord(media.id, 5);
        favButton2.setText(getString(hasFavorite ? R.string.details_cancel_fav : R.string.details_add_fav));
        // The play count is shown only when the global flag allows it, prefixed by the playback
        // volume label.
        if (MainApp.showPlayCount) {
            playHeatView.setVisibility(View.VISIBLE);
            playHeatView.setText(getString(R.string.playback_volume) + media.getPlayCount());
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_activity_video_album_with_introduce;
    }


    @Override
    public void onDismissed() {
    }

}
