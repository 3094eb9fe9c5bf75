/*
 * Shows one video album on a TV screen: title, summary, favourite icon, episode list,
 * related-album list and an embedded player. onCreate reads the starting media from the intent,
 * and populateViews fills the views from the current media. populateViews also reuses or builds
 * the album's episode adapter and builds the related list once. It then calls setupPlayer, which
 * swaps in a new player fragment and passes it the media and play record through the intent
 * bundle. Picking a related album takes it from mediaCache or loads it through VideoInfoLoader,
 * and setMedia then reruns populateViews. D-pad keys move focus between the player and the two
 * lists, and the player animates between the placeholder area and the whole layout.
 */
package android.media.ViviTV.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.fragmens.VodPlayFragment;
import android.media.ViviTV.model.persistent.VodRecode;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterViewUtils;
import unnamed.EpisodeListAdapter;
import unnamed.ToastUtil;
import unnamed.RelatedAlbumAdapter;
import unnamed.SelectableAdapter;
import unnamed.VideoDetailInfo;
import unnamed.VideoInfoLoader;
import unnamed.VodRecodeManager;

public class VideoAlbumActivityV2
        extends BaseActivity
        implements AdapterView.OnItemClickListener, View.OnClickListener, VodPlayFragment.PlaybackCallback, View.OnKeyListener,
                   AdapterView.OnItemSelectedListener {

    public FrameLayout           playerContainer;
    public RelativeLayout        playerPlaceholder;
    public RelativeLayout        mainLayout;
    public TextView              nameView;
    public ListView              episodeList;
    public EpisodeListAdapter        episodeAdapter;
    public VodPlayFragment       playerFragment;
    public VideoDetailInfo       initialMedia;
    public VideoDetailInfo       media;
    public ImageView             vipMarkView;
    public ImageView             favIcon;
    public ListView              recommendList;
    public TextView              summaryView;
    /**
     * Albums loaded by fetchMedia, keyed by album id and read by onRecommendSelected; the starting
     * album is never put here, so picking it again in the related list loads it anew.
     */
    public SparseArray<VideoDetailInfo> mediaCache   = new SparseArray<>();
    /**
     * Holds the same adapter instance per album id, so returning to an album restores whatever
     * episode selection that adapter still holds.
     */
    public SparseArray<EpisodeListAdapter> adapterCache = new SparseArray<>();
    /**
     * Only the most recent uncached pick is kept; a newer pick overwrites it before the posted
     * runnable runs.
     */
    public VideoDetailInfo.AlbumInfo pendingItem;
    // Loads the album that was picked in the recommend list and is not cached yet
    public Runnable              pendingSelectRunnable = new Runnable() {
        @Override
        public void run() {
            if (pendingItem == null) {
                return;
            }
            fetchMedia(pendingItem);
        }
    };

    /**
     * Both initialMedia and media come from the "media" entry of the "VODEXTRA" bundle; with no
     * bundle, media stays null and onCreate finishes the activity.
     */
    private void readMediaFromIntent() {
        Bundle bundle = getIntent().getBundleExtra("VODEXTRA");
        if (bundle == null) {
            return;
        }
        initialMedia = media = (VideoDetailInfo) bundle.get("media");
    }

    /**
     * Looks the attribute up through the current theme and loads the resource it points to; an
     * attribute the theme does not define yields an empty BitmapDrawable instead of failing.
     */
    private Drawable resolveThemeDrawable(int attr) {
        TypedValue value = new TypedValue();
        Resources.Theme theme = getTheme();
        if (!theme.resolveAttribute(attr, value, true)) {
            return new BitmapDrawable();
        }
        return getResources().getDrawable(value.resourceId);
    }

    /**
     * Runs on every populateViews call, so each album switch creates a fresh fragment rather than
     * reusing the old one.
     */
    private final void setupPlayer() {
        VodPlayFragment oldPlayer = playerFragment;
        VodRecode record = getPlayRecord();
        // The saved episode is restored only when it fits the current adapter; for example a
        // record at episode 12 with 10 episodes leaves the selection as it was.
        if (record.getEpisodeIndex() >= 0 && record.getEpisodeIndex() < episodeAdapter.getCount()) {
            episodeAdapter.selectPosition(record.getEpisodeIndex());
            episodeList.setSelection(record.getEpisodeIndex());
        }
        Bundle extra = new Bundle();
        extra.putSerializable("media", media);
        extra.putSerializable("playinfo", record);
        // The media and play record replace the VODEXTRA bundle in the activity intent,
        // overwriting the bundle readMediaFromIntent read at start.
        getIntent().putExtra("VODEXTRA", extra);
        playerFragment = new VodPlayFragment();
        // The embedded player starts without autoplay; togglePlayerSize turns autoplay on only
        // after expanding to full screen.
        playerFragment.setAutoPlay(false);
        playerFragment.setPausedByUser(false);
        playerFragment.setIntroSkipSeconds(1);
        playerFragment.setFallbackIndex(1);
        playerFragment.setPlaybackCallback(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Removing the old fragment in the same transaction as the add keeps a single player in
        // the container.
        if (oldPlayer != null) {
            transaction.remove(oldPlayer);
        }
        transaction.add(R.id.fl_vod_player_fragment_container_layout_activity_video_album, playerFragment);
        // commitAllowingStateLoss() does not throw once the activity state has been saved, so a
        // media switch at that point still attaches the new player.
        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    /**
     * Called from onCreate and from setMedia on each album switch; it returns early while media is
     * null.
     */
    private void populateViews() {
        if (media == null) {
            return;
        }
        nameView.setText(media.title);
        if (TextUtils.isEmpty(media.getUpdateInfo())) {
            summaryView.setText(R.string.has_no_summary);
        } else {
            summaryView.setText(media.getUpdateInfo());
        }
        // The icon shows the selected state when a type-5 record, the kind toggleFavorite writes,
        // exists for this album.
        favIcon.setImageDrawable(resolveThemeDrawable(VodRecodeManager.getInstance(this).findRecord(media.id, 5) != null ?
                R.attr.drawableAlbumV2FavSelected : R.attr.drawableAlbumV2Fav));
        // Episode adapters are cached per album id
        episodeAdapter = adapterCache.indexOfKey(media.getId()) >= 0 ?
                adapterCache.get(media.getId()) :
                media.getSeasonList().get(0).getFiles().size() > 1 ?
                        new EpisodeListAdapter(this, media.getSeasonList().get(0).getFiles(), true) :
                        new EpisodeListAdapter(this, media);
        // An uncached adapter is built from the first season's files when that season has more
        // than one file, otherwise from the media itself, so media needs at least one season here.
        adapterCache.put(media.getId(), episodeAdapter);
        episodeList.setAdapter(episodeAdapter);
        episodeList.setOnItemClickListener(this);
        // The related list is built only for the first album shown; later switches keep it, so it
        // keeps listing the starting album's tags.
        if (recommendList.getAdapter() == null) {
            List<VideoDetailInfo.AlbumInfo> related = media.getTagInfoList();
            if (related == null) {
                related = new ArrayList<>();
            }
            // The current album is inserted at position 0 and preselected, so choosing row 0
            // returns to the album the activity opened with.
            related.add(0, new VideoDetailInfo.AlbumInfo(media.getId(), media.getTitle()));
            SelectableAdapter albumAdapter = new RelatedAlbumAdapter(this, related);
            albumAdapter.selectPosition(0);
            recommendList.setAdapter(albumAdapter);
            recommendList.setOnItemSelectedListener(this);
        }

        // The player is rebuilt for the new media before focus is posted to the related list.
        setupPlayer();
        requestRecommendFocus();
    }

    /**
     * Placeholder bounds are known only after layout, so a one-shot global layout listener copies
     * its position and size into the player container's margins. It then removes itself so later
     * layouts, such as animation frames, do not pull the player back.
     */
    private void alignPlayerToPlaceholder() {
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerContainer.getLayoutParams();
                params.leftMargin = playerPlaceholder.getLeft();
                params.topMargin = playerPlaceholder.getTop();
                params.width = playerPlaceholder.getMeasuredWidth();
                params.height = playerPlaceholder.getMeasuredHeight();
                playerContainer.setLayoutParams(params);
                mainLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * Compares measured sizes only, so while an animation is running the player counts as neither
     * full screen nor placeholder-sized until it reaches the full size.
     */
    private final boolean isPlayerFullScreen() {
        return playerContainer.getMeasuredHeight() == mainLayout.getMeasuredHeight() &&
                playerContainer.getMeasuredWidth() == mainLayout.getMeasuredWidth();
    }

    @Override
    public boolean isExitConfirmEnabled() {
        return !MainApp.exitConfirmDisabled;
    }

    @Deprecated
    private final void setIconBounds() {
        int width = getResources().getDimensionPixelSize(R.dimen.dimen_20dp_sw_320_dp);
        getResources().getDrawable(R.drawable.selector_icon_full_screen_album).setBounds(0, 0, width, width);
        getResources().getDrawable(R.drawable.selector_icon_add_fav_album).setBounds(0, 0, width, width);
    }

    /**
     * Adds a type-5 record when none exists for the album, otherwise deletes it, updating the icon
     * and toast text to match.
     */
    private void toggleFavorite() {
        if (media == null) {
            return;
        }
        VodRecodeManager historyManager = VodRecodeManager.getInstance(this);
        VodRecode favorite = historyManager.findRecord(media.id, 5);
        ToastUtil toast = new ToastUtil(this);
        if (favorite == null) {
            VodRecode newEntry = new VodRecode();
            newEntry.setVodId(media.getId());
            newEntry.setTitle(media.getTitle());
            newEntry.setBanben(TextUtils.isEmpty(media.version) ? "" : media.version);
            newEntry.setImgUrl(TextUtils.isEmpty(media.img) ? "" : media.img);
            newEntry.setType(5);
            newEntry.setVideoType(media.getVideoType());
            newEntry.setEpisodeCount(media.getEpisodeTotal());
            newEntry.setUpdateEpisodeCount(media.getUpdateEpisodeCount());
            newEntry.setMark(media.getMark());
            try {
                // A result of -1 from saveRecord is treated as failure, which leaves the icon and
                // toast text unchanged.
                if (!(historyManager.saveRecord(newEntry, true) == -1)) {
                    toast.setIconResource(R.drawable.toast_smile);
                    toast.setText(R.string.add_collect_success);
                    favIcon.setImageDrawable(resolveThemeDrawable(R.attr.drawableAlbumV2FavSelected));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                historyManager.deleteByVodAndType(media.id, 5, true);
                favIcon.setImageDrawable(resolveThemeDrawable(R.attr.drawableAlbumV2Fav));
                toast.setIconResource(R.drawable.toast_smile);
                toast.setText(R.string.add_collect_concel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        toast.show();
    }

    // Animates the player between the placeholder area and the whole layout
    private void togglePlayerSize() {
        // Returns without animating when the container has no layout params yet.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerContainer.getLayoutParams();
        if (params == null) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        final ValueAnimator widthAnimator = new ValueAnimator();
        final ValueAnimator heightAnimator = new ValueAnimator();
        final ValueAnimator leftAnimator = new ValueAnimator();
        final ValueAnimator topAnimator = new ValueAnimator();
        widthAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        widthAnimator.setDuration(200);
        // Only the width animator has an update listener; all four share duration, interpolator
        // and start, so the other three values read in it stay in step.
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                RelativeLayout.LayoutParams fullSize = (RelativeLayout.LayoutParams) playerContainer.getLayoutParams();
                fullSize.width = (int) widthAnimator.getAnimatedValue();
                fullSize.height = (int) heightAnimator.getAnimatedValue();
                // A frame with a negative width or height is skipped entirely, margins included.
                if (fullSize.height < 0 || fullSize.width < 0) {
                    return;
                }
                fullSize.leftMargin = (int) leftAnimator.getAnimatedValue();
                fullSize.topMargin = (int) topAnimator.getAnimatedValue();
                playerContainer.setLayoutParams(fullSize);
            }
        });
        heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        heightAnimator.setDuration(200);
        leftAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        leftAnimator.setDuration(200);
        topAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        topAnimator.setDuration(200);
        // The direction follows the current size. For example, with a 1920x1080 layout and a
        // placeholder at (100, 200) sized 800x450, expanding animates width from 800 to 1920 and
        // left from 100 to 0, while shrinking reverses both.
        final boolean fullScreen = !isPlayerFullScreen();
        final int savedLeft = fullScreen ? 0 : playerPlaceholder.getLeft();
        final int savedTop = fullScreen ? 0 : playerPlaceholder.getTop();
        final int savedWidth = fullScreen ? mainLayout.getMeasuredWidth() : playerPlaceholder.getMeasuredWidth();
        final int savedHeight = fullScreen ? mainLayout.getMeasuredHeight() : playerPlaceholder.getMeasuredHeight();
        // Each animator starts from the container's present measured size and position, so a
        // toggle pressed mid-way starts from where the player currently is.
        widthAnimator.setIntValues(playerContainer.getMeasuredWidth(), savedWidth);
        heightAnimator.setIntValues(playerContainer.getMeasuredHeight(), savedHeight);
        leftAnimator.setIntValues(playerContainer.getLeft(), savedLeft);
        topAnimator.setIntValues(playerContainer.getTop(), savedTop);

        animatorSet.playTogether(widthAnimator, heightAnimator, leftAnimator, topAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The end listener writes the exact targets so the final layout does not depend on
                // the value of the last animated frame.
                RelativeLayout.LayoutParams fullSize = (RelativeLayout.LayoutParams) playerContainer.getLayoutParams();
                fullSize.leftMargin = savedLeft;
                fullSize.topMargin = savedTop;
                fullSize.width = savedWidth;
                fullSize.height = savedHeight;
                playerContainer.setLayoutParams(fullSize);
                // After expanding, focus goes to the fragment's ad view and autoplay is enabled;
                // after shrinking, the container takes focus back and autoplay is disabled.
                if (fullScreen) {
                    playerFragment.requestAdFocus();
                    playerFragment.setAutoPlay(true);
                } else {
                    playerContainer.requestFocus();
                    playerFragment.setAutoPlay(false);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    /**
     * Marks the row, then shows the album directly when it is cached or schedules a load for it
     * otherwise.
     */
    public final void onRecommendSelected(int position) {
        SelectableAdapter adapter = recommendList.getAdapter() instanceof SelectableAdapter ?
                (SelectableAdapter) recommendList.getAdapter() :
                null;
        if (adapter != null) {
            adapter.selectPosition(position);
        }
        VideoDetailInfo.AlbumInfo item = (VideoDetailInfo.AlbumInfo) AdapterViewUtils.getItem(recommendList, position);
        VideoDetailInfo cached = mediaCache.get(item.getAlbumId());
        if (cached == null) {
            pendingItem = item;
            // Removing before posting means rapid picks leave one pending load, which runs on a
            // later pass of the message loop for the latest item.
            recommendList.removeCallbacks(pendingSelectRunnable);
            recommendList.post(pendingSelectRunnable);
            return;
        }
        setMedia(cached);
    }

    /**
     * Moves focus to the selected episode, or to the first visible row when none is selected;
     * returning false lets the key event continue when the list is empty or has no adapter.
     */
    public final boolean focusEpisodes() {
        if (episodeAdapter == null || episodeList.getCount() == 0) {
            return false;
        }
        int position = episodeAdapter.getSelectedPosition();
        if (position < 0) {
            position = episodeList.getFirstVisiblePosition();
        }
        if (position < 0) {
            return false;
        }
        episodeList.setSelection(position);
        episodeList.requestFocus();
        return true;
    }

    /**
     * Posted so focus is requested after the list has taken its new adapter and been laid out.
     */
    public final void requestRecommendFocus() {
        recommendList.post(new Runnable() {
            @Override
            public void run() {
                recommendList.requestFocus();
            }
        });
    }

    /**
     * Same as focusEpisodes but for the related list, and it returns false when the adapter is not
     * a SelectableAdapter.
     */
    public final boolean focusRecommend() {
        SelectableAdapter adapter = recommendList.getAdapter() instanceof SelectableAdapter ?
                (SelectableAdapter) recommendList.getAdapter() :
                null;
        if (adapter == null) {
            return false;
        }
        int position = adapter.getSelectedPosition();
        if (position < 0) {
            position = recommendList.getFirstVisiblePosition();
        }
        if (position < 0) {
            return false;
        }
        recommendList.setSelection(position);
        recommendList.requestFocus();
        return true;
    }


    /**
     * Player callback that keeps the list highlight in step with the playing episode; an index
     * outside the list is ignored.
     */
    @Override
    public void onEpisodeSelected(int index) {
        if (index >= 0 && index < episodeList.getCount()) {
            episodeAdapter.selectPosition(index);
            episodeList.setSelection(index);
        }
    }

    @Override
    public void onFullscreenChanged(boolean isFullscreen) {

    }

    @Override
    public void onDismissed() {

    }

    /**
     * On success the album is cached under its id and shown; a failure is ignored, so the current
     * album stays on screen.
     */
    public final void fetchMedia(VideoDetailInfo.AlbumInfo albumInfo) {
        final VideoInfoLoader.VideoInfoCallback callback = new VideoInfoLoader.VideoInfoCallback() {
            @Override
            public void onLoaded(VideoDetailInfo loadedMedia) {
                mediaCache.put(albumInfo.getAlbumId(), loadedMedia);
                setMedia(loadedMedia);
            }

            @Override
            public void onFailed() {
            }
        };
        VideoInfoLoader.load(this, albumInfo.getAlbumId(), false, callback);
    }

    @Deprecated
    public final void removeFavorite() {
        VodRecodeManager.getInstance(this)
                .hasRecord(media.id, 5);
    }

    /**
     * Returns the stored type-4 record for this album or, failing that, a new one starting at
     * source 0, episode 0 and position 0; the new record is not saved here.
     */
    public final VodRecode getPlayRecord() {
        VodRecode record = VodRecodeManager.getInstance(this).findRecord(media.id, 4);
        if (record == null) {
            record = new VodRecode();
            record.setVodId(media.getId());
            record.setTitle(media.getTitle());
            record.setBanben(TextUtils.isEmpty(media.version) ? "" : media.version);
            record.setImgUrl(TextUtils.isEmpty(media.img) ? "" : media.img);
            record.setType(4);
            record.setSourceIndex(0);
            record.setEpisodeIndex(0);
            record.setPositon(0);
            record.setVideoType(media.getVideoType());
            record.setEpisodeCount(media.getEpisodeTotal());
            record.setUpdateEpisodeCount(media.getUpdateEpisodeCount());
            record.setMark(media.getMark());
        }
        return record;
    }

    public final void setMedia(VideoDetailInfo media) {
        if (media == null) {
            return;
        }
        this.media = media;
        populateViews();
    }


    /**
     * Views and listeners are set up before the media is read, and the activity finishes at once
     * when the intent carries no media.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_video_album_wz_v2);
        mainLayout = (RelativeLayout) findViewById(R.id.rl_main_layout_activity_video_album);
        nameView = (TextView) findViewById(R.id.tv_album_name_layout_activity_video_album);
        episodeList = (ListView) findViewById(R.id.lv_album_layout_activity_video_album);
        episodeList.setOnKeyListener(this);
        playerPlaceholder = (RelativeLayout) findViewById(
                R.id.rl_vod_container_refer_layout_activity_video_album);
        playerContainer = (FrameLayout) findViewById(R.id.fl_vod_player_fragment_container_layout_activity_video_album);
        playerContainer.setOnKeyListener(this);
        playerContainer.setOnClickListener(this);
        vipMarkView = (ImageView) findViewById(R.id.iv_vip_mark_layout_video_album);
        recommendList = (ListView) findViewById(R.id.lv_recommend_album);
        recommendList.setOnItemClickListener(this);
        recommendList.setOnKeyListener(this);
        summaryView = (TextView) findViewById(R.id.tv_album_summary);
        favIcon = (ImageView) findViewById(R.id.iv_album_fav);
        favIcon.setOnClickListener(this);
        readMediaFromIntent();
        if (media == null) {
            finish();
            return;
        }
        populateViews();
        // The alignment listener is registered after the first populate and runs on the next
        // layout pass.
        alignPlayerToPlaceholder();
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_album_fav: {
                toggleFavorite();
                break;
            }

            // A click on the player container and a click on the full-screen button both toggle
            // the player size.
            case R.id.fl_vod_player_fragment_container_layout_activity_video_album:
            case R.id.btn_full_screen_layout_activity_video_album: {
                togglePlayerSize();
                break;
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == episodeList) {
            // An episode click tells the player to switch first and then moves the list highlight.
            playerFragment.switchEpisode(position);
            episodeAdapter.selectPosition(position);
        }else if(recommendList == parent){
            onRecommendSelected(position);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Only ACTION_DOWN is handled, and any other key or action returns false. From the player,
     * LEFT goes to episodes and RIGHT goes to the related list; from episodes, RIGHT returns to
     * the player and LEFT goes to the related list; from the related list, RIGHT goes to episodes.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (view == playerContainer) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                return focusEpisodes();
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                return focusRecommend();
            }
        } else if (view == episodeList) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                playerContainer.requestFocus();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                return focusRecommend();
            }
        } else if (view == recommendList) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                return focusEpisodes();
            }
        }
        return false;
    }

    /**
     * Back while the player fills the layout shrinks it and is consumed; otherwise Back goes to
     * the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isPlayerFullScreen()) {
                togglePlayerSize();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each time the activity becomes visible, the related list is put back on its first row, which
     * is the current album's entry when it was built.
     */
    @Override
    public void onStart() {
        super.onStart();
        recommendList.setSelection(0);
    }
}
