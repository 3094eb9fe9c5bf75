/*
 * Match home page: the buttons on the left open the all-events, schedule and league-table screens,
 * and the list on the right shows nearby matches. When the view is created, the match cache is
 * cleared and the data is loaded as a chain. Leagues are loaded first, then matches, then each
 * event is turned into a MatchEntry that uses the badge of its league. A failure at either step
 * shows a reload button. D-pad right from a left button jumps to it and remembers where focus was,
 * and retryLoad puts focus back and starts again at the step that failed. pendingRefresh is set
 * before some screens are opened, and onResume then redraws the list and focuses the first button.
 */
package android.media.ViviTV.fragmens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.ViviTV.activity.LeagueMatchActivity;
import android.media.ViviTV.activity.LeagueTableActivity;
import android.media.ViviTV.activity.MatchAllProEventActivity;
import android.media.ViviTV.activity.MatchPlayActivity;
import android.media.ViviTV.adapters.MatchMainMenuAdapter;
import android.media.ViviTV.databinding.FragmentHomeMatchItemBinding;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.tordarel.twowayviewlib.R;
import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.CustomToast;
import unnamed.KeyEventHelper;
import unnamed.MatchCache;
import unnamed.MatchEntry;
import unnamed.MatchUtils;
import unnamed.SportEvent;
import unnamed.TeamInfo;

public class HomeMatchItemFragment extends BaseHomeItemFragment implements View.OnClickListener, View.OnKeyListener {

    /**
     * Null until createContentView runs; requestInitialFocus checks this because it can be called
     * before that.
     */
    public FragmentHomeMatchItemBinding binding;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public MatchMainMenuAdapter menuAdapter;
    /**
     * Null until the first league fetch succeeds. retryLoad uses null to restart from leagues, and
     * the All button shows a "loading" toast instead of opening.
     */
    public List<TeamInfo> leagues;
    /**
     * The same instance is given to the adapter, so it is refilled in place and never reassigned.
     */
    public List<MatchEntry> matchItems = new ArrayList<>();
    public List<View> menuViews = new ArrayList<>();
    public List<SportEvent> matches = null;
    /**
     * Set before opening the match player, all-events or schedule screen; checked and cleared in
     * onResume.
     */
    public boolean pendingRefresh = false;
    /**
     * Left button that had focus when D-pad right moved to the reload button; retryLoad sends
     * focus back to it.
     */
    public View lastFocusedView;
    /**
     * One shared Runnable, so showRetry can cancel a pending hide with removeCallbacks.
     */
    private final Runnable hideRetryTask = this::hideRetry;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeMatchItemBinding.inflate(inflater, null, false);
        RelativeLayout mLayout = binding.rootView;
        setupViews();
        // Clears the match cache before each load when the view is created.
        MatchUtils.clearCache();
        loadLeagues();
        return mLayout;
    }

    private void setupViews() {
        // Hidden at first but keeps its layout space; hideRetry later uses GONE.
        binding.reloadLayout.reloadButton.setVisibility(View.INVISIBLE);
        binding.reloadLayout.reloadButton.setOnClickListener(this);
        progressBar = binding.progressLoading;
        recyclerView = binding.rvMatchMainRightMenu;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        menuAdapter = new MatchMainMenuAdapter(matchItems, new MatchMainMenuAdapter.OnMenuItemListener() {
            @Override
            public void onItemFocus(int position) {
            }

            @Override
            public void onItemClick(int position) {
                // 设置标志位
                pendingRefresh = true;
                // The position indexes matchItems directly, which holds because the adapter was
                // built on this list.
                MatchEntry i = matchItems.get(position);
                Intent intent = new Intent(getActivity(),
                        MatchPlayActivity.class);
                intent.putExtra("matchItem", i);
                startActivity(intent);
            }

            @Override
            public void onItemKey(View v, int keyCode, KeyEvent event, int position) {
                // Keys on a row go through keyHandler, so Up from a row moves to returnFocusView
                // when one is set.
                keyHandler.onKey(v, keyCode, event);
            }
        });
        recyclerView.setAdapter(menuAdapter);
        ItemSpacingDecoration itemSpacingDecoration = new ItemSpacingDecoration(getActivity(), 15);
        recyclerView.addItemDecoration(itemSpacingDecoration);

        binding.tvMatchMainLeftAll.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if(leagues == null)
                        {
                            CustomToast.showErrorText(getContext(), "loading");
                            return;
                        }
                        pendingRefresh = true;
                        Intent i = new Intent(getActivity(),
                                MatchAllProEventActivity.class);
                        // Copied into an ArrayList so putExtra's Serializable overload applies;
                        // the league objects must be serializable as well.
                        ArrayList<TeamInfo> copy = new ArrayList<>(leagues);
                        i.putExtra("leagues", copy);
                        startActivity(i);
                    }
                }
        );
        // Only the All button uses keyListener, which adds Up handling. The schedule and
        // league-table buttons use this fragment's onKey for right only.
        binding.tvMatchMainLeftAll.setOnKeyListener(keyListener);
        binding.tvMatchMainLeftSchedule.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        pendingRefresh = true;
                        Intent i = new Intent(getActivity(),
                                LeagueMatchActivity.class);
                        startActivity(i);
                    }
                }
        );
        binding.tvMatchMainLeftAll2.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // This button does not set pendingRefresh, so coming back from the league
                        // table skips the onResume refresh.
                        Intent i = new Intent(getActivity(),
                                LeagueTableActivity.class);
                        startActivity(i);
                    }
                }
        );
        menuViews.add(binding.tvMatchMainLeftAll);
        menuViews.add(binding.tvMatchMainLeftSchedule);
        menuViews.add(binding.tvMatchMainLeftAll2);

        // All three left buttons share the same scale-like focus animations from the twowayview
        // library.
        for(View v : menuViews)
        {
            attachFocusAnimation(v);
        }

        // 跳转到重载按钮时记录最后焦点
        binding.tvMatchMainLeftAll2.setOnKeyListener(this);
        binding.tvMatchMainLeftSchedule.setOnKeyListener(this);
    }

    /**
     * 请求首次焦点在 左侧第一个按钮
     */
    @Override
    public void requestInitialFocus() {
        if (binding != null) {
            binding.tvMatchMainLeftAll.requestFocus();
        }
    }


    public final void attachFocusAnimation(View menuView)
    {
        menuView.setOnFocusChangeListener(
                new View.OnFocusChangeListener()
                {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus)
                    {
                        if (hasFocus)
                        {
                            v.startAnimation(
                                    AnimationUtils.loadAnimation(
                                            getActivity(),
                                            R.anim.twowayview_item_anim_get_focus
                                    )
                            );
                        }
                        else
                        {
                            v.startAnimation(
                                    AnimationUtils.loadAnimation(
                                            getActivity(),
                                            R.anim.twowayview_item_anim_lose_focus
                                    )
                            );
                        }
                    }
                }
        );
    }

    public final void loadLeagues()
    {
        // On success, matches are loaded only after leagues are stored, because populateMatchItems
        // needs leagues to look up badges. On error the chain stops with the reload button shown.
        MatchCache.fetchLeagues(
                true,
                new MatchCache.LeagueListCallback()
                {
                    @Override
                    public void onLeagueList(List<TeamInfo> result)
                    {
                        leagues = result;
                        loadMatches();
                    }
                    @Override
                    public void onError(int id, String info)
                    {
                        showRetry();
                        CustomToast.showErrorText(getActivity(), info);
                    }
                }
        );
    }

    public final void loadMatches()
    {
        // Hidden again with GONE on success, or with INVISIBLE through showRetry on error.
        progressBar.setVisibility(View.VISIBLE);
        MatchCache.fetchMatchesNear(
                true,
                new MatchCache.MatchListCallback()
                {
                    @Override
                    public void onMatchList(List<SportEvent> result)
                    {
                        progressBar.setVisibility(View.GONE);
                        matches = result;
                        populateMatchItems();
                    }
                    @Override
                    public void onError(int id, String info)
                    {
                        showRetry();
                        CustomToast.showErrorText(getActivity(), info);
                    }
                }
        );
    }

    /**
     * 重载：优先聚焦最后焦点，其次默认第一个按钮
     */
    public final void retryLoad() {
        // Falls back to the All button when no right-move was recorded or the remembered view is
        // no longer visible.
        View preferred = (lastFocusedView != null && lastFocusedView.getVisibility() == View.VISIBLE)
                ? lastFocusedView
                : binding.tvMatchMainLeftAll;
        preferred.requestFocus();
        // Focus is moved first and the button is hidden 200 ms later. If the new attempt fails
        // before then, showRetry cancels the hide so the button stays up.
        binding.reloadLayout.reloadButton.postDelayed(hideRetryTask, 200);
        // Resumes at the failed step: leagues if they never arrived, otherwise only matches.
        if (leagues == null) loadLeagues();
        else loadMatches();
    }

    public final void showRetry() {
        // Cancels a pending hide from an earlier retry.
        binding.reloadLayout.reloadButton.removeCallbacks(hideRetryTask);
        binding.reloadLayout.reloadButton.setVisibility(View.VISIBLE);
        hideProgress();
    }

    public final void hideRetry() {
        binding.reloadLayout.reloadButton.setVisibility(View.GONE);
    }

    public final void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    public final void clearMatchCache() {
        MatchUtils.clearCache();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.reloadLayout.reloadButton) {
            retryLoad();
        }
    }

    /**
     * 处理右键进入重载按钮且记录焦点
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 右键并记录最后焦点
        if (KeyEventHelper.isRightKey(keyCode, event)
                && (v == binding.tvMatchMainLeftAll2 || v == binding.tvMatchMainLeftSchedule)
                && binding.reloadLayout.reloadButton.getVisibility() == View.VISIBLE) {
            // Remembered so that retryLoad can return focus here after the reload.
            lastFocusedView = v;
            return binding.reloadLayout.reloadButton.requestFocus();
        }
        return false;
    }

    public final void populateMatchItems()
    {
        MatchEntry i;
        SportEvent m;
        // Clears and refills the list, so matches and leagues must be non-null here, and a late
        // callback after the view was recreated shows no duplicates.
        matchItems.clear();
        // Runs on the fetch callback. matches must be non-null, and each event must carry home and
        // away team info.
        for(int _i=0; _i<matches.size(); _i++)
        {
            m = matches.get(_i);
            i = new MatchEntry();
            i.id = m.getEventId();
            i.home = m.getHomeTeam();
            i.away = m.getAwayTeam();
            i.homeLogo = m.getHomeTeamInfo().getLogo();
            i.awayLogo = m.getAwayTeamInfo().getLogo();
            i.league = m.getLeague();
            // The event thumbnail is the default; it is replaced by the badge of the first league
            // whose id equals the event's league id.
            i.leagueLogo = m.getThumb();
            for(TeamInfo league: leagues)
            {
                if(league.getLeagueId().equals(m.getLeagueId()))
                {
                    i.leagueLogo = league.getBadge();
                    break;
                }
            }
            i.date = m.getDateEvent();
            // The formatted timestamp must contain a space. The text before the first space
            // becomes date and the next part becomes time, replacing the date set just above.
            String[] ssa = MatchUtils.formatTimestamp(m.getTimestamp()).split(" ");
            i.date = ssa[0];
            i.time = ssa[1];
            i.playUrl = m.getPlayUrl();
            matchItems.add(i);
        }
        // A full redraw, since the whole list was rebuilt.
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * 上键时将焦点移回上方的视图
     */
    public final View.OnKeyListener keyHandler = (v, keyCode, event) -> handleFocusNavigation(v, keyCode, event);

    /**
     * Shared by the list rows and keyListener.
     */
    public final boolean handleFocusNavigation(View v, int keyCode, KeyEvent event) {
        // Up moves focus to returnFocusView when one is set. Otherwise the event is not consumed and
        // the default focus search runs.
        if (KeyEventHelper.isUpKey(keyCode, event)) {

            if (returnFocusView != null) {
                returnFocusView.requestFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * 统一键盘事件处理：处理DPAD_RIGHT和重载键
     */
    public final View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // 首先检查是否需要阻止焦点移动
            if (keyHandler.onKey(v, keyCode, event)) {
                return true;
            }
            // 然后处理右键事件，跳转到重载按钮
            if (KeyEventHelper.isRightKey(keyCode, event) && binding.reloadLayout.reloadButton.getVisibility() == View.VISIBLE) {
                // 记录最后获得焦点的视图
                lastFocusedView = v;
                // Recorded before focus moves, so retryLoad can come back to this button.
                return binding.reloadLayout.reloadButton.requestFocus();
            }
            return false;
        }
    };

    /**
     * Not used for paging here; all data comes from MatchCache in loadLeagues and loadMatches.
     */
    @Override
    public void loadItems(BaseSpannableRecyclerViewAdapter adapter) {}

    @Override
    public void onResume() {
        // When coming back from an opened screen, the list is redrawn from the existing matchItems
        // without a new fetch, and focus goes to the All button.
        super.onResume();
        // 检查是否需要刷新
        if (pendingRefresh) {
            // 刷新数据
            menuAdapter.notifyDataSetChanged();
            // 重置刷新标志
            pendingRefresh = false;
            // 确保焦点在正确的控件上
            binding.tvMatchMainLeftAll.requestFocus();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The lists are emptied with the view.
        matchItems.clear();
        // setupViews adds the three buttons again when the view is next created, so clearing stops
        // the list from growing.
        menuViews.clear();
    }

    /**
     * Adds a fixed gap below every list row.
     */
    public static class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        public final int spacing; // 间隔，单位为像素

        public ItemSpacingDecoration(Context context, int dp) {
            // The size is converted once, from the context given at construction.
            this.spacing = dpToPx(context, dp); // 将dp转换为像素
        }

        public final int dpToPx(Context context, int dp) {
            float density = context.getResources().getDisplayMetrics().density;
            // Rounds to the nearest pixel: 15 dp at density 1.5 gives 22.5 + 0.5 = 23 px.
            return (int) (dp * density + 0.5f);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the bottom offset is set; the other sides keep the values from super.
            super.getItemOffsets(outRect, view, parent, state);
            // 为每个item设置底部间隔
            outRect.bottom = spacing;
        }
    }
}
