/*
 * Shows one match taken from the intent's serialized MatchEntry, and finishes at once if it is
 * absent. onCreate fills the header from the entry, draws the countdown from the current time,
 * starts the stream only when MatchUtils reports the match as live, and asks the server for the
 * details in the background. When the details return, showPages builds the four tab pages, all
 * given the same details or null, and attaches them to a ViewPager. The tab RadioGroup and the
 * pager each follow the other, and a page is told to load its content when it is selected. The
 * reminder button toggles the subscription that MatchUtils keeps for the match.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityMatchPlayBinding;
import android.media.ViviTV.fragmens.BaseSlaveFragment;
import android.media.ViviTV.fragmens.LeagueTableFragment;
import android.media.ViviTV.fragmens.MatchGoalCardUpLeaveFragment;
import android.media.ViviTV.fragmens.MatchLineUpFragment;
import android.media.ViviTV.fragmens.MatchListFragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ImageLoader;
import unnamed.MatchApi;
import unnamed.MatchDetailsData;
import unnamed.MatchEntry;
import unnamed.MatchUtils;
import unnamed.StreamItem;
import unnamed.ToastUtil;

/**
 * One match (extra "matchItem"): the two teams, the league and the start, a countdown to it, the
 * stream while it is live and a reminder switch; below, the match's details from the server in
 * four tabs (matches, league table, line-ups, events).
 */
public class MatchPlayActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        ViewPager.OnPageChangeListener, View.OnClickListener {

    public static final String EXTRA_MATCH_ITEM = "matchItem";

    public ActivityMatchPlayBinding binding;
    public MatchEntry matchItem;
    public MatchDetailsData details;
    /**
     * Filled only by showPages, in the order of tabIds, so tab i and page i always belong
     * together; it stays empty until the details request returns.
     */
    public final List<BaseSlaveFragment> pages = new ArrayList<>();
    /**
     * A tab's position in this array is its pager index; onCheckedChanged and onPageSelected
     * translate between the two with it.
     */
    public final int[] tabIds = {R.id.rb_match_list, R.id.rb_league_table, R.id.rb_line_up, R.id.rb_goal};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMatchPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        matchItem = (MatchEntry) getIntent().getSerializableExtra(EXTRA_MATCH_ITEM);
        // Without the extra, the activity finishes before anything else reads matchItem, so the
        // later methods can assume it is set.
        if (matchItem == null) {
            finish();
            return;
        }
        binding.matchListTab.setText(R.string.match_tab_list);
        binding.leagueTableTab.setText(R.string.match_tab_league_table);
        binding.lineUpTab.setText(R.string.match_tab_line_up);
        binding.goalTab.setText(R.string.match_tab_goal);
        binding.tabs.setOnCheckedChangeListener(this);
        binding.bottomPager.addOnPageChangeListener(this);
        binding.notifyButton.setOnClickListener(this);
        binding.backImage.setOnClickListener(this);
        showHeader();
        showCountdown(System.currentTimeMillis());
        playIfLive();
        loadDetails();
    }

    public final void showHeader() {
        binding.titleText.setText(matchItem.getHomeName() + " VS " + matchItem.getAwayName());
        binding.homeTeamName.setText(matchItem.getHomeName());
        binding.awayTeamName.setText(matchItem.getAwayName());
        binding.leagueName.setText(matchItem.getCupName());
        binding.beginDate.setText(matchItem.getDate());
        binding.beginTime.setText(matchItem.getTime());
        ImageLoader.load(binding.homeLogo, matchItem.getHomeLogo(), R.drawable.bg_loading_dialog);
        ImageLoader.load(binding.awayLogo, matchItem.getAwayLogo(), R.drawable.bg_loading_dialog);
        binding.notifyButton.setSelected(MatchUtils.isSubscribed(matchItem));
    }

    /**
     * The start in milliseconds (date and time in the app's time zone), or -1 when unknown.
     */
    public final long startMillis() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            format.setTimeZone(MainApp.getInstance().getTimeZone());
            // The date and time are joined in the form yyyy-MM-dd HH:mm:ss and read in the app's
            // time zone, not the device's; text that does not fit lands in the catch and gives -1.
            return format.parse(matchItem.getDate() + " " + matchItem.getTime()).getTime();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Shows the days, hours and minutes left until the start as two digits each; 00 00 00 once it
     * has begun.
     */
    public final void showCountdown(long now) {
        long start = startMillis();
        // Example: a start 2 days, 3 hours and 5 minutes away gives 3065 minutes, so days 2, hours
        // 51 % 24 = 3 and mins 5, shown as 02 03 05. An unknown or past start gives 0 minutes, so
        // every digit is zero.
        long minutes = start < 0 ? 0 : Math.max(0, (start - now) / 60000L);
        // Days are capped at 99 so they fit in two digits; the cap does not change the hours or
        // minutes.
        long days = Math.min(99, minutes / (24 * 60));
        long hours = minutes / 60 % 24;
        long mins = minutes % 60;
        binding.countdownDayHigh.setText(String.valueOf(days / 10));
        binding.countdownDayLow.setText(String.valueOf(days % 10));
        binding.countdownHourHigh.setText(String.valueOf(hours / 10));
        binding.countdownHourLow.setText(String.valueOf(hours % 10));
        binding.countdownMinHigh.setText(String.valueOf(mins / 10));
        binding.countdownMinLow.setText(String.valueOf(mins % 10));
    }

    /**
     * Plays the match's stream while it is live.
     */
    public final void playIfLive() {
        String start = matchItem.getDate() + " " + matchItem.getTime();
        // MatchUtils.isLive receives the start with dashes turned into slashes and a trailing
        // colon with two digits removed, so the seconds are dropped from the usual HH:mm:ss time.
        boolean live = MatchUtils.isLive(start.replace('-', '/').replaceAll(":\\d\\d$", ""));
        // The player area is hidden both when the match is not live and when it is live without a
        // URL, so it is never shown empty.
        if (!live || TextUtils.isEmpty(matchItem.getPlayUrl())) {
            binding.videoLayout.setVisibility(View.GONE);
            return;
        }
        binding.videoLayout.setVisibility(View.VISIBLE);
        StreamItem source = new StreamItem();
        source.url = matchItem.getPlayUrl();
        binding.videoWrap.setLiveSourceUrl(source);
        binding.videoWrap.play();
    }

    public final void loadDetails() {
        new AsyncTask<Void, Void, MatchApi.Result<MatchDetailsData>>() {
            @Override
            protected MatchApi.Result<MatchDetailsData> doInBackground(Void... voids) {
                return MatchApi.fetchMatch(matchItem.getId());
            }

            @Override
            protected void onPostExecute(MatchApi.Result<MatchDetailsData> result) {
                if (isFinishing()) {
                    return;
                }
                details = result.getData();
                // Missing data still builds the pages, which then receive null; the toast appends
                // the server's result code to the failure text.
                if (details == null) {
                    ToastUtil.makeText(MatchPlayActivity.this, getString(R.string.match_load_failed_ec) + result.getCode(), Toast.LENGTH_SHORT).show();
                }
                showPages();
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    /**
     * One page per tab; without details each page shows its empty text.
     */
    public final void showPages() {
        MatchListFragment list = new MatchListFragment();
        list.setMatchData(details);
        list.setHeader(matchItem);
        LeagueTableFragment table = new LeagueTableFragment();
        // The table gets the details' season id, or null when there are no details.
        table.setMatchId(details == null ? null : details.getSeasonId());
        MatchLineUpFragment lineUp = new MatchLineUpFragment();
        lineUp.setMatchDetails(details);
        lineUp.setHeader(matchItem);
        MatchGoalCardUpLeaveFragment goals = new MatchGoalCardUpLeaveFragment();
        goals.setMatchDetails(details);
        goals.setHeader(matchItem);
        pages.clear();
        pages.add(list);
        pages.add(table);
        pages.add(lineUp);
        pages.add(goals);
        for (BaseSlaveFragment page : pages) {
            page.setFocusView(binding.tabs);
        }
        // Setting the limit to the page count keeps all four pages alive off screen, so switching
        // tabs does not rebuild them; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on
        // screen is resumed.
        binding.bottomPager.setOffscreenPageLimit(pages.size());
        binding.bottomPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        binding.tabs.check(tabIds[0]);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < tabIds.length; i++) {
            // The current-item check stops the two listeners from looping: a pager move checks a
            // tab, and that tab's callback then finds the pager already in place.
            if (tabIds[i] == checkedId && binding.bottomPager.getCurrentItem() != i) {
                binding.bottomPager.setCurrentItem(i);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Checking the tab for a swiped page calls onCheckedChanged, which does nothing because
        // the pager is already at that position.
        binding.tabs.check(tabIds[position]);
        pages.get(position).loadContent();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backImage) {
            finish();
        } else if (v == binding.notifyButton) {
            // The new state is the inverse of what MatchUtils stores now, not of the button's
            // selected flag, so the stored subscription decides.
            boolean subscribe = !MatchUtils.isSubscribed(matchItem);
            MatchUtils.setSubscribed(matchItem.getId(), subscribe);
            binding.notifyButton.setSelected(subscribe);
            ToastUtil.makeText(this, subscribe ? R.string.match_subscribed : R.string.match_unsubscribed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the stream's playback before the activity goes; binding is only set once onCreate
        // has inflated the layout.
        if (binding != null) {
            binding.videoWrap.stopPlayback();
        }
        super.onDestroy();
    }
}
