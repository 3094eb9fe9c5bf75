/*
 * Binds the activity_match_play layout: a LinearLayout root holding two FrameLayout video wrappers
 * and a VideoViewWrap, a team header with logos, names, league and start date and time, six
 * countdown text views, and a notify button and container. It also holds a RadioGroup with four
 * RadioButtons, a bottom ViewPager and title and top layouts. inflate always ends in bind, which
 * resolves all 33 child views in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. Only when every lookup succeeds is the immutable binding built; callers then
 * read the public final fields.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.VideoViewWrap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

public final class ActivityMatchPlayBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind gets it by casting the view it is handed to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Looked up by fl_play_video_view_full_wrapper; videoViewWrapper below uses its own id,
   * fl_video_view_wrapper.
   */
  @NonNull
  public final FrameLayout fullscreenWrapper;

  @NonNull
  public final FrameLayout videoViewWrapper;

  /**
   * The full and notify buttons are only held here; their click handling belongs to whoever owns
   * this binding.
   */
  @NonNull
  public final ImageButton fullButton;

  @NonNull
  public final ImageButton notifyButton;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final LinearLayout videoLayout;

  /**
   * The four RadioButtons and the RadioGroup in tabs are stored as independent references; this
   * class does not link checked state to bottomPager or to any page.
   */
  @NonNull
  public final RadioButton goalTab;

  @NonNull
  public final RadioButton leagueTableTab;

  @NonNull
  public final RadioButton lineUpTab;

  @NonNull
  public final RadioButton matchListTab;

  @NonNull
  public final RadioGroup tabs;

  @NonNull
  public final RelativeLayout bottomWrapper;

  @NonNull
  public final RelativeLayout detailLayout;

  /**
   * The lookup for rl_match_notify_container casts to this declared LinearLayout type, so the
   * layout must define that view as a LinearLayout or bind throws ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final LinearLayout notifyContainer;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Day, hour and minute each get a High and a Low TextView, six in all; the binding only holds
   * them, so the caller decides the text each one shows.
   */
  @NonNull
  public final TextView countdownDayHigh;

  @NonNull
  public final TextView countdownDayLow;

  @NonNull
  public final TextView countdownHourHigh;

  @NonNull
  public final TextView countdownHourLow;

  @NonNull
  public final TextView countdownMinHigh;

  @NonNull
  public final TextView countdownMinLow;

  /**
   * The start date and start time are separate TextViews, found by tv_match_play_begin_date and
   * tv_match_play_begin_time.
   */
  @NonNull
  public final TextView beginDate;

  @NonNull
  public final TextView beginTime;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as the app's own VideoViewWrap widget, so the view with id video_view_wrap must be of
   * that class for the generic lookup's cast to succeed.
   */
  @NonNull
  public final VideoViewWrap videoWrap;

  /**
   * An androidx ViewPager; any adapter and its link to tabs are set up outside this class.
   */
  @NonNull
  public final ViewPager bottomPager;

  /**
   * Parameter order matches both the field order and the constructor call in bind; since many
   * parameters share a type, swapping two TextViews here would compile but wire the wrong view.
   */
  public ActivityMatchPlayBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout fullscreenWrapper, @NonNull FrameLayout videoViewWrapper,
      @NonNull ImageButton fullButton, @NonNull ImageButton notifyButton,
      @NonNull ImageView backImage, @NonNull ImageView awayLogo, @NonNull ImageView homeLogo,
      @NonNull LinearLayout toolbar, @NonNull LinearLayout videoLayout,
      @NonNull RadioButton goalTab, @NonNull RadioButton leagueTableTab,
      @NonNull RadioButton lineUpTab, @NonNull RadioButton matchListTab, @NonNull RadioGroup tabs,
      @NonNull RelativeLayout bottomWrapper, @NonNull RelativeLayout detailLayout,
      @NonNull LinearLayout notifyContainer, @NonNull RelativeLayout titleLayout,
      @NonNull RelativeLayout topLayout, @NonNull TextView countdownDayHigh,
      @NonNull TextView countdownDayLow, @NonNull TextView countdownHourHigh,
      @NonNull TextView countdownHourLow, @NonNull TextView countdownMinHigh,
      @NonNull TextView countdownMinLow, @NonNull TextView beginDate, @NonNull TextView beginTime,
      @NonNull TextView leagueName, @NonNull TextView awayTeamName,
      @NonNull TextView homeTeamName, @NonNull TextView titleText,
      @NonNull VideoViewWrap videoWrap, @NonNull ViewPager bottomPager) {
    this.root = root;
    this.fullscreenWrapper = fullscreenWrapper;
    this.videoViewWrapper = videoViewWrapper;
    this.fullButton = fullButton;
    this.notifyButton = notifyButton;
    this.backImage = backImage;
    this.awayLogo = awayLogo;
    this.homeLogo = homeLogo;
    this.toolbar = toolbar;
    this.videoLayout = videoLayout;
    this.goalTab = goalTab;
    this.leagueTableTab = leagueTableTab;
    this.lineUpTab = lineUpTab;
    this.matchListTab = matchListTab;
    this.tabs = tabs;
    this.bottomWrapper = bottomWrapper;
    this.detailLayout = detailLayout;
    this.notifyContainer = notifyContainer;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
    this.countdownDayHigh = countdownDayHigh;
    this.countdownDayLow = countdownDayLow;
    this.countdownHourHigh = countdownHourHigh;
    this.countdownHourLow = countdownHourLow;
    this.countdownMinHigh = countdownMinHigh;
    this.countdownMinLow = countdownMinLow;
    this.beginDate = beginDate;
    this.beginTime = beginTime;
    this.leagueName = leagueName;
    this.awayTeamName = awayTeamName;
    this.homeTeamName = homeTeamName;
    this.titleText = titleText;
    this.videoWrap = videoWrap;
    this.bottomPager = bottomPager;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMatchPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root comes back
    // detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the addView below so that bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_match_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path funnels into bind, so a layout missing any required id fails here at
    // inflation time rather than later at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityMatchPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters; when several views are
      // missing, only the first in this sequence is named in the exception.
      id = R.id.fl_play_video_view_full_wrapper;
      // findChildViewById is generic and casts to the declared variable type, so each lookup
      // checks the view's class as well as its presence.
      FrameLayout fullscreenWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenWrapper == null) {
        break missingId;
      }

      id = R.id.fl_video_view_wrapper;
      FrameLayout videoViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (videoViewWrapper == null) {
        break missingId;
      }

      id = R.id.ib_match_play_full;
      ImageButton fullButton = ViewBindings.findChildViewById(rootView, id);
      if (fullButton == null) {
        break missingId;
      }

      id = R.id.ib_match_play_notify;
      ImageButton notifyButton = ViewBindings.findChildViewById(rootView, id);
      if (notifyButton == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_match_play_team_logo_away;
      ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.iv_match_play_team_logo_home;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.ll_match_play_toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.rb_goal;
      // The four tab buttons are checked one by one; if rb_goal is present but rb_line_up is not,
      // the break happens at rb_line_up and the later ids are never looked up.
      RadioButton goalTab = ViewBindings.findChildViewById(rootView, id);
      if (goalTab == null) {
        break missingId;
      }

      id = R.id.rb_league_table;
      RadioButton leagueTableTab = ViewBindings.findChildViewById(rootView, id);
      if (leagueTableTab == null) {
        break missingId;
      }

      id = R.id.rb_line_up;
      RadioButton lineUpTab = ViewBindings.findChildViewById(rootView, id);
      if (lineUpTab == null) {
        break missingId;
      }

      id = R.id.rb_match_list;
      RadioButton matchListTab = ViewBindings.findChildViewById(rootView, id);
      if (matchListTab == null) {
        break missingId;
      }

      id = R.id.rg_tabs;
      RadioGroup tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.rl_bottom_wrapper;
      RelativeLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.rl_match_notify_container;
      LinearLayout notifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (notifyContainer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The six countdown lookups follow the day, hour, minute order of the fields, each checked
      // on its own.
      id = R.id.tv_match_cd_day_h;
      TextView countdownDayHigh = ViewBindings.findChildViewById(rootView, id);
      if (countdownDayHigh == null) {
        break missingId;
      }

      id = R.id.tv_match_cd_day_l;
      TextView countdownDayLow = ViewBindings.findChildViewById(rootView, id);
      if (countdownDayLow == null) {
        break missingId;
      }

      id = R.id.tv_match_cd_hour_h;
      TextView countdownHourHigh = ViewBindings.findChildViewById(rootView, id);
      if (countdownHourHigh == null) {
        break missingId;
      }

      id = R.id.tv_match_cd_hour_l;
      TextView countdownHourLow = ViewBindings.findChildViewById(rootView, id);
      if (countdownHourLow == null) {
        break missingId;
      }

      id = R.id.tv_match_cd_min_h;
      TextView countdownMinHigh = ViewBindings.findChildViewById(rootView, id);
      if (countdownMinHigh == null) {
        break missingId;
      }

      id = R.id.tv_match_cd_min_l;
      TextView countdownMinLow = ViewBindings.findChildViewById(rootView, id);
      if (countdownMinLow == null) {
        break missingId;
      }

      id = R.id.tv_match_play_begin_date;
      TextView beginDate = ViewBindings.findChildViewById(rootView, id);
      if (beginDate == null) {
        break missingId;
      }

      id = R.id.tv_match_play_begin_time;
      TextView beginTime = ViewBindings.findChildViewById(rootView, id);
      if (beginTime == null) {
        break missingId;
      }

      id = R.id.tv_match_play_league_name;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.tv_match_play_team_name_away;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.tv_match_play_team_name_home;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Besides being present, this view must be a VideoViewWrap for the implicit cast in the
      // lookup to succeed.
      id = R.id.video_view_wrap;
      VideoViewWrap videoWrap = ViewBindings.findChildViewById(rootView, id);
      if (videoWrap == null) {
        break missingId;
      }

      id = R.id.vp_bottom;
      ViewPager bottomPager = ViewBindings.findChildViewById(rootView, id);
      if (bottomPager == null) {
        break missingId;
      }

      // Reached only after all 33 lookups return non-null; the cast requires the layout's root to
      // be a LinearLayout, and any other class throws ClassCastException.
      return new ActivityMatchPlayBinding((LinearLayout) rootView, fullscreenWrapper,
          videoViewWrapper, fullButton, notifyButton, backImage, awayLogo, homeLogo, toolbar,
          videoLayout, goalTab, leagueTableTab, lineUpTab, matchListTab, tabs, bottomWrapper,
          detailLayout, notifyContainer, titleLayout, topLayout, countdownDayHigh, countdownDayLow,
          countdownHourHigh, countdownHourLow, countdownMinHigh, countdownMinLow, beginDate,
          beginTime, leagueName, awayTeamName, homeTeamName, titleText, videoWrap, bottomPager);
    }
    // id still holds the lookup that failed; getResourceName turns it into package:type/entry form
    // for the message, for example ending in id/vp_bottom when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
