/*
 * Lists the matches for one chosen date, starting with today, with a date row that opens a
 * DatePickerPopup and a close button. Each date change updates the label and fetches through
 * MatchCache. The callback ignores a response whose date is no longer selected, then converts the
 * SportEvent list into MatchEntry rows with league badges from the intent's leagues. Opening a
 * match sets needsRefresh, and onResume then redraws the list once.
 */
package android.media.ViviTV.activity;

import android.content.Intent;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.MatchMainMenuAdapter;
import android.media.ViviTV.databinding.ActivityMatchAllProEventBinding;
import android.media.ViviTV.fragmens.HomeMatchItemFragment;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.CustomToast;
import unnamed.DatePickerPopup;
import unnamed.DateUtils;
import unnamed.MatchCache;
import unnamed.MatchEntry;
import unnamed.MatchUtils;
import unnamed.SportEvent;
import unnamed.TeamInfo;

public class MatchAllProEventActivity extends BaseActivity implements View.OnClickListener {

  public ActivityMatchAllProEventBinding binding;
  public RecyclerView matchRecycler;
  public ProgressBar progressBar;
  public MatchMainMenuAdapter matchAdapter;

  public Button closeButton;
  public RelativeLayout dateLayout;
  public TextView dateText;
  public List<MatchEntry> matches =
      new ArrayList<>();

  public ArrayList<TeamInfo> leagues;
  public List<SportEvent> fetchedMatches = null;
  /**
   * Set when a match is opened; onResume consumes it to redraw the rows once, then clears it.
   */
  public boolean needsRefresh = false;

  /**
   * Date label in dd/MM/yyyy from setDefaultDate, or the string DatePickerPopup passes to
   * onDateSelected; the response check in fetchMatches derives its key from this.
   */
  public String selectedDate = "";

  @Override
  public void onCreate(
      Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityMatchAllProEventBinding.inflate(
        getLayoutInflater(), null, false);
    setContentView(binding.root);
    setTitleText("Calendar");
    // Must come first: setDefaultDate writes to dateText, and fetchMatches uses progressBar and
    // the adapter, all of which are bound here.
    initViews();
    leagues = (ArrayList<TeamInfo>) getIntent()
        .getSerializableExtra("leagues");
    setDefaultDate();
    loadMatchesForDate();
  }

  public final void setDefaultDate() {
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat fmt =
        new SimpleDateFormat("dd/MM/yyyy",
            Locale.getDefault());
    selectedDate =
        fmt.format(calendar.getTime());
    dateText.setText(getString(
        R.string.confrontation_date) + ":  " +
        selectedDate);
  }

  private void loadMatchesForDate() {
    String formattedDate =
        DateUtils.convertDateFormat(
            selectedDate, true);
    if (formattedDate != null) {
      fetchMatches(formattedDate);
    }
  }

  /**
   * A response is stale when the key derived from the current selectedDate differs from the
   * requested key. Two labels that convert to the same key therefore both count as current. Errors
   * are shown whatever the date.
   */
  private void fetchMatches(String date) {
    progressBar.setVisibility(View.VISIBLE);
    MatchCache.fetchMatchesByDate(date,
        new MatchCache.DateMatchCallback() {
          @Override
          public void onDateMatchList(
              List<SportEvent> matches) {
            if (!date.equals(DateUtils.convertDateFormat(
                selectedDate, true))) {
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
                MatchAllProEventActivity.this,
                errorMsg);
          }
        });
  }

  private void initViews() {
    matchRecycler = binding.rightContent;
    progressBar = binding.rightMenuProgressBar;
    closeButton = binding.closeButton;
    dateLayout = binding.dateLayout;
    dateText = binding.dateText;
    dateLayout.setOnClickListener(this);
    closeButton.setOnClickListener(this);
    setupMatchList();
  }

  /**
   * Returns without touching the list if leagues or the fetched result is null. Otherwise each
   * entry takes the badge of the first TeamInfo with an equal league id, and its date and time
   * from the first two space-separated parts of formatTimestamp. An empty result shows a toast
   * with the date and still notifies the adapter, so the previous rows disappear.
   */
  private void populateMatches() {
    if (leagues == null
        || fetchedMatches == null) {
      return;
    }
    matches.clear();
    for (SportEvent match : fetchedMatches) {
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
      String[] dateTime =
          MatchUtils.formatTimestamp(
              match.getTimestamp())
              .split(" ");
      matchItem.date = dateTime[0];
      matchItem.time = dateTime[1];
      matchItem.playUrl = match.getPlayUrl();
      matches.add(matchItem);
    }
    if (matches.size() == 0) {
      CustomToast.showErrorText(this,
          "no match data on " + selectedDate);
    }
    matchAdapter.notifyDataSetChanged();
  }

  private void setupMatchList() {
    matchRecycler.setLayoutManager(
        new LinearLayoutManager(this));
    matchAdapter =
        new MatchMainMenuAdapter(matches,
            new MatchMainMenuAdapter
                .OnMenuItemListener() {
              @Override
              public void onItemClick(int position) {
                needsRefresh = true;
                MatchEntry matchEntry =
                    matches.get(position);
                Intent intent =
                    new Intent(
                        MatchAllProEventActivity.this,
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
    matchRecycler.setAdapter(matchAdapter);
    HomeMatchItemFragment.ItemSpacingDecoration decoration =
        new HomeMatchItemFragment.ItemSpacingDecoration(
            this, 15);
    matchRecycler.addItemDecoration(
        decoration);
  }

  @Override
  public void onClick(View view) {
    // The popup is shown over the root view and hands the picked date string to onDateSelected.
    if (view.getId() == R.id.rl_date) {
      new DatePickerPopup(this,
          date -> onDateSelected(date))
          .show(
              binding.root);
    } else if (view.getId()
        == R.id.btn_match_all_close) {
      finish();
    }
  }

  /**
   * selectedDate is replaced before the fetch, so a response still pending for the previous date
   * fails the check in fetchMatches. If the conversion returns null, the label changes but nothing
   * is fetched and the old rows stay.
   */
  public final void onDateSelected(String date) {
    selectedDate = date;
    dateText.setText(getString(
        R.string.confrontation_date) + ":  " +
        selectedDate);
    String formattedDate =
        DateUtils.convertDateFormat(
            selectedDate, true);
    if (formattedDate != null) {
      fetchMatches(formattedDate);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Only redraws the existing rows after returning from a match opened here; the data is not
    // fetched again.
    if (needsRefresh) {
      matchAdapter.notifyDataSetChanged();
      needsRefresh = false;
    }
  }
}
