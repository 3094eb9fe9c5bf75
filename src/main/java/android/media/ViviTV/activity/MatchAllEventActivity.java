/*
 * Shows a two-pane match browser: a left list of 31 dates centred on today and a right list of
 * that date's matches. Clicking or focusing a date calls selectDate, which fetches through
 * MatchCache. The callback turns each SportEvent into a MatchEntry, with the league badge looked
 * up in the intent's leagues list, and refreshes the right list. selectedDate is shared by the
 * date list, the fetch and the callback, which uses it to drop stale responses. Clicking a match
 * opens MatchPlayActivity with that entry.
 */
package android.media.ViviTV.activity;

import android.content.Intent;
import android.media.ViviTV.adapters.MatchAllEventLeftMenuAdapter;
import android.media.ViviTV.adapters.MatchMainMenuAdapter;
import android.media.ViviTV.databinding.ActivityMatchAllEventBinding;
import android.media.ViviTV.fragmens.HomeMatchItemFragment;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.CustomToast;
import unnamed.DateUtils;
import unnamed.LabeledFlag;
import unnamed.MatchCache;
import unnamed.MatchEntry;
import unnamed.MatchUtils;
import unnamed.SportEvent;
import unnamed.TeamInfo;

public class MatchAllEventActivity extends
    BaseActivity {

  public ActivityMatchAllEventBinding binding;
  public RecyclerView leftMenuView;
  public RecyclerView matchView;
  public ProgressBar progressBar;
  public MatchAllEventLeftMenuAdapter
      leftMenuAdapter;
  public MatchMainMenuAdapter matchAdapter;

  /**
   * The same list instance is handed to the left adapter, so entries appended by buildDateList
   * appear after notifyDataSetChanged.
   */
  public List<LabeledFlag> dateItems =
      new ArrayList<>();
  /**
   * Backing list of the right adapter, cleared and refilled by populateMatches.
   */
  public List<MatchEntry> matchItems =
      new ArrayList<>();

  /**
   * Read from the "leagues" intent extra; while it is null, populateMatches returns without
   * changing the right list.
   */
  public ArrayList<TeamInfo> leagues;
  public List<SportEvent> fetchedMatches = null;
  public Button closeButton;
  /**
   * Date label in dd/MM/yyyy form; DateUtils.convertDateFormat turns it into the key passed to
   * MatchCache.
   */
  public String selectedDate = "";

  @Override
  public void onCreate(
      Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityMatchAllEventBinding.inflate(
        getLayoutInflater(), null, false);
    setContentView(binding.rootView);
    initViews();
    leagues = (ArrayList<TeamInfo>) getIntent()
        .getSerializableExtra("leagues");
  }

  private void initViews() {
    leftMenuView = binding.rvMatchAllEventLeftMenu;
    matchView = binding.rvMatchAllEventRightContent;
    progressBar = binding.progressBarMatchAllEventRightMenu;
    closeButton = binding.btnMatchAllClose;
    closeButton.setOnClickListener(
        v -> finish());
    leftMenuView.requestFocus();
    setupLeftMenu();
    setupMatchList();
    loadInitialData();
  }

  public final void setupLeftMenu() {
    leftMenuView.setLayoutManager(
        new LinearLayoutManager(this));
    leftMenuAdapter =
        new MatchAllEventLeftMenuAdapter(this,
            dateItems,
            new MatchAllEventLeftMenuAdapter
                .OnItemClickListener() {
              @Override
              public void onItemClick(
                  int position) {
                selectDate(position);
              }
            },
            new MatchAllEventLeftMenuAdapter
                .OnItemFocusChangeListener() {
              @Override
              public void onItemFocusChange(
                  int position, boolean hasFocus) {
                // Focus alone selects a date, so moving through the list with the keys starts a
                // fetch for each date reached.
                if (hasFocus) {
                  selectDate(position);
                }
              }
            });
    leftMenuView.setAdapter(leftMenuAdapter);
  }

  public final void setupMatchList() {
    matchView.setLayoutManager(
        new LinearLayoutManager(this));
    matchAdapter =
        new MatchMainMenuAdapter(matchItems,
            new MatchMainMenuAdapter
                .OnMenuItemListener() {
              @Override
              public void onItemClick(int position) {
                MatchEntry matchEntry =
                    matchItems.get(position);
                Intent intent =
                    new Intent(
                        MatchAllEventActivity.this,
                        MatchPlayActivity.class);
                intent.putExtra("matchItem",
                    matchEntry);
                startActivity(intent);
              }

              @Override
              public void onItemFocus(int position) {
              }

              @Override
              public void onItemKey(
                  View itemView,
                  int position,
                  KeyEvent event,
                  int keyCode) {
              }
            });
    matchView.setAdapter(matchAdapter);
    HomeMatchItemFragment.ItemSpacingDecoration decoration =
        new HomeMatchItemFragment.ItemSpacingDecoration(
            this, 15);
    matchView.addItemDecoration(decoration);
  }

  /**
   * The delay gives the row time to be laid out; if findViewByPosition still returns null, focus
   * stays where it was. Focusing the row fires the focus listener, which selects today again and
   * issues a second fetch for the same key as the one below.
   */
  public final void loadInitialData() {
    buildDateList();
    leftMenuAdapter.notifyDataSetChanged();
    // Position 15 is today, in the middle of the date list.
    leftMenuView.scrollToPosition(15);
    leftMenuView.postDelayed(
        new Runnable() {
          @Override
          public void run() {
            View itemView =
                leftMenuView
                    .getLayoutManager()
                    .findViewByPosition(15);
            if (itemView != null) {
              itemView.requestFocus();
            }
          }
        }, 500L);
    String dateKey =
        DateUtils.convertDateFormat(
            selectedDate, true);
    if (dateKey != null) {
      fetchMatches(dateKey);
    }
  }

  /**
   * Appends 31 entries, offsets -15 through 15, flagging offset 0 and storing it as selectedDate.
   * Each day starts again from the captured currentDate instead of accumulating, so entry 0 is
   * exactly 15 days back and Calendar handles month and year boundaries.
   */
  public final void buildDateList() {
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat fmt =
        new SimpleDateFormat("dd/MM/yyyy",
            Locale.getDefault());
    Date currentDate = calendar.getTime();
    for (int i = -15; i <= 15; i++) {
      calendar.setTime(currentDate);
      calendar.add(Calendar.DAY_OF_YEAR, i);
      String dateLabel =
          fmt.format(calendar.getTime());
      boolean isCurrentDay = (i == 0);
      if (isCurrentDay) {
        selectedDate = dateLabel;
      }
      dateItems.add(new LabeledFlag(dateLabel,
          isCurrentDay));
    }
  }

  /**
   * Marks the chosen entry and makes its label the current date before fetching, so the check in
   * fetchMatches drops any response still pending for an earlier date.
   */
  public final void selectDate(int position) {
    LabeledFlag dateItem =
        dateItems.get(position);
    selectedDate = dateItem.getLabel();
    dateItem.setFlag(true);
    String dateKey =
        DateUtils.convertDateFormat(
            selectedDate, true);
    if (dateKey != null) {
      fetchMatches(dateKey);
    }
  }

  public final void fetchMatches(String date) {
    progressBar.setVisibility(View.VISIBLE);
    // A response whose date is no longer selected is ignored, so overlapping fetches cannot fill
    // the list with an older date.
    final String requestedDate = selectedDate;
    MatchCache.fetchMatchesByDate(date,
        new MatchCache.DateMatchCallback() {
          @Override
          public void onDateMatchList(
              List<SportEvent> matches) {
            if (!requestedDate.equals(selectedDate)) {
              return;
            }
            progressBar.setVisibility(
                View.GONE);
            fetchedMatches = matches;
            populateMatches();
          }

          @Override
          public void onError(int errorCode,
              String errorMsg) {
            progressBar.setVisibility(
                View.GONE);
            CustomToast.showErrorText(
                MatchAllEventActivity.this,
                errorMsg);
          }
        });
  }

  /**
   * Rebuilds matchItems in fetched order. A league badge is taken from the first TeamInfo with an
   * equal league id; with no such entry, leagueLogo stays unset. The adapter is notified even when
   * the result is empty, so the old rows disappear and a toast names the date.
   */
  private void populateMatches() {
    if (leagues == null) {
      return;
    }
    matchItems.clear();
    for (int i = 0; i < fetchedMatches.size();
        i++) {
      SportEvent match = fetchedMatches.get(i);
      MatchEntry matchItem =
          new MatchEntry();
      matchItem.id = match.getEventId();
      matchItem.home = match.getHomeTeam();
      matchItem.away = match.getAwayTeam();
      matchItem.homeLogo = match
          .getHomeTeamInfo().getLogo();
      matchItem.awayLogo = match
          .getAwayTeamInfo().getLogo();
      matchItem.league = match.getLeague();
      String leagueId = match.getLeagueId();
      for (TeamInfo league : leagues) {
        if (league.getLeagueId()
            .equals(leagueId)) {
          matchItem.leagueLogo = league.getBadge();
          break;
        }
      }
      matchItem.date = match.getDateEvent();
      // Expects formatTimestamp to give at least two space-separated parts, the date first and
      // then the time.
      String[] dateTime =
          MatchUtils.formatTimestamp(
              match.getTimestamp())
              .split(" ");
      // Overwrites the dateEvent value assigned above with the date part of the formatted
      // timestamp.
      matchItem.date = dateTime[0];
      matchItem.time = dateTime[1];
      matchItem.playUrl = match.getPlayUrl();
      matchItems.add(matchItem);
    }
    if (matchItems.size() == 0) {
      CustomToast.showErrorText(this,
          "no match data on " + selectedDate);
    }
    matchAdapter.notifyDataSetChanged();
  }

  /**
   * Finishes the activity, the same as the close button's listener set in initViews.
   */
  public final void onCloseClicked(View view) {
    finish();
  }
}
