/*
 * Builds the introduction panel of a video detail screen for remote-control (D-pad) navigation. It
 * binds the action buttons and badges, then fills the episode, jump-label, season and cast rows
 * from the first playlist source of videoInfo. It also moves focus between these rows in response
 * to key events. The playback record in vodRecode, the selectedQuarterly name and the
 * season-name-to-index map quarterlyIndexMap are shared by the code that picks, restores and
 * scrolls to the season and episode. The record is loaded before the episode rows are built, and
 * onResume loads it again before restoreSelection runs. Play and episode clicks show a password
 * dialog first when the video has a password.
 */
package android.media.ViviTV.fragmens;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.StarDetailsActivity;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.activity.VideoSummaryActivity;
import android.media.ViviTV.adapters.JmpLabelListAdapter;
import android.media.ViviTV.adapters.JmpQuarterlyListAdapter;
import android.media.ViviTV.adapters.StarListAdapter;
import android.media.ViviTV.adapters.VideoEpisodeAdapterV2;
import android.media.ViviTV.databinding.LayoutFragmentVideoIntroductionV2Binding;
import android.media.ViviTV.model.persistent.VodRecode;
import unnamed.TimeUtils;
import android.media.ViviTV.widget.ExtendedRelativeLayout;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.x5web.X5WebViewActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.BitmapSaver;
import unnamed.CustomToast;
import unnamed.EpisodeClickListener;
import unnamed.KeyEventHelper;
import unnamed.LanguageMenuAdapter;
import unnamed.MessageDialog;
import unnamed.MovieLanguage;
import unnamed.QuarterlyMenuAdapter;
import unnamed.RecyclerViewScroller;
import unnamed.SeasonInfo;
import unnamed.Star;
import unnamed.ToastUtil;
import unnamed.UrlUtils;
import unnamed.VideoSet;
import unnamed.VideoSource;
import unnamed.VodRecodeManager;
import unnamed.ViewListeners;

/**
 * 电影详情页Fragment
 */
public class VideoIntroductionFragmentV2 extends BaseVideoIntroductionFragment implements
        JmpLabelListAdapter.OnLabelSelectedListener,
        View.OnFocusChangeListener,
        View.OnClickListener,
        EpisodeClickListener<VideoEpisodeAdapterV2.ViewHolderEpisode>,
        StarListAdapter.StarItemListener,
        JmpQuarterlyListAdapter.OnQuarterlySelectedListener {

    /**
     * Only read here. When true, a DOWN press on an action button jumps straight to the cast row,
     * and UP from the cast row does not go to the season or label rows.
     */
    public boolean quarterlySelected = false;
    /**
     * Stores the action button that passed focus down to the cast row, so that starKeyListener can
     * send focus back to it on UP.
     */
    public View lastFocusedView;
    public LayoutFragmentVideoIntroductionV2Binding binding;
    public QuarterlyMenuAdapter quarterlyAdapter;
    public LanguageMenuAdapter languageAdapter;
    public VideoEpisodeAdapterV2 episodeAdapter;
    public JmpLabelListAdapter labelAdapter;
    public ListPopupWindow quarterlyPopup;
    public ListPopupWindow languagePopup;
    /**
     * Set when DOWN moves focus out of the episode row. onLabelSelected checks it so that focusing
     * the matching label does not scroll the episode row again.
     */
    public boolean skipScrollPending = false;
    /**
     * Record of type 3 from VodRecodeManager, used as the resume point. It is null when the video
     * has never been played, and it is reloaded on each updateContinueButton call.
     */
    public VodRecode vodRecode;
    /**
     * When true, selectQuarterly swaps the episodes but returns before scrolling the episode row.
     */
    public boolean reverseOrder = false;
    /**
     * Name of the season whose files are in the episode row. It stays empty when the video has one
     * season or none, which makes restoreSelection take the plain-episode path.
     */
    public String selectedQuarterly = "";
    /**
     * Maps each season name to its index in the first source's season list. If two seasons share a
     * name, the later index is kept.
     */
    public HashMap<String, Integer> quarterlyIndexMap = new HashMap<>();
    /**
     * One-shot flag. scheduleInitialScroll clears it on its first call, so the restore scroll is
     * attempted at most once per fragment instance.
     */
    public boolean needsInitialScroll = true;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_fragment_video_introduction_v2;
    }

    @Override
    public void setupViews(View rootView) {
        // The binding must exist before any helper below runs, because they all reach views
        // through it.
        binding = LayoutFragmentVideoIntroductionV2Binding.bind(rootView);
        // The ad image and the second VIP button start hidden. setupListeners shows the ad image
        // again only when a subscribe image URL exists.
        binding.ivAdsense.setVisibility(View.INVISIBLE);
        binding.btnVipTwo.setVisibility(View.INVISIBLE);
        MainApp.init(getActivity());
        ViewListeners.setClickListeners(this, binding.btnPlay,
                binding.btnFavorite, binding.ivAdsense,
                binding.btnVipTwo, binding.btnReport,
                binding.btnMore, binding.btnPlayLanguage, binding.btnPlaySeason);
        // Order matters: setupListeners loads vodRecode through updateContinueButton before
        // populateEpisodes, so the season chosen there can follow the playback record.
        updateFavoriteButton();
        setupListeners();
        populateEpisodes();
        setupStars();
    }

    /**
     * 根据收藏状态设置收藏按钮文案。
     */
    public final void updateFavoriteButton() {
        int textRes;
        // A record of type 1 for this video means it is already a favourite, so the button offers
        // to cancel it.
        if (VodRecodeManager.getInstance(getActivity()).hasRecord(videoInfo.id, 1)) {
            textRes = R.string.details_cancel_fav;
        } else {
            textRes = R.string.play_collect_collect;
        }
        binding.btnFavorite.setText(getString(textRes));
    }

    /**
     * 更新播放按钮文案，显示上次播放位置或默认播放文本。
     */
    private final void updateContinueButton() {
        if (videoInfo == null) {
            return;
        }
        // Fetches the type 3 record for this video. The branches below then choose the button
        // text.
        vodRecode = VodRecodeManager.getInstance(getActivity())
                .findRecord(videoInfo.getId(), 3);
        if (vodRecode == null) {
            binding.btnPlay.setText(R.string.details_play);
        } else if (vodRecode.getQuarterlyName().isEmpty()) {
            MainApp.init(getActivity());
            binding.btnPlay.setText(getResources().getString(R.string.continue_broadcast));
        } else {
            // A record with a season shows two lines (season name, then episode title), so the
            // text is shrunk to fit. On the first call from setupViews, quarterlyIndexMap is still
            // empty, so getEpisodeTitle returns "" until onResume calls this again.
            int newSize = getResources().getDimensionPixelSize(R.dimen.dimen_6sp_sw_320_dp);
            binding.btnPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
            String title = getEpisodeTitle();
            binding.btnPlay.setText(String.format(Locale.CHINA, "%s\n%s",
                    vodRecode.getQuarterlyName(), title));
        }
    }

    /**
     * 初始化基础监听、按键和按钮状态。
     */
    private void setupListeners() {
        // Three divider decorations: a 4dp gap between episodes, and the jump-label divider for
        // both the label row and the season row.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.divider_horizontal_4dp));
        binding.hrvEpisode.addItemDecoration(itemDecoration);

        DividerItemDecoration itemDecoration2 = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
        itemDecoration2.setDrawable(getActivity().getResources().getDrawable(R.drawable.divider_jmp_label));
        binding.hrvJmpLabels.addItemDecoration(itemDecoration2);

        DividerItemDecoration itemDecoration3 = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
        itemDecoration3.setDrawable(getActivity().getResources().getDrawable(R.drawable.divider_jmp_label));
        binding.hrvJmpQuarterly.addItemDecoration(itemDecoration3);

        // The root layout passes every key event to keyDispatcher first, which handles the
        // row-to-row focus moves that default focus search would not make.
        binding.rootView.setKeyEventDispatcher(keyDispatcher);

        binding.btnPlay.setOnFocusChangeListener(this);
        binding.btnFavorite.setOnFocusChangeListener(this);
        binding.btnReport.setOnFocusChangeListener(this);

        binding.ivAdsense.setOnFocusChangeListener(this);
        binding.btnVipTwo.setOnFocusChangeListener(this);

        // The source badge appears only when the source code is exactly "y".
        if ("y".equals(videoInfo.getSource())) {
            binding.ivSource.setVisibility(View.VISIBLE);
        } else {
            binding.ivSource.setVisibility(View.GONE);
        }
        // Video type 3 shows the VIP tag with its layout text, type 2 shows the same tag
        // relabelled "VVIP", and any other type hides it.
        if (videoInfo.getVideoType() == 3) {
            binding.tvVip.setVisibility(View.VISIBLE);
        } else if (videoInfo.getVideoType() == 2) {
            binding.tvVip.setVisibility(View.VISIBLE);
            binding.tvVip.setText("VVIP");
        } else {
            binding.tvVip.setVisibility(View.GONE);
        }
        if (videoInfo.getSubscribeImgUrl() != null && !videoInfo.getSubscribeImgUrl().isEmpty()) {
            binding.ivAdsense.setVisibility(View.VISIBLE);
            Picasso.with(getActivity()).load(videoInfo.getSubscribeImgUrl()).error(R.drawable.default_film_img).into(binding.ivAdsense);
        }
        // The language button is useful only when there are at least two playable languages to
        // choose between.
        if (videoInfo.getValidFilePathLangs().size() > 1) {
            binding.btnPlayLanguage.setVisibility(View.VISIBLE);
        } else {
            binding.btnPlayLanguage.setVisibility(View.GONE);
        }
        binding.tvLblChooseSetLayoutFragmentVideoIntroduction.setVisibility(View.GONE);
        binding.btnReport.setVisibility(MainApp.reportEnabled ? View.VISIBLE : View.GONE);
        updatePlayCount();
        setupFocusKeys();
        updateContinueButton();
        // Key handling for the intro text. CENTER on key-down opens the summary. LEFT and RIGHT
        // move focus to play, and DOWN moves it to report. UP is consumed so focus stays put.
        // Apart from CENTER, these keys are handled on both down and up events.
        introText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    openVideoSummary();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    binding.btnPlay.requestFocus();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    binding.btnReport.requestFocus();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    return true;
                }
                return false;
            }
        });


    }

    /**
     * 为操作按钮设置向下键监听，必要时把焦点移到演员列表。
     */
    public final void setupFocusKeys() {
        // One shared listener for all six action buttons. It takes over only a DOWN key-down while
        // quarterlySelected is true and the cast row has laid-out children. Otherwise it returns
        // false, so normal focus search runs.
        View.OnKeyListener onKeyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (quarterlySelected) {
                            if (focusStarList()) {
                                // Saved so the cast row's UP key can return focus to this same
                                // button.
                                lastFocusedView = v;
                                return true;
                            }
                        }
                    }
                }
                return false;

            }
        };
        binding.btnPlay.setOnKeyListener(onKeyListener);
        binding.btnFavorite.setOnKeyListener(onKeyListener);
        binding.btnReport.setOnKeyListener(onKeyListener);
        binding.ivAdsense.setOnKeyListener(onKeyListener);
        binding.btnVipTwo.setOnKeyListener(onKeyListener);
        binding.btnMore.setOnKeyListener(onKeyListener);
    }

    /**
     * UP handler placed on each cast item by setupStars. It returns to the saved button if there
     * is one. Otherwise it tries, in order, the season row and then the label row (each only if it
     * has children and quarterlySelected is false), and falls back to play. UP is always consumed.
     */
    public View.OnKeyListener starKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && KeyEventHelper.isActionDown(event)) {
                if (lastFocusedView != null) {
                    lastFocusedView.requestFocus();
                } else {
                    View targetFocusView;
                    if (quarterlySelected == false && binding.hrvJmpQuarterly.getChildCount() > 0) {
                        targetFocusView = binding.hrvJmpQuarterly;
                    } else if (quarterlySelected == false && binding.hrvJmpLabels.getChildCount() > 0) {
                        targetFocusView = binding.hrvJmpLabels;
                    } else {
                        targetFocusView = binding.btnPlay;
                    }
                    targetFocusView.requestFocus();
                }
                return true;
            }
            return false;
        }
    };

    /**
     * 将焦点切到演员列表首项。
     */
    public final boolean focusStarList() {
        // getChildAt(0) is the first laid-out child, which after scrolling is the first visible
        // cast item, not necessarily adapter position 0. Returns false when nothing is laid out,
        // so callers can fall back.
        if (binding.rvStars != null && binding.rvStars.getChildCount() > 0) {
            binding.rvStars.getChildAt(0).requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Runs only while one of the four rows (episodes, labels, seasons, cast) holds focus. In every
     * other case it returns false and the key goes on normally.
     */
    public ExtendedRelativeLayout.KeyEventDispatcher keyDispatcher = new ExtendedRelativeLayout.KeyEventDispatcher() {
        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            int action = event.getAction();
            int keyCode = event.getKeyCode();

            if (binding.hrvEpisode.getFocusedChild() != null
                    || binding.hrvJmpLabels.getFocusedChild() != null
                    || binding.hrvJmpQuarterly.getFocusedChild() != null
                    || binding.rvStars.getFocusedChild() != null) {
                // DOWN from an episode moves to the label covering that episode. skipScrollPending
                // is set first so that the label's selection callback leaves the episode row where
                // it is.
                if (binding.hrvEpisode.getFocusedChild() != null
                        && action == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    skipScrollPending = true;
                    focusLabelOfFocusedEpisode();
                    return true;
                }
                // DOWN from a label goes to the season row if it is shown and filled. Otherwise it
                // goes to the cast row. If neither applies, nothing returns here and the key falls
                // through to the final false.
                if (binding.hrvJmpLabels.getFocusedChild() != null
                        && action == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (binding.hrvJmpQuarterly.getVisibility() == View.VISIBLE
                            && binding.hrvJmpQuarterly.getChildCount() > 0) {
                        // When the current season can't be scrolled to, the first laid-out season
                        // item gets focus instead.
                        if (!scrollQuarterlyToCurrent()) {
                            binding.hrvJmpQuarterly.getChildAt(0).requestFocus();
                        }
                        return true;
                    }
                    if (binding.rvStars.getChildCount() > 0
                            && binding.rvStars.getVisibility() == View.VISIBLE) {
                        return focusStarList();
                    }
                }
                if (binding.hrvJmpLabels.getFocusedChild() != null
                        && action == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // UP from a label returns to the episode row only when the episode adapter
                    // reports a focused item. Otherwise it returns false and default focus search
                    // handles the key.
                    VideoEpisodeAdapterV2 adapter = binding.hrvEpisode.getAdapter() instanceof VideoEpisodeAdapterV2
                            ? (VideoEpisodeAdapterV2) binding.hrvEpisode.getAdapter()
                            : null;

                    if (adapter != null && adapter.getFocusedView() != null) {
                        focusEpisodeFromLabel();
                        return true;
                    }
                    return false;
                }
                if (binding.hrvJmpQuarterly.getFocusedChild() != null
                        && action == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    return focusLabelOrEpisodes();
                }
                // UP from the cast row goes to the season row only when that row is visible and
                // has children. Other cases fall through to false.
                if (binding.rvStars.getFocusedChild() != null
                        && binding.hrvJmpQuarterly.getVisibility() == View.VISIBLE
                        && binding.hrvJmpQuarterly.getChildCount() > 0
                        && action == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (!scrollQuarterlyToCurrent()) {
                        binding.hrvJmpQuarterly.getChildAt(0).requestFocus();
                    }
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * 将标签列表滚动到当前聚焦分集所在的标签。
     *
     * @return 是否找到对应标签
     */
    public final boolean focusLabelOfFocusedEpisode() {
        // Returns false when no episode is focused.
        if (binding.hrvEpisode.getFocusedChild() == null) {
            return false;
        }
        // Labels cover blocks of ten episodes, so the label index is the adapter position divided
        // by ten. For example, the episode at position 23 maps to label 2. Returns false if the
        // position is unknown or past the label count.
        int position = binding.hrvEpisode.getChildAdapterPosition(binding.hrvEpisode.getFocusedChild());
        if (position >= 0 && binding.hrvJmpLabels.getAdapter() != null) {
            int labelPosition = position / 10;
            if (labelPosition >= 0 && labelPosition < binding.hrvJmpLabels.getAdapter().getItemCount()) {
                RecyclerViewScroller.scrollToItemWithDelay(binding.hrvJmpLabels, labelPosition, true, 300, true);
                return true;
            }
        }
        return false;
    }

    /**
     * 从标签列表回到分集列表，优先聚焦适配器记录的位置，否则聚焦该标签的首集。
     */
    public final void focusEpisodeFromLabel() {
        // Prefers the episode the adapter last marked as focused. If that view is not laid out, it
        // uses the first episode of the focused label's block: label 3 gives position 30. If
        // neither view exists, requestFocus on null throws, and the catch logs it.
        int labelPosition = binding.hrvJmpLabels.getChildAdapterPosition(binding.hrvJmpLabels.getFocusedChild());
        if (labelPosition >= 0 && binding.hrvEpisode.getAdapter() != null) {
            int entry = ((VideoEpisodeAdapterV2) binding.hrvEpisode.getAdapter()).getFocusedPosition();
            try {
                View focusedEpisode = binding.hrvEpisode.getLayoutManager().findViewByPosition(entry);
                if (focusedEpisode == null) {
                    focusedEpisode = binding.hrvEpisode.getLayoutManager().findViewByPosition(labelPosition * 10);
                }
                focusedEpisode.requestFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves focus up from the season row. With no labels it falls back to the first episode child,
     * and returns false only when both rows are empty.
     */
    public final boolean focusLabelOrEpisodes() {
        if (binding.hrvJmpLabels == null) {
            return false;
        }
        if (binding.hrvJmpLabels.getChildCount() == 0) {
            if (binding.hrvEpisode.getChildCount() > 0) {
                binding.hrvEpisode.getChildAt(0).requestFocus();
                return true;
            }
            return false;
        }
        // getChildAt takes a child index, not an adapter position. When the label adapter's
        // focused position has no child at that index, focus goes to the first child. Once the
        // label row has any children, this always returns true.
        if (labelAdapter.getFocusedPosition() != 0) {
            if (binding.hrvJmpLabels.getChildAt(labelAdapter.getFocusedPosition()) != null) {
                binding.hrvJmpLabels.getChildAt(labelAdapter.getFocusedPosition()).requestFocus();
            } else {
                binding.hrvJmpLabels.getChildAt(0).requestFocus();
            }
            return true;
        }
        binding.hrvJmpLabels.getChildAt(0).requestFocus();
        return true;
    }

    /**
     * 滚动季度列表到当前季，若失败则返回 false 让外层兜底。
     */
    public final boolean scrollQuarterlyToCurrent() {
        // Returns false when no season name is set, or when the name is not in quarterlyIndexMap.
        // The caller then focuses the first season child instead.
        if (TextUtils.isEmpty(selectedQuarterly)) {
            return false;
        }

        int targetPosition = quarterlyIndexMap.containsKey(selectedQuarterly)
                ? quarterlyIndexMap.get(selectedQuarterly)
                : -1;

        if (targetPosition >= 0) {
            RecyclerViewScroller.scrollToItemWithDelay(binding.hrvJmpQuarterly, targetPosition, true, 100, true);
            return true;
        }
        return false;
    }

    @Override
    public void loadContent() {
        // The binding field is always non-null once setupViews has run, so this in practice
        // focuses the play button.
        if (binding.btnPlay != null) {
            binding.btnPlay.requestFocus();
        } else if (binding.rvStars.getChildCount() > 0) {
            binding.rvStars.getChildAt(0).requestFocus();
        }
    }

    @Override
    public void onSlaveFocused() {
        // Entry point when focus arrives at this panel. It prefers the first visible cast item,
        // then the season row, then the label row, and finally play.
        if (binding.rvStars.getVisibility() == View.VISIBLE && focusStarList()) {
            return;
        }
        View target = binding.hrvJmpQuarterly.getVisibility() == View.VISIBLE ? binding.hrvJmpQuarterly :
                binding.hrvJmpLabels.getVisibility() == View.VISIBLE ? binding.hrvJmpLabels :
                        binding.btnPlay;
        target.requestFocus();
    }

    /**
     * 加载分集或季度列表并添加适配器、监听器。
     */
    private void populateEpisodes() {
        // Nothing is built without a valid playlist. All rows read only the first source, playlist
        // index 0.
        if (videoInfo == null || !videoInfo.hasValidPlayList()) {
            return;
        }
        // Labels run in descending order unless setsSort equals 1.
        boolean descOrder = videoInfo.getSetsSort() != 1;
        ArrayList<VideoSet> sets = videoInfo.getPlaylist().get(0).sets;
        // A single episode needs no picker, so all episode, label and season controls are hidden.
        if (sets.size() == 1) {
            binding.tvLblChooseSetLayoutFragmentVideoIntroduction.setVisibility(View.GONE);
            binding.hrvEpisode.setVisibility(View.GONE);
            binding.hrvJmpLabels.setVisibility(View.GONE);
            binding.hrvJmpQuarterly.setVisibility(View.GONE);
            binding.btnPlaySeason.setVisibility(View.GONE);
        } else {
            List<SeasonInfo> seasons = videoInfo.getPlaylist().get(0).getSeasons();
            // Multi-season path. The name map must be built before getQuarterlyIndex, which looks
            // the recorded season name up in it. If there is no record or no match, season 0 is
            // used.
            if (seasons != null && seasons.size() > 1) {
                buildQuarterlyIndexMap();
                int quarterIndex = getQuarterlyIndex(0);
                selectedQuarterly = seasons.get(quarterIndex).getSeasonName();
                episodeAdapter = new VideoEpisodeAdapterV2(getActivity(), seasons.get(quarterIndex).getFiles(), true);
                binding.hrvEpisode.setAdapter(episodeAdapter);
                episodeAdapter.setListener(this);
                // The label adapter receives only the episode count of the chosen season here,
                // while the single-season branch gives it the set list itself.
                labelAdapter = new JmpLabelListAdapter(getActivity(), seasons.get(quarterIndex).getFiles().size(), descOrder);
                labelAdapter.setListener(this);
                binding.hrvJmpLabels.setAdapter(labelAdapter);

                // The season row is hidden, and the season button's popup is used for picking
                // instead. The adapter created here is a local one, separate from the
                // quarterlyAdapter field that the popup uses.
                binding.hrvJmpQuarterly.setVisibility(View.GONE);
                JmpQuarterlyListAdapter quarterlyAdapter = new JmpQuarterlyListAdapter(getActivity(), seasons);
                quarterlyAdapter.quarterlySelectedListener = this;
                binding.hrvJmpQuarterly.setAdapter(quarterlyAdapter);
                binding.btnPlaySeason.setVisibility(View.VISIBLE);
                binding.btnPlaySeason.setText(seasons.get(quarterIndex).getSeasonName());
            } else {
                // Single-season path. selectedQuarterly is left empty, which later sends
                // restoreSelection to restoreEpisodeIndex.
                episodeAdapter = new VideoEpisodeAdapterV2(getActivity(), sets);
                binding.hrvEpisode.setAdapter(episodeAdapter);
                episodeAdapter.setListener(this);
                labelAdapter = new JmpLabelListAdapter(getActivity(), sets, descOrder);
                labelAdapter.setListener(this);
                binding.hrvJmpLabels.setAdapter(labelAdapter);
                binding.btnPlaySeason.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 恢复播放状态方法
     */
    public final void restoreSelection() {
        // Chooses the restore path by whether a season is active, saves the record back with false
        // as the second argument, and then asks for the one-time scroll. Any exception from these
        // steps is caught and logged.
        try {
            if (TextUtils.isEmpty(selectedQuarterly)) {
                restoreEpisodeIndex(episodeAdapter);
            } else {
                // A season name that is not in the map gives -1, which skips marking the episode
                // but still saves and schedules.
                int targetIndex = quarterlyIndexMap.containsKey(selectedQuarterly)
                        ? quarterlyIndexMap.get(selectedQuarterly)
                        : -1;
                if (targetIndex >= 0) {
                    updateQuarterlyForEpisode(episodeAdapter, targetIndex);
                }
            }
            VodRecodeManager.getInstance(getActivity()).saveRecord(vodRecode, false);
            scheduleInitialScroll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复集数索引到上次播放位置
     *
     * @param episodeAdapter 集数适配器
     */
    public final void restoreEpisodeIndex(VideoEpisodeAdapterV2 episodeAdapter) {
        // Stops when the adapter, the video or the record is missing, or when the playlist is not
        // valid.
        if (episodeAdapter == null || videoInfo == null || vodRecode == null) {
            return;
        }
        if (!videoInfo.hasValidPlayList()) {
            return;
        }
        int episodeIndex = vodRecode.getEpisodeIndex();
        ArrayList<VideoSet> videoSets = videoInfo.getPlaylist().get(0).getSets();
        // A recorded index outside the first source's sets list is ignored, leaving the adapter
        // unmarked.
        if (episodeIndex < 0 || episodeIndex >= videoSets.size()) {
            return;
        }
        setRecordedEpisodeIndex(episodeAdapter, episodeIndex, videoSets);
    }

    public final void setRecordedEpisodeIndex(VideoEpisodeAdapterV2 VideoEpisodeAdapter, int episodeIndex, ArrayList<VideoSet> videoSets) {
        // The file ID takes priority over the stored index. If the record says index 5 but its
        // file ID is found at position 7, position 7 is used and written back to the record. If
        // the ID is not found, the stored index is kept.
        int updatedEpisodeIndex = episodeIndex;
        String recordFileId = vodRecode.getFileID();
        for (int index = 0; index < videoSets.size(); index++) {
            if (recordFileId.equals(videoSets.get(index).getFileId())) {
                updatedEpisodeIndex = index;
                vodRecode.setEpisodeIndex(updatedEpisodeIndex);
                break;
            }
        }
        VideoEpisodeAdapter.selectEpisode(updatedEpisodeIndex, recordFileId);
    }

    /**
     * 切换季度时刷新集数列表和标签。
     */
    public final void selectQuarterly(int seasonIndex) {
        // Reloads the episode row for the season at seasonIndex. An index past the end of the
        // season list is ignored.
        if (binding.hrvEpisode.getAdapter() == null || binding.hrvEpisode.getAdapter() == null) {
            return;
        }

        List<SeasonInfo> seasons = videoInfo.getPlaylist().get(0).getSeasons();
        if (seasons.size() <= seasonIndex) {
            return;
        }
        SeasonInfo season = seasons.get(seasonIndex);
        // The name is updated first so that later clicks, restores and scrolls use the new season.
        selectedQuarterly = season.getSeasonName();
        int sets = season.getFiles().size();
        episodeAdapter.setEpisodes(season.getFiles());
        // Marks the recorded episode only if the record belongs to this season. Otherwise it
        // refreshes to clear old marks.
        updateQuarterlyForEpisode(episodeAdapter, seasonIndex);
        labelAdapter.refreshLabels(season.getFiles().size());
        if (reverseOrder) {
            return;
        }
        reverseOrder = false;
        // The target is the episode count of this season times the season index. The scroll runs
        // only when that position is below the adapter's current item count.
        int newPosition = sets * seasonIndex;
        if (newPosition >= 0 && newPosition < binding.hrvEpisode.getAdapter().getItemCount()) {
            RecyclerViewScroller.scrollToItem(binding.hrvEpisode, newPosition, false);
        }
    }

    @Override
    public void onQuarterlySelected(int quarterIndex) {
        // Callback from the season row adapter. It takes the same path as a pick from the popup
        // menu.
        selectQuarterly(quarterIndex);
    }

    @Override
    public void onItemFocusChanged(View view, boolean hasFocus) {

    }

    /**
     * 选中季度，并在分集列表中标记上次播放的集数。
     */
    public final void updateQuarterlyForEpisode(VideoEpisodeAdapterV2 episodeAdapter, int currentQuarterlyPosition) {
        // Needs a season-tagged record. Without one it returns before touching any adapter.
        if (episodeAdapter == null || currentQuarterlyPosition < 0
                || videoInfo == null || !videoInfo.hasPlaylist()) {
            return;
        }
        if (vodRecode == null || TextUtils.isEmpty(vodRecode.getQuarterlyName())) {
            return;
        }

        List<SeasonInfo> seasons = videoInfo.getPlaylist().get(0).getSeasons();
        if (currentQuarterlyPosition < 0 || currentQuarterlyPosition >= seasons.size()) {
            return;
        }
        // The season row's adapter is checked by type before its selection is moved to the given
        // season.
        JmpQuarterlyListAdapter quarterlyAdapter = binding.hrvJmpQuarterly.getAdapter() instanceof JmpQuarterlyListAdapter
                ? (JmpQuarterlyListAdapter) binding.hrvJmpQuarterly.getAdapter()
                : null;
        if (quarterlyAdapter != null) {
            quarterlyAdapter.setSelectedIndex(currentQuarterlyPosition);
        }
        String quarterName = seasons.get(currentQuarterlyPosition).getSeasonName();
        int episodeIndex = vodRecode.getEpisodeIndex();
        ArrayList<VideoSet> sets = videoInfo.getPlaylist().get(0).getSets();
        // The record's name is trimmed before it is compared with the season name. The episode
        // index is then bounds-checked against the first source's full sets list.
        String recordQuarterlyName = vodRecode.getQuarterlyName() == null ? "" : vodRecode.getQuarterlyName().trim();
        if (recordQuarterlyName.equals(quarterName) && episodeIndex >= 0 && episodeIndex < sets.size()) {
            setRecordedEpisodeIndex(episodeAdapter, episodeIndex, sets);
        } else {
            episodeAdapter.refresh();
        }
    }

    public final void scheduleInitialScroll() {
        // The flag is cleared before the record check, so if the first call finds no record, no
        // later call will scroll.
        if (!needsInitialScroll) {
            return;
        }
        needsInitialScroll = false;
        if (vodRecode == null) {
            return;
        }

        // The target season index is taken from the map, or -1 when selectedQuarterly is empty or
        // unknown. Both values are captured now because the scroll runs later.
        final int targetQuarterlyIndex = quarterlyIndexMap.containsKey(selectedQuarterly)
                ? quarterlyIndexMap.get(selectedQuarterly)
                : -1;
        final int targetEpisodeIndex = vodRecode.getEpisodeIndex();

        // Posting to the season row defers the scroll until after the current message, when the
        // rows can be laid out.
        binding.hrvJmpQuarterly.post(() -> scrollToSelection(targetQuarterlyIndex, targetEpisodeIndex));
    }

    /**
     * 构建季度名称到索引的映射表，用于选择与恢复。
     */
    public final void buildQuarterlyIndexMap() {
        // Fills the map from the first source's seasons, and returns early when there is no
        // playlist or no seasons. The map is never cleared here, so entries from earlier calls
        // stay.
        if (videoInfo == null || !videoInfo.hasPlaylist()) {
            return;
        }

        ArrayList<VideoSource> playlist = videoInfo.getPlaylist();
        VideoSource videoSource = playlist.get(0);
        if (videoSource == null || !videoSource.hasSeasons()) {
            return;
        }

        List<SeasonInfo> seasons = videoSource.getSeasons();
        for (int i = 0; i < seasons.size(); i++) {
            SeasonInfo season = seasons.get(i);
            quarterlyIndexMap.put(season.getSeasonName(), i);
        }
    }

    /**
     * 根据最近播放记录获取对应的季度索引，若无记录则返回默认值。
     */
    public final int getQuarterlyIndex(int reverseIndex) {
        // The argument is the fallback. For example, with a record naming a season mapped to 1 the
        // result is 1, while an empty or unknown name returns the argument, 0 in populateEpisodes.
        // Unlike getEpisodeTitle, the name is trimmed before lookup.
        String recordQuarterlyName = "";
        if (vodRecode != null && vodRecode.getQuarterlyName() != null) {
            recordQuarterlyName = vodRecode.getQuarterlyName();
        }
        recordQuarterlyName = recordQuarterlyName.trim();
        if (TextUtils.isEmpty(recordQuarterlyName)) {
            return reverseIndex;
        }
        return quarterlyIndexMap.containsKey(recordQuarterlyName) ?
                quarterlyIndexMap.get(recordQuarterlyName) : reverseIndex;
    }

    /**
     * 根据播放记录生成上次播放集数的文案。
     */
    @NonNull
    public final String getEpisodeTitle() {
        // Returns "" whenever any step is missing: no record, no season name, a name not in the
        // map, or an episode index outside that season's files.
        String title = "";
        if (vodRecode != null && videoInfo != null && videoInfo.hasPlaylist()) {
            int episodeIndex = vodRecode.getEpisodeIndex();
            String recordQuarterlyName = vodRecode.getQuarterlyName();
            if (TextUtils.isEmpty(recordQuarterlyName)) {
                return title;
            }

            int recordQuarterlyIndex = quarterlyIndexMap.containsKey(recordQuarterlyName)
                    ? quarterlyIndexMap.get(recordQuarterlyName)
                    : -1;

            if (recordQuarterlyIndex < 0) {
                return title;
            }
            ArrayList<VideoSource> playlist = videoInfo.getPlaylist();
            VideoSource videoSource = playlist.get(0);
            List<SeasonInfo> seasons = videoSource.getSeasons();

            if (recordQuarterlyIndex >= 0 && recordQuarterlyIndex < seasons.size()) {
                SeasonInfo season = seasons.get(recordQuarterlyIndex);
                List<SeasonInfo.SeasonFile> files = season.getFiles();

                if (files != null && episodeIndex >= 0 && episodeIndex < files.size()) {
                    String episodeTitle = String.valueOf(files.get(episodeIndex).getName());
                    // The file name is placed into the episode_name format string.
                    title = String.format(Locale.CHINA, getString(R.string.episode_name), episodeTitle);
                }
            }
        }
        return title;
    }

    @Override
    public void onLabelSelected(int labelIndex) {
        // Scrolls the episode row to the start of the selected label's block.
        if (binding.hrvEpisode.getAdapter() == null || binding.hrvEpisode.getAdapter() == null) {
            return;
        }
        int currentFocusPosition = ((VideoEpisodeAdapterV2) binding.hrvEpisode.getAdapter()).getFocusedPosition();
        // While skipScrollPending is set, the scroll is skipped when the focused episode lies in
        // (labelIndex*10, labelIndex*10+10]. For example, label 2 with focus at 25 skips. Position
        // 20 itself does not count because the lower bound is exclusive.
        if (labelIndex * 10 < currentFocusPosition && currentFocusPosition <= (labelIndex + 1) * 10
                && skipScrollPending) {
            return;
        }
        skipScrollPending = false;
        // With ascending sort, the second label's start is worked out from the first label, read
        // as "a-b". For example, "1-10" gives a span of 9 and an index of 10. Each part must parse
        // as an integer, or Integer.valueOf throws.
        if (videoInfo.getSetsSort() == 1 && labelIndex == 1) {
            String label = labelAdapter.getLabels().get(0);
            String[] split = label.split("-");
            ArrayList<Integer> arrayList = new ArrayList<>();
            for (String temp : split) {
                arrayList.add(Integer.valueOf(temp));
            }
            int index;
            if (arrayList.get(0) > arrayList.get(1)) {
                int gap = arrayList.get(0) - arrayList.get(1);
                index = gap + 1;
            } else {
                int gap = arrayList.get(1) - arrayList.get(0);
                index = gap + 1;
            }
            RecyclerViewScroller.scrollToItem(binding.hrvEpisode, index, false);
        } else {
            // Otherwise the block starts at labelIndex*10. The bounds check compares the label
            // index with the episode count.
            int position = labelIndex * 10;
            if (labelIndex >= 0 && labelIndex < binding.hrvEpisode.getAdapter().getItemCount()) {
                RecyclerViewScroller.scrollToItem(binding.hrvEpisode, position, false);
            }
        }
    }

    /**
     * 为操作按钮设置顶部图标。
     */
    public final void setupDrawables() {
        // Both icons are scaled to the 15dp dimension and set as top drawables, so they sit above
        // the button text.
        Drawable drawable = BitmapSaver.getScaledDrawable(getActivity(), R.drawable.ic_play, R.dimen.dimen_15dp_sw_320_dp);
        binding.btnPlay.setCompoundDrawables(null, drawable, null, null);
        Drawable drawableFav = BitmapSaver.getScaledDrawableSize(getActivity(), R.drawable.ic_fav,
                R.dimen.dimen_15dp_sw_320_dp, R.dimen.dimen_15dp_sw_320_dp);
        binding.btnFavorite.setCompoundDrawables(null, drawableFav, null, null);

    }

    @Override
    public void onClick(View v) {
        // Play asks for the video password first, unless there is none or MainApp.passwordBypass
        // is set.
        if (v == binding.btnPlay) {
            if (!TextUtils.isEmpty(videoInfo.getPassword()) && !MainApp.passwordBypass) {
                showPasswordForDetails(videoInfo.getPassword());
            } else {
                openDetailsPage();
            }
        } else if (v == binding.ivAdsense || v == binding.btnVipTwo) {

        } else if (v == binding.btnFavorite) {
            // Favourite toggling uses the same record type 1 that updateFavoriteButton checks. The
            // button is passed so it can be updated.
            VideoDetailsFragmentActivity.toggleRecord(getActivity(), videoInfo, 1,
                    binding.btnFavorite);
        } else if (v == binding.btnPlayLanguage) {
            // This is checked again here even though the button is hidden when fewer than two
            // languages exist. With one language, a toast is shown instead.
            List<MovieLanguage> languages = videoInfo.getValidFilePathLangs();
            if (languages.size() > 1) {
                showLanguageMenu(languages);
            } else {
                CustomToast.showErrorText(getActivity(),
                        getString(R.string.vod_language_no_more));
            }
        } else if (v == binding.btnMore) {
            // The whole videoInfo object goes to the summary screen as the "videoInfo" extra.
            Intent intent = new Intent();
            intent.putExtra("videoInfo", videoInfo);
            intent.setClass(getActivity(), VideoSummaryActivity.class);
            startActivity(intent);
        } else if (v == binding.btnPlaySeason) {
            List<SeasonInfo> seasons = videoInfo.getPlaylist().get(0).getSeasons();
            if (seasons != null && seasons.size() > 1) {
                showQuarterlyMenu(seasons);
            }
        } else if (binding.btnReport == v) {
            openReportPage();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (v == binding.btnFavorite || v == binding.btnReport || v == binding.btnPlay
                || v == binding.ivAdsense || v == binding.btnVipTwo) {
            // Plays the shared grow animation on focus gain and the shrink animation on focus
            // loss. This applies only to the five buttons and images that registered this
            // listener.
            v.startAnimation(AnimationUtils.loadAnimation(hasFocus ? getActivity() : getActivity(), hasFocus ? cn.tordarel.twowayviewlib.R.anim.twowayview_item_anim_get_focus : cn.tordarel.twowayviewlib.R.anim.twowayview_item_anim_lose_focus));
        }
    }

    /**
     * Shows the formatted duration, and hides the line when the duration is 0.
     */
    public final void updatePlayCount() {
        if (videoInfo == null) {
            return;
        }
        //视频时长
        if (videoInfo.getDuration() == 0) {
            binding.tvDurationLayoutFragmentVideoIntroduction.setVisibility(View.GONE);
        } else {
            binding.tvDurationLayoutFragmentVideoIntroduction.setVisibility(View.VISIBLE);
            binding.tvDurationLayoutFragmentVideoIntroduction.setText(TimeUtils.formatDuration(videoInfo.getDuration()));
        }
    }

    public final void focusPlayButton() {
        binding.btnPlay.requestFocus();
    }

    /**
     * Each lambda captures the expected password, plus the episode and season for the episode
     * variant, so the dialog's positive button can finish the action.
     */
    public final void showPasswordForDetails(String password) {
        showPasswordDialog((dialog, view) -> onDetailsPasswordConfirmed(password, dialog, view));
    }

    public final void showPasswordForEpisode(String password, int episodeIndex, String quarterName) {
        showPasswordDialog((dialog, view) -> onEpisodePasswordConfirmed(password, episodeIndex, quarterName, dialog, view));
    }

    @Override
    public void onResume() {
        // The record must be reloaded before restoreSelection, which uses vodRecode to mark the
        // episode and pick the scroll target.
        super.onResume();
        updateContinueButton();
        restoreSelection();
    }

    /**
         * 滚动季度列表和分集列表到之前选择的位置
         */
        public final void scrollToSelection ( int quarterlyIndex, int episodeIndex){
            // Season and episode scrolls get separate delays (200 ms and 300 ms) and run only for
            // valid indices. The episode index is checked against the current adapter's item
            // count.
            if (quarterlyIndex >= 0) {
                RecyclerViewScroller.scrollToItemWithDelay(binding.hrvJmpQuarterly, quarterlyIndex, false, 200, true);
            }

            if (episodeAdapter != null && episodeIndex >= 0 && episodeIndex < episodeAdapter.getItemCount()) {
                RecyclerViewScroller.scrollToItemWithDelay(binding.hrvEpisode, episodeIndex, false, 300, true);
            }

        }

    @Override
    public void onEpisodeSelected(int pos) {
        // Keeps the label row in step with the episode the adapter reports as selected.
        focusLabelOfFocusedEpisode();
    }

    /**
     * 打开详情页，有播放记录时带上记录。
     */
    public final void openDetailsPage() {
        // With a record, playback resumes from it. A multi-set video without a record opens with
        // the selected season. Otherwise the details screen starts with no record.
        if (vodRecode != null) {
            VideoDetailsFragmentActivity.start(getActivity(), videoInfo, 0, vodRecode);
        } else if (videoInfo.hasMultiSet()) {
            VideoDetailsFragmentActivity.startWithQuarterly(getActivity(), videoInfo, 0,
                    null, selectedQuarterly);
        } else {
            VideoDetailsFragmentActivity.start(getActivity(), videoInfo, 0, null);
        }
    }

    private void setupStars() {
        if (videoInfo == null) {
            return;
        }
        // The cast row and its title are shown only when hasSeasonList() is true. Otherwise both
        // are hidden and no adapter is set.
        if (!videoInfo.hasSeasonList()) {
            binding.rvStars.setVisibility(View.GONE);
            binding.tvLblStar.setVisibility(View.GONE);
            return;
        }
        binding.rvStars.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.HORIZONTAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_horizontal_10dp));
        binding.rvStars.addItemDecoration(decoration);

        List<Star> stars = videoInfo.getStarList();
        StarListAdapter adapter = new StarListAdapter(getActivity(), stars);
        // Each cast item gets starKeyListener for UP handling, and this fragment for clicks.
        adapter.keyListener = starKeyListener;
        adapter.itemListener = this;
        binding.rvStars.setAdapter(adapter);
    }

    public final void onEpisodePasswordConfirmed(String expectedPassword, int episodeIndex, String
            quarterName, MessageDialog dialog, View view){
        // The dialog is cancelled before the input is read. Empty input closes it silently, and a
        // wrong password shows a toast.
        dialog.cancel();
        EditText inputView = dialog.getInputView();
        String password = inputView != null ? inputView.getText().toString() : "";
        if (inputView == null || TextUtils.isEmpty(password)) {
            return;
        }
        if (expectedPassword.equals(password)) {
            // On a match, the episode is played with the index and season name captured when the
            // dialog opened.
            VideoEpisodeFragment.playEpisode(getActivity(), videoInfo, episodeIndex, quarterName);
        } else {
            ToastUtil.makeToast(getActivity(), getString(R.string.loginValid_passwordError), Toast.LENGTH_SHORT).show();
        }
    }

    public final void onDetailsPasswordConfirmed(String expectedPassword, MessageDialog dialog, View
            view){
        // Same checks as the episode variant. A match opens the details page.
        dialog.cancel();
        EditText inputView = dialog.getInputView();
        String password = inputView != null ? inputView.getText().toString() : "";
        if (inputView == null || TextUtils.isEmpty(password)) {
            return;
        }
        if (expectedPassword.equals(password)) {
            openDetailsPage();
        } else {
            ToastUtil.makeToast(getActivity(), getString(R.string.loginValid_passwordError), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEpisodeClick(VideoEpisodeAdapterV2.ViewHolderEpisode holder){
        // The adapter position is the index within the episode list currently shown, which is the
        // selected season's files when seasons exist. It is passed together with
        // selectedQuarterly.
        int position = holder.getAdapterPosition();
        if (!TextUtils.isEmpty(videoInfo.getPassword()) && !MainApp.passwordBypass) {
            showPasswordForEpisode(videoInfo.getPassword(), position, selectedQuarterly);
        } else {
            VideoEpisodeFragment.playEpisode(getActivity(), videoInfo, position, selectedQuarterly);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // The 500 ms delay gives the rows time to lay out before play takes focus.
        view.postDelayed(this::focusPlayButton, 500L);
    }

    @Override
    public void onStarClick(int pos, Star star){
        // A null star is ignored. Otherwise its details screen opens.
        if (star == null) {
            return;
        }
        StarDetailsActivity.launch(getActivity(), star);
    }

    @Override
    public void bindExtraInfo(){
        // Uses the main menu type, or else the sub menu type. A value containing the text "null"
        // is skipped, and if both are skipped the category text is not changed.
        if (videoInfo.getMainMenuType() != null && !videoInfo.getMainMenuType().contains("null")) {
            binding.tvCategory.setText(videoInfo.getMainMenuType());
        } else if (videoInfo.getSubMenuType() != null && !videoInfo.getSubMenuType().contains(
                "null")) {
            binding.tvCategory.setText(videoInfo.getSubMenuType());
        }
    }

    /**
     * 根据候选语言列表展示弹窗并应用选择。
     */
    public final void showLanguageMenu(List<MovieLanguage> languages) {
        // A new popup and adapter are created on every open. The popup is anchored to the language
        // button and matches its layout width.
        languagePopup = new ListPopupWindow(getActivity());
        languageAdapter = new LanguageMenuAdapter(getActivity(), languages);
        languagePopup.setAdapter(languageAdapter);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.btnPlayLanguage
                .getLayoutParams();
        languagePopup.setAnchorView(binding.btnPlayLanguage);
        languagePopup.setWidth(lp.width);
        languagePopup.setModal(true);
        // Highlights the language stored for this video. If no language has that ID, the index
        // stays -1.
        int languageId = VodRecodeManager.getInstance(getActivity()).getLanguageIdByVodId(videoInfo.getId());
        int selectedIndex = -1;
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).getId() == languageId) {
                selectedIndex = i;
                break;
            }
        }
        languageAdapter.setSelectedIndex(selectedIndex);
        languagePopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int languageIndex, long id) {
                languagePopup.dismiss();
                // Saves the chosen language for this video and shows its name after the prefix
                // string.
                VodRecodeManager.getInstance(getActivity())
                        .saveLanguageRecord(videoInfo, languages.get(languageIndex));
                CustomToast.showErrorText(getActivity(),
                        getString(R.string.vod_language_select_prefix)
                                + languages.get(languageIndex).getLangName());
            }
        });
        languagePopup.show();
    }

    /**
     * 展示季度下拉菜单并更新标题、切换集数。
     */
    public final void showQuarterlyMenu(List<SeasonInfo> seasons) {
        // Anchored to the season button, but its width is taken from the language button's layout
        // params.
        quarterlyPopup = new ListPopupWindow(getActivity());
        quarterlyAdapter = new QuarterlyMenuAdapter(getActivity(), seasons);
        quarterlyPopup.setAdapter(quarterlyAdapter);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.btnPlayLanguage
                .getLayoutParams();
        quarterlyPopup.setAnchorView(binding.btnPlaySeason);
        quarterlyPopup.setWidth(lp.width);
        quarterlyPopup.setModal(true);
        quarterlyPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int quarterIndex, long id) {
                // Updates the button text to the chosen season before reloading the episodes
                // through selectQuarterly.
                quarterlyPopup.dismiss();
                SeasonInfo season = seasons.get(quarterIndex);
                binding.btnPlaySeason.setText(season.getSeasonName());
                selectQuarterly(quarterIndex);
            }
        });
        quarterlyPopup.show();
    }

    /**
     * 弹出密码输入框，成功后交由外部处理。
     */
    public final void showPasswordDialog(MessageDialog.ButtonCallback positiveCallback) {
        // Builds a dialog with a masked text input and OK/return buttons. Only the OK button runs
        // the supplied callback.
        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
        builder.setTitleRes(R.string.user_accountPasswordHint)
                .setInputWithType(true, "", InputType.TYPE_TEXT_VARIATION_PASSWORD
                        | InputType.TYPE_CLASS_TEXT);
        builder.setNegativeTextRes(R.string.confirm_dialog_return).setPositiveTextRes(R.string.confirm_dialog_ok);
        builder.params.positiveListener = positiveCallback;
        MessageDialog confirmDialog = builder.create();
        confirmDialog.show();
    }

    public final void openReportPage() {
        if (videoInfo == null) {
            return;
        }
        // The report URL is built from the title and ID. An empty result shows an error toast;
        // otherwise the URL opens in the web view activity.
        String contentUrl = UrlUtils.contentUrl(videoInfo.getTitle(),
                String.valueOf(videoInfo.getId()));
        if (TextUtils.isEmpty(contentUrl)) {
            ToastUtil.showToast(getActivity(), getString(R.string.tips_report_error_url_fail));
            return;
        }
        X5WebViewActivity.open(getActivity(), contentUrl, false);
    }

}
