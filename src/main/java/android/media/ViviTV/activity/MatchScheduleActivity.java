/*
 * Shows a two-pane match schedule screen: a left menu of leagues fetched through MatchCache, a
 * right list for matches, and a header with a logo and league text. onCreate inflates the binding,
 * wires the views in initViews, then starts the asynchronous fetch. The fetch callback refills the
 * shared matchList that the left adapter reads. Focusing a menu item stores it in selectedMatch
 * and schedules delayedSelectTask, so onMatchSelected fires only once focus rests. The
 * onMatchClicked, onMatchSelected and onMatchesLoaded hooks are empty here and do nothing unless
 * overridden.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.R;
import android.media.ViviTV.adapters.MatchScheduleLeftMenuAdapter;
import android.media.ViviTV.databinding.ActivityMatchProScheduleBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CustomToast;
import unnamed.DatePopupWindow;
import unnamed.ImageLoader;
import unnamed.MatchCache;
import unnamed.TeamInfo;

public class MatchScheduleActivity extends BaseActivity
        implements MatchScheduleLeftMenuAdapter.OnItemFocusListener, View.OnClickListener {

    public TextView dateText;
    public RecyclerView leftMenuRecycler;
    public RecyclerView matchRecycler;
    public ProgressBar progressBar;
    public RelativeLayout dateLayout;
    public MatchScheduleLeftMenuAdapter leftMenuAdapter;
    public ActivityMatchProScheduleBinding binding;

    public Button backButton2;
    /**
     * The adapter is built on this very list instance, so it is cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    public List<TeamInfo> matchList = new ArrayList<>();
    public TeamInfo selectedMatch;
    /**
     * Last fetched list, passed to the date popup; it stays null until the first fetch returns.
     */
    public List<TeamInfo> scheduleMatches;
    // Runs the selection callback once focus has rested on a left menu item
    public Runnable delayedSelectTask = new Runnable() {
        @Override
        public void run() {
            if (selectedMatch == null) {
                return;
            }
            onMatchSelected(selectedMatch);
        }
    };

    private void refreshMatches() {
        fetchMatchSchedule();
        // This notify runs before the asynchronous fetch has answered; the callback notifies again
        // once matchList is filled.
        leftMenuAdapter.notifyDataSetChanged();
    }

    private void fetchMatchSchedule() {
        MatchCache.fetchLeagues(false, new MatchCache.LeagueListCallback() {
            @Override
            public void onLeagueList(List<TeamInfo> matches) {
                scheduleMatches = matches;
                matchList.clear();
                matchList.addAll(matches);

                leftMenuAdapter.notifyDataSetChanged();
                onMatchesLoaded(matches);
                // On an empty result the header keeps its previous logo and text.
                if (matches.size() > 0) {
                    ImageLoader.load(binding.logoImage, matches.get(0).getLogo(), R.drawable.ic_notification_default);
                    dateText.setText(matches.get(0).getLeague());
                }
            }

            @Override
            public void onError(int code, String message) {
                CustomToast.showErrorText(MatchScheduleActivity.this, message);
            }
        });
    }

    private void initViews() {
        leftMenuRecycler = binding.leftMenu;
        matchRecycler = binding.rightContent;
        progressBar = binding.rightMenuProgressBar;

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_6dp_horizontal));

        // The divider is applied only to the right match list, not the left menu.
        matchRecycler.addItemDecoration(decoration);
        // 初始化日期布局相关控件
        dateLayout = binding.dateLayout;
        dateText = binding.dateText;
        // 设置日期布局的点击监听
        dateLayout.setOnClickListener(this);

        matchRecycler.setLayoutManager(manager);

        backButton2 = binding.closeButton;
        backButton2.setOnClickListener(this::onBackClicked);
        setupLeftMenu();
        // Starts the title empty.
        setHeaderText("");

    }

    private void onBackClicked(View view) {
        finish();
    }

    private void setupLeftMenu() {
        leftMenuRecycler.setLayoutManager(new LinearLayoutManager(this));
        leftMenuAdapter = new MatchScheduleLeftMenuAdapter(
                this,
                matchList,
                position -> {
                    TeamInfo match = matchList.get(position);
                    onMatchClicked(match);
                }
        );
        leftMenuAdapter.setFocusListener(this);
        leftMenuRecycler.setAdapter(leftMenuAdapter);
    }

    public final void onDateSelected(TeamInfo match, int index) {
        dateText.setText(match.getLeague());
        ImageLoader.load(binding.logoImage, match.getLogo(), R.drawable.ic_app_default);
        // The popup index is applied to matchList, which relies on the popup list and matchList
        // coming from the same fetch in the same order.
        onMatchClicked(matchList.get(index));
    }

    public void onMatchClicked(TeamInfo match) {
    }

    public void onMatchSelected(TeamInfo match) {
    }

    public void onMatchesLoaded(List<TeamInfo> matches) {
    }

    @Override
    public void onItemFocus(int position, boolean hasFocus, TeamInfo match) {
        if (hasFocus) {
            selectedMatch = match;
            // Removing before posting debounces focus moves: if focus goes from A to B within 900
            // ms, A's pending task is cancelled and only B is selected, since the task reads
            // selectedMatch when it runs.
            leftMenuRecycler.removeCallbacks(delayedSelectTask);
            leftMenuRecycler.postDelayed(delayedSelectTask, 900);
        }
    }

    public boolean requestLeftMenuFocus() {
        MatchScheduleLeftMenuAdapter adapter =
                (MatchScheduleLeftMenuAdapter) leftMenuRecycler.getAdapter();
        // Positions outside the adapter's range, including negative ones, mean there is nothing to
        // focus.
        int position = adapter.resolveSelected(0);
        if (position < 0 || position >= adapter.getItemCount()) {
            return false;
        }

        if (leftMenuRecycler.getChildCount() <= 0) {
            return false;
        }

        // RecyclerView keeps child views only for bound rows, so the adapter position is shifted
        // by the first child's position. For example, position 7 with the first child at 5 gives
        // child index 2; position 3 would give -2 and return false.
        int relativeIndex = position - leftMenuRecycler.getChildAdapterPosition(
                leftMenuRecycler.getChildAt(0));
        if (relativeIndex < 0 || relativeIndex >= leftMenuRecycler.getChildCount()) {
            return false;
        }

        leftMenuRecycler.getChildAt(relativeIndex).requestFocus();
        return true;
    }

    public void setHeaderText(String text) {
        binding.titleText.setText(text);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the date layout opens the popup; the close button has its own listener.
        if (id == R.id.rl_date) {
            DatePopupWindow popup = new DatePopupWindow(this, (match, index) -> onDateSelected(match, index), scheduleMatches);
            popup.showAt(binding.getRoot());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews, which reads every view from it.
        binding = ActivityMatchProScheduleBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        initViews();
        refreshMatches();
    }
}
