/*
 * Shows a video album screen: it reads a VideoDetailInfo and an optional start index from the
 * "VODEXTRA" bundle, fills an episode list (plus a season list when there are several seasons),
 * restores the last play position from a VodRecodeManager record, and embeds a VodPlayFragment in
 * a frame laid over a reference container. The player frame is animated between that container's
 * bounds and the whole main layout. Full-screen state is never stored; it is derived each time by
 * comparing measured sizes. D-pad key listeners move focus between the player, season list and
 * episode list, and episode clicks switch playback in the fragment.
 */
package android.media.ViviTV.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.fragmens.VodPlayFragment;
import android.media.ViviTV.model.persistent.VodRecode;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import unnamed.EpisodeListAdapter;
import unnamed.SeasonInfo;
import unnamed.ToastUtil;
import unnamed.VideoDetailInfo;
import unnamed.VodRecodeManager;
import unnamed.QuarterlyListAdapter;
import unnamed.LanguageCodes;

/**
 * Subclasses supply the layout that is put into the bottom-left container, and finish their own
 * view setup in initSubclassViews. onCreate is final and calls that last, after the album data and
 * player fragment are in place, so a subclass cannot change this order.
 */
public abstract class VideoAlbumActivityBase extends BaseActivity implements
        android.widget.AdapterView.OnItemClickListener, View.OnClickListener, VodPlayFragment.PlaybackCallback, View.OnKeyListener, VodPlayFragment.ConditionChecker {


    public TextView albumName;
    public Button fullScreenButton;
    public Button favButton;
    public ListView albumList;
    public ListView quarterlyList;
    /**
     * Reference area for the windowed player; its left, top and measured size are the bounds
     * playerContainer is placed on and returns to.
     */
    public RelativeLayout vodContainer;
    /**
     * Holds the player fragment; its layout params are cast to RelativeLayout.LayoutParams and
     * rewritten directly, so its parent must be a RelativeLayout.
     */
    public FrameLayout playerContainer;
    /**
     * Its measured size is the full-screen target, and matching it is how isFullScreen decides the
     * current mode.
     */
    public RelativeLayout mainLayout;


    /**
     * -1 means no episode was requested; it is only used when no stored play record exists.
     */
    public int startIndex = -1;
    /**
     * Index into media's season list of the season whose files the episode adapter shows; set from
     * the saved season name or by a season click.
     */
    public int selectedQuarterly = 0;
    /**
     * True only with more than one season; selection then passes a per-season episode id instead
     * of -1 or 0.
     */
    public boolean multiQuarter = false;


    public ImageView vipMark;
    public RelativeLayout bottomContainer;

    public EpisodeListAdapter episodeAdapter;
    public QuarterlyListAdapter quarterlyAdapter;
    public VodPlayFragment vodPlayFragment;

    public VideoDetailInfo media;

    /**
     * Shared by the full-screen and favourite buttons: D-pad right moves focus into the episode
     * list, onto the selected episode if there is one.
     */
    public View.OnKeyListener buttonKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                int index = -1;
                if(episodeAdapter.getSelectedPosition() >= 0)
                    index = episodeAdapter.getSelectedPosition();

                else
                {
                    // no selected episode: jump to the middle of the visible range
                    int fIndx = albumList.getFirstVisiblePosition();
                    int lIndx = albumList.getLastVisiblePosition();
                    // For example, first visible 4 and last visible 10 give index 7.
                    index = (fIndx+lIndx)/2;
                }
                albumList.setSelection(index);
                albumList.requestFocus();
                // Consuming the key stops the default focus search from also moving focus.
                return true;
            }

            return false;
        }
    };

    /**
     * Leaves media null when the bundle is missing, which makes onCreate finish the activity;
     * startIndex stays -1 if no index was passed.
     */
    private void readIntentExtras() {
        Bundle argument = getIntent().getBundleExtra("VODEXTRA");

        if (argument == null)
            return;

        media = (VideoDetailInfo) argument.get("media");
        startIndex = argument.getInt("index", -1);
    }

    /**
     * 添加播放器 Fragment
     */
    private final void addPlayerFragment() {
        // Autoplay starts off for the small player; toggleFullScreen turns it on when entering
        // full screen and off again when leaving.
        vodPlayFragment = new VodPlayFragment();
        vodPlayFragment.setAutoPlay(false);
        vodPlayFragment.setPausedByUser(false);
        vodPlayFragment.setIntroSkipSeconds(1);
        vodPlayFragment.setFallbackIndex(1);
        vodPlayFragment.setPlaybackCallback(this);
        vodPlayFragment.setUseParentSize(true);
        vodPlayFragment.setShowControls(false);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fl_vod_player_fragment_container_layout_activity_video_album, vodPlayFragment);
        // Any exception from commit is caught and ignored, but vodPlayFragment keeps the new
        // instance either way.
        try {
            ft.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Enables the buttons, labels the favourite button, picks single- or multi-season list mode,
     * resolves the play record, restores the season and episode selection, writes media and record
     * back into the intent, and only then updates the title and adds the player fragment.
     */
    private void bindAlbumData() {
        if (media == null)
            return;

        fullScreenButton.setEnabled(true);
        favButton.setEnabled(true);

        // The label depends only on whether a type 5 record exists for this media id.
        if(VodRecodeManager.getInstance(this).hasRecord(media.id, 5))
            favButton.setText(getString(R.string.details_cancel_fav));

        else
            favButton.setText(getString(R.string.details_add_fav));


        int clickedQIndex = 0;
        List<SeasonInfo> list = media.getSeasonList();
        // With no season list or just one season, the episode adapter is built from the whole
        // media and the season list is hidden.
        if(list == null || media.getSeasonList().size() <= 1)
        {
            quarterlyList.setVisibility(View.GONE);
            episodeAdapter = new EpisodeListAdapter(this, media);
            albumList.setAdapter(episodeAdapter);
            albumList.setOnItemClickListener(this);
        }
        else
        {
            if(media.getSeasonList().size() > 1)
            {
                // several seasons: show the season list next to the episodes
                multiQuarter = true;
                // The first season's files are shown for now; a saved season name replaces them
                // further down.
                episodeAdapter = new EpisodeListAdapter(this, media.getSeasonList().get(0).getFiles(), true);
                albumList.setAdapter(episodeAdapter);
                albumList.setOnItemClickListener(this);

                quarterlyList.setVisibility(View.VISIBLE);

                quarterlyAdapter = new QuarterlyListAdapter(this, media.getSeasonList());
                quarterlyList.setAdapter(quarterlyAdapter);
                quarterlyList.setOnItemClickListener(quarterlyItemClickListener);
            }
        }

        /**
         * Latest play record of this media, or a new one starting at the requested index.
         */
        VodRecode playinfo = VodRecodeManager.getInstance(this).findRecord(media.id, 4);

        // A stored record takes precedence; startIndex is applied only to a freshly built record.
        if (playinfo == null)
        {
            playinfo = new VodRecode(media.getId(), media.getTitle(), media.getVersion(),
                    media.getImg(), 4, 0, 0, 0, media.getVideoType(),
                    media.getEpisodeTotal(), media.getUpdateEpisodeCount(), media.getMark());

            if (startIndex >= 0)
                playinfo.setEpisodeIndex(startIndex);
        }

        int selectIndex = playinfo.getEpisodeIndex();
        // The season is found by exact name match on the record's season name, falling back to 0
        // when the name is null or matches nothing. Example: seasons S1, S2, S3 with saved name S2
        // give index 1, and the episode list is refilled with S2's files.
        if(quarterlyAdapter != null && quarterlyAdapter.getCount() > 0)
         {
             String quarterlyname = playinfo.getQuarterlyName();
             int fIndx = 0;
             if(quarterlyname!=null)
             {
                 for(int i=0; i<media.getSeasonList().size();i++)
                 {
                     SeasonInfo seasonInfo = media.getSeasonList().get(i);
                     if(seasonInfo.getSeasonName().equals(quarterlyname))
                     {
                         fIndx = i;
                         break;
                     }
                 }
             }
             selectedQuarterly = fIndx;
             clickedQIndex =fIndx;

             List<SeasonInfo.SeasonFile> fList = media.getSeasonList().get(selectedQuarterly).getFiles();
             episodeAdapter.updateItems(fList);

             quarterlyList.setSelection(selectedQuarterly);
             quarterlyAdapter.selectPositionWithSub(selectedQuarterly, -1);
         }

         // The episode index is checked against the count after the season's files were loaded, so
         // an index of 12 in a 10-episode season selects nothing.
         if(selectIndex >=0 && selectIndex < episodeAdapter.getCount())
         {
             if(multiQuarter)
             {
                 List<SeasonInfo.SeasonFile>fList = media.getSeasonList().get(selectedQuarterly).getFiles();
                 episodeAdapter.selectPositionWithSub(selectIndex, fList.get(selectIndex).getFileId());
             }
             else
                 episodeAdapter.selectPositionWithSub(selectIndex, -1);
             albumList.setSelection(selectIndex);
         }
        /**
         * Store the media and its play record in the intent extras.
         */
        Bundle argument = new Bundle();
        argument.putSerializable("media", media);
        argument.putSerializable("playinfo", playinfo);
        getIntent().putExtra("VODEXTRA", argument);

        // clickedQIndex is 0 unless a season adapter exists; a negative selectIndex makes
        // updateTitle show the plain title.
        updateTitle(clickedQIndex, selectIndex);
        addPlayerFragment();

    }

    /**
     * Compares measured sizes of the player frame and the main layout; before the first measure
     * pass both are 0, so this reports full screen.
     */
    private final boolean isFullScreen()
    {
        return this.playerContainer.getMeasuredHeight() == mainLayout.getMeasuredHeight()
                && this.playerContainer.getMeasuredWidth() == mainLayout.getMeasuredWidth();
    }

    /**
     * Only swaps the visible episode list and passes the season name to the fragment; the playing
     * episode and the episode selection are left as they are.
     */
    public AdapterView.OnItemClickListener quarterlyItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            selectedQuarterly = position;
            SeasonInfo season = media.getSeasonList().get(selectedQuarterly);
            episodeAdapter.updateItems(season.getFiles());
            vodPlayFragment.setQuarterlyName(season.getSeasonName());
        }
    };

    /**
     * Called by the player fragment; positions outside the episode list are ignored, and the sub
     * id is 0 for single-season media.
     */
    @Override
    public void onEpisodeSelected(int position)
    {

        if (position < 0 || position >= this.albumList.getCount())
            return;

        this.episodeAdapter.selectPositionWithSub(position,  multiQuarter? media.getEpisodeId(selectedQuarterly, position):0);
        this.albumList.setSelection(position);

    }

    /**
     * Toggles only when the fragment's reported mode differs from the current layout; passing
     * false means a pending ad blocks the change.
     */
    @Override
    public void onFullscreenChanged(boolean fullscreen) {
        if(isFullScreen() == fullscreen)
            return;

        toggleFullScreen(false);
    }
    /**
     * Inflates the subclass layout without a parent, then adds it filling bottomContainer; on
     * failure the trace is printed and the screen goes on without it.
     */
    public final void inflateContentLayout() {
        int layoutId = getContentLayoutId();
        try {
            View rootView = LayoutInflater.from(this).inflate(layoutId, null);
            RelativeLayout.LayoutParams lp =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            bottomContainer.addView(rootView, lp);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
    /**
     * A one-shot layout listener copies vodContainer's position and size into the player frame
     * once real measurements exist, then removes itself so later layout passes do not pull a
     * full-screen player back.
     */
    public final void syncPlayerLayout() {
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        LayoutParams params = (LayoutParams) playerContainer
                                .getLayoutParams();
                        params.leftMargin = vodContainer.getLeft();
                        params.topMargin = vodContainer.getTop();
                        params.width = vodContainer.getMeasuredWidth();
                        params.height = vodContainer.getMeasuredHeight();

                        playerContainer.setLayoutParams(params);
                        mainLayout.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                    }
                });
    }

    public final void setAlbumName(String name) {
        albumName.setText(name);
    }
    /**
     * setCompoundDrawables draws nothing without bounds, so both icons get an explicit square size
     * from the dimension resource.
     */
    public final void applyButtonIcons() {
        int size = getResources().getDimensionPixelSize(
                R.dimen.dimen_20dp_sw_320_dp);

        Drawable drawable4Screen = getResources().getDrawable(
                R.drawable.selector_icon_full_screen_album);
        drawable4Screen.setBounds(0, 0, size, size);
        fullScreenButton.setCompoundDrawables(drawable4Screen, null, null, null);

        Drawable drawable4Fav = getResources().getDrawable(
                R.drawable.selector_icon_add_fav_album);
        drawable4Fav.setBounds(0, 0, size, size);
        favButton.setCompoundDrawables(drawable4Fav, null, null, null);
    }

    /**
     * A negative index shows only the media title; otherwise the episode name is appended unless a
     * title-only language setting is active or the season index is out of range. Example: title
     * "Foo", season 0, episode 2 gives "Foo-" followed by that episode's name.
     */
    public final void updateTitle(int quarterlyIndex, int episodeIndex)
    {
        if(quarterlyIndex < 0 || episodeIndex < 0)
        {
            albumName.setText(media.title);
        }
        else
        {
            String albumNameStr = media.title;
            if (MainApp.getLanguageId() != LanguageCodes.TITLE_ONLY && MainApp.contentLanguage != LanguageCodes.TITLE_ONLY_CONTENT
                    && media.getSeasonList() != null && media.getSeasonList().size() > quarterlyIndex)
            {
                String epName = media.getEpisodeName(quarterlyIndex, episodeIndex);

                albumNameStr = media.title + "-" + epName;
            }

            setAlbumName(albumNameStr);
        }
    }

    /**
     * Adds a type 5 record when none exists, otherwise deletes those records, updating the button
     * label to match; the toast is shown on every path, including when saving returns -1.
     */
    public final void toggleFavorite()
    {
        if(media == null)
            return;
        VodRecodeManager mgr = VodRecodeManager.getInstance(this);
        VodRecode record = mgr.findRecord(media.id, 5);
        ToastUtil toastUtil = new ToastUtil(this);
        if (record == null)
        {
            record = new VodRecode(media.getId(), media.getTitle(), media.getVersion(),
                    media.getImg(), 5, media.getVideoType(), media.getEpisodeTotal(),
                    media.getMark(), media.getUpdateEpisodeCount());

            try {
                long rst = mgr.saveRecord(record, true);
                // A result of -1 is treated as failure, so the label and toast text are left
                // unchanged.
                if(rst != -1)
                {
                    toastUtil.setIcon(R.drawable.toast_smile);
                    toastUtil.setText(R.string.add_collect_success);
                    favButton.setText(R.string.details_cancel_fav);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else
        {   //mark has been added before,then cancel
            try
            {
                mgr.deleteByVodAndType(media.id,
                        5, true);

                favButton.setText(R.string.details_add_fav);
                toastUtil.setIcon(R.drawable.toast_smile);
                toastUtil.setText(R.string.add_collect_concel);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        toastUtil.show();
    }

    /**
     * Unless hideADFirst is true, nothing happens while the fragment has a pending ad. Otherwise
     * it animates width, height, left and top together over 200 ms, from the frame's current
     * bounds to the other mode's bounds.
     */
    public final void toggleFullScreen(boolean hideADFirst)
    {
        if(vodPlayFragment != null && vodPlayFragment.hasPendingAd() && !hideADFirst) {
            return;
        }

            LayoutParams params = (LayoutParams) this.playerContainer.getLayoutParams();

            if (params == null) {
                return;
            }

            AnimatorSet animatorSet = new AnimatorSet();
            ValueAnimator widthAnim = new ValueAnimator();
            ValueAnimator heightAnim = new ValueAnimator();
            ValueAnimator leftAnim = new ValueAnimator();
            ValueAnimator topAnim = new ValueAnimator();

            widthAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            widthAnim.setDuration(200);

            // Only the width animator has an update listener; it reads the other three animators'
            // current values, which stay in step because all four share duration, interpolator and
            // start. A negative size stops the update before the margins are changed.
            widthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    LayoutParams params = (LayoutParams) playerContainer.getLayoutParams();
                    params.width = (Integer) widthAnim.getAnimatedValue();
                    params.height = (Integer) heightAnim.getAnimatedValue();
                    if(params.height < 0 || params.width < 0)
                        return;

                    params.leftMargin = (Integer) leftAnim.getAnimatedValue();
                    params.topMargin = (Integer) topAnim.getAnimatedValue();

                    playerContainer.setLayoutParams(params);
                }
            });
            heightAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            heightAnim.setDuration(200);

            leftAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            leftAnim.setDuration(200);

            topAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            topAnim.setDuration(200);

            int left, top, width, height;
            // The direction is fixed at start: full screen targets the main layout at the origin,
            // windowed targets vodContainer's bounds.
            final boolean goingFullScreen = !isFullScreen();

            if (goingFullScreen) {
                left = 0;
                top = 0;
                width = this.mainLayout.getMeasuredWidth();
                height = this.mainLayout.getMeasuredHeight();
            } else {
                left = this.vodContainer.getLeft();
                top = this.vodContainer.getTop();
                width = this.vodContainer.getMeasuredWidth();
                height = this.vodContainer.getMeasuredHeight();
            }

            widthAnim.setIntValues(playerContainer.getMeasuredWidth(), width);
            heightAnim.setIntValues(playerContainer.getMeasuredHeight(), height);
            leftAnim.setIntValues(playerContainer.getLeft(), left);
            topAnim.setIntValues(playerContainer.getTop(), top);

            animatorSet.playTogether(widthAnim, heightAnim, leftAnim, topAnim);

            final int endLeft = left;
            final int endTop = top;
            final int endWidth = width;
            final int endHeight = height;

            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                // The end values are applied exactly, since the last update frame may not land on
                // them. Then focus and autoplay follow the new mode, and the final size is passed
                // to the fragment.
                @Override
                public void onAnimationEnd(Animator animation) {
                    LayoutParams params = (LayoutParams) playerContainer.getLayoutParams();
                    params.leftMargin = endLeft;
                    params.topMargin = endTop;
                    params.width = endWidth;
                    params.height = endHeight;
                    playerContainer.setLayoutParams(params);

                    if (goingFullScreen) {
                        vodPlayFragment.requestAdFocus();
                        vodPlayFragment.setAutoPlay(true);
                    } else {
                        playerContainer.requestFocus();
                        vodPlayFragment.setAutoPlay(false);
                    }



                    vodPlayFragment.updateLayoutForSize(endWidth, endHeight);


                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            animatorSet.start();

    }

    @Override
    public boolean isExitConfirmEnabled() {
        return !MainApp.exitConfirmDisabled;
    }

    /**
     * Always allows the fragment to proceed.
     */
    @Override
    public boolean canProceed() {
        return true;
    }
    public abstract void initSubclassViews();


    public abstract int getContentLayoutId();
    /**
     * The favourite button and btn_favorite both go through
     * VideoDetailsFragmentActivity.toggleRecord with record type 5; the full-screen button or a
     * click on the player frame toggles full screen, which a pending ad blocks.
     */
    @Override
    public void onClick(View v) {

        int btnId = v.getId();

        if(btnId == this.favButton.getId())
        {
            VideoDetailsFragmentActivity.toggleRecord(this, media, 5, favButton);
        }
        else if(btnId == this.fullScreenButton.getId() || R.id.fl_vod_player_fragment_container_layout_activity_video_album == btnId)
            toggleFullScreen(false);
        else if (btnId == R.id.btn_favorite)
        {
            VideoDetailsFragmentActivity.toggleRecord(this, media, 5, (TextView)findViewById(R.id.btn_favorite));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.layout_activity_video_album_base);

        this.mainLayout = (RelativeLayout) findViewById(R.id.rl_main_layout_activity_video_album);
        this.albumName = (TextView) findViewById(R.id.tv_album_name_layout_activity_video_album);
        this.fullScreenButton = (Button) findViewById(R.id.btn_full_screen_layout_activity_video_album);
        this.favButton = (Button) findViewById(R.id.btn_add_fav_layout_activity_video_album);
        this.albumList = (ListView) findViewById(R.id.lv_album_layout_activity_video_album);
        albumList.setOnKeyListener(this);
        this.quarterlyList = (ListView) findViewById(R.id.lv_quarterly);
        quarterlyList.setOnKeyListener(this);
        this.vodContainer = (RelativeLayout) findViewById(R.id.rl_vod_container_refer_layout_activity_video_album);
        this.playerContainer = (FrameLayout)findViewById(R.id.fl_vod_player_fragment_container_layout_activity_video_album);
        playerContainer.setOnKeyListener(this);
        playerContainer.setOnClickListener(this);
        // Both buttons stay disabled until bindAlbumData enables them with media loaded.
        fullScreenButton.setEnabled(false);
        favButton.setEnabled(false);
        this.fullScreenButton.setOnClickListener(this);
        this.favButton.setOnClickListener(this);

        this.fullScreenButton.setOnKeyListener(buttonKeyListener);
        this.favButton.setOnKeyListener(buttonKeyListener);

        vipMark = findViewById(R.id.iv_vip_mark_layout_video_album);

        bottomContainer = findViewById(R.id.rl_left_bottom_container);

        // Returning right after finish keeps every later step from running with a null media.
        readIntentExtras();
        if (media == null)
        {
            finish();
            return;
        }

        inflateContentLayout();
        applyButtonIcons();
        bindAlbumData();
        // Registered after the data is bound; the listener fires on the next layout pass and
        // positions the player frame.
        syncPlayerLayout();
        initSubclassViews();

        MainApp.init(this);
    }

    /**
     * Ignored when the fragment's canUseTorrent check fails. In full screen the episode switches
     * at once. Windowed, the player is first enlarged (true skips the pending-ad check), and the
     * switch, both adapters' selections and the title are updated after 200 ms, the same length as
     * the animation.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position,
                            long id) {
        if(!this.vodPlayFragment.canUseTorrent(position))
            return;
        if (isFullScreen()) {

            this.vodPlayFragment.switchEpisode(position);

            this.episodeAdapter.selectPositionWithSub(position, multiQuarter ? media.getEpisodeId(selectedQuarterly, position):0);
        } else {
            this.toggleFullScreen(true);

            // switch the episode once the full screen animation has finished
            mainLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    vodPlayFragment.switchEpisode(position);

                    episodeAdapter.selectPositionWithSub(position, multiQuarter ? media.getEpisodeId(selectedQuarterly, position):0);
                    if(quarterlyAdapter != null && quarterlyAdapter.getCount() > 0)
                    {
                        quarterlyAdapter.selectPositionWithSub(selectedQuarterly, multiQuarter ? media.getEpisodeId(selectedQuarterly, position):0);
                        quarterlyAdapter.notifyDataSetChanged();
                    }

                    updateTitle(selectedQuarterly, position);
                }
            }, 200);
        }
    }
    /**
     * From the player, D-pad right focuses the season list if visible, otherwise the episode list
     * on the selected or first visible item. Left from the season list returns to the player. Left
     * from the episode list goes to the season list or the player, and up and down wrap around its
     * ends.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        View target = null;

        if (v == this.playerContainer) {

            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                    && event.getAction() == KeyEvent.ACTION_DOWN)
            {
                if(episodeAdapter ==null || this.albumList.getCount()==0)
                    return false;
                int index = episodeAdapter.getSelectedPosition();
                if(index <0)
                    index = albumList.getFirstVisiblePosition();
                // getFirstVisiblePosition can still be negative, in which case the key is left to
                // default handling.
                if (index < 0)
                    return false;
                if(quarterlyList.getVisibility() == View.VISIBLE)
                {
                    target = quarterlyList;
                    quarterlyList.setSelection(selectedQuarterly);
                }
                else
                {
                    target = this.albumList;
                    albumList.setSelection(index);
                }

                target.requestFocus();
                return true;
            }

        } else if(v == this.quarterlyList){
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                playerContainer.requestFocus();
                return true;
            }

        } else if (v == this.albumList) {

            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                    && event.getAction() == KeyEvent.ACTION_DOWN) {

                target = quarterlyList.getVisibility() == View.VISIBLE?quarterlyList: playerContainer;
                target.requestFocus();
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_DPAD_UP
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                // wrap from the first item to the last
                if(albumList.getSelectedItemPosition() ==0 && albumList.getCount() >1)
                {
                    // Example: with 8 items and item 0 selected, up selects item 7; a single-item
                    // list keeps default handling.
                    this.albumList.setSelection(albumList.getCount()-1);
                    return true;
                }

            }
            else if((keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
                    && event.getAction() == KeyEvent.ACTION_DOWN)
            {
                // wrap from the last item to the first
                if(albumList.getCount() >1 && albumList.getSelectedItemPosition() ==albumList.getCount()-1)
                {
                    this.albumList.setSelection(0);
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * Back in full screen returns to the windowed player, skipping the pending-ad check, and is
     * consumed; otherwise it is handled normally.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(isFullScreen()) {
                toggleFullScreen(true);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Focus goes to the episode list or the player frame according to
     * MainApp.focusEpisodeListFirst; the view is made focusable first so requestFocus can succeed.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        View focusView = null;
        if (MainApp.focusEpisodeListFirst) {
            this.albumList.setFocusable(true);
            focusView = this.albumList;
        } else {
            this.playerContainer.setFocusable(true);
            focusView = this.playerContainer;

        }

        focusView.requestFocus();

    }

    @Override
    public void onStart() {
        super.onStart();
        (MainApp.focusEpisodeListFirst ? albumList : playerContainer).requestFocus();
    }

}
