/*
 * Binds the playback control overlay layout to typed view references: inflate() builds the view
 * tree from R.layout.layout_vod_operation_window and hands the root to bind(), which looks up each
 * listed child ID, casts the result and passes everything to the constructor, which stores it in
 * public final fields. Most lookups are required and abort binding when their view is absent. Five
 * are accepted as null: the three choose buttons, collectPort and progressTime. That lets the same
 * class serve layouts that omit those views. The object keeps no other state, and getRoot()
 * returns the RelativeLayout that bind() received.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.HorizontalRecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

public final class LayoutVodOperationWindowBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind() casts the view it receives to RelativeLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View anchor;

  /**
   * Null when the inflated layout has no btn_choose_episode, so callers must check it before use;
   * the same holds for chooseSound, chooseSubtitles, collectPort and progressTime, the only fields
   * bind() fills without a null check.
   */
  @Nullable
  public final Button chooseEpisode;

  @Nullable
  public final Button chooseSound;

  @Nullable
  public final Button chooseSubtitles;

  @NonNull
  public final Button quality;

  @NonNull
  public final Button scaleMode;

  @NonNull
  public final Button speed;

  @NonNull
  public final Button subtitle;

  @NonNull
  public final HorizontalRecyclerView bottomList;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final ImageButton nextEpisode;

  @NonNull
  public final ImageButton nextEpisodeYtb;

  @NonNull
  public final ImageButton play;

  @NonNull
  public final ImageButton playYtb;

  @NonNull
  public final ImageButton prevEpisode;

  @NonNull
  public final ImageButton prevEpisodeYtb;

  @NonNull
  public final ImageButton voiceLeft;

  @NonNull
  public final ImageButton voiceRight;

  @NonNull
  public final RatioImageView ad;

  @Nullable
  public final ImageView collectPort;

  @NonNull
  public final ImageView youtubeLabel;

  @NonNull
  public final LinearLayout adWrapper;

  @Nullable
  public final LinearLayout progressTime;

  @NonNull
  public final LinearLayout voice;

  @NonNull
  public final RelativeLayout buttonWrapper;

  @NonNull
  public final RelativeLayout buttonWrapperYoutube;

  /**
   * Same object as rootView, because bind() takes both from casting the one view it was given;
   * changes made through either reference affect the same view.
   */
  @NonNull
  public final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout seekBarWrapper;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView currentTimeYtb;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationYtb;

  @NonNull
  public final TextView occupy;

  @NonNull
  public final TextView speedUpPlayFlag;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView voice1;

  @NonNull
  public final ImageView voice10;

  @NonNull
  public final ImageView voice2;

  @NonNull
  public final ImageView voice3;

  @NonNull
  public final ImageView voice4;

  @NonNull
  public final ImageView voice5;

  @NonNull
  public final ImageView voice6;

  @NonNull
  public final ImageView voice7;

  @NonNull
  public final ImageView voice8;

  @NonNull
  public final ImageView voice9;

  /**
   * Stores each reference exactly as given and checks none of the annotations at runtime. Many
   * parameters share a type, for example the ten voice ImageViews listed as voice1, voice10,
   * voice2 through voice9, so a positional mix-up still compiles and silently swaps fields; bind()
   * supplies the arguments in this exact order.
   */
  public LayoutVodOperationWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull View anchor, @Nullable Button chooseEpisode, @Nullable Button chooseSound,
      @Nullable Button chooseSubtitles, @NonNull Button quality, @NonNull Button scaleMode,
      @NonNull Button speed, @NonNull Button subtitle, @NonNull HorizontalRecyclerView bottomList,
      @NonNull ImageView fullScreen, @NonNull ImageButton nextEpisode,
      @NonNull ImageButton nextEpisodeYtb, @NonNull ImageButton play, @NonNull ImageButton playYtb,
      @NonNull ImageButton prevEpisode, @NonNull ImageButton prevEpisodeYtb,
      @NonNull ImageButton voiceLeft, @NonNull ImageButton voiceRight,
      @NonNull RatioImageView ad, @Nullable ImageView collectPort, @NonNull ImageView youtubeLabel,
      @NonNull LinearLayout adWrapper, @Nullable LinearLayout progressTime,
      @NonNull LinearLayout voice, @NonNull RelativeLayout buttonWrapper,
      @NonNull RelativeLayout buttonWrapperYoutube, @NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout seekBarWrapper, @NonNull SeekBar seekBar,
      @NonNull ImageButton backButton, @NonNull TextView currentTime,
      @NonNull TextView currentTimeYtb, @NonNull TextView duration, @NonNull TextView durationYtb,
      @NonNull TextView occupy, @NonNull TextView speedUpPlayFlag, @NonNull TextView title,
      @NonNull ImageView voice1, @NonNull ImageView voice10, @NonNull ImageView voice2,
      @NonNull ImageView voice3, @NonNull ImageView voice4, @NonNull ImageView voice5,
      @NonNull ImageView voice6, @NonNull ImageView voice7, @NonNull ImageView voice8,
      @NonNull ImageView voice9) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.chooseEpisode = chooseEpisode;
    this.chooseSound = chooseSound;
    this.chooseSubtitles = chooseSubtitles;
    this.quality = quality;
    this.scaleMode = scaleMode;
    this.speed = speed;
    this.subtitle = subtitle;
    this.bottomList = bottomList;
    this.fullScreen = fullScreen;
    this.nextEpisode = nextEpisode;
    this.nextEpisodeYtb = nextEpisodeYtb;
    this.play = play;
    this.playYtb = playYtb;
    this.prevEpisode = prevEpisode;
    this.prevEpisodeYtb = prevEpisodeYtb;
    this.voiceLeft = voiceLeft;
    this.voiceRight = voiceRight;
    this.ad = ad;
    this.collectPort = collectPort;
    this.youtubeLabel = youtubeLabel;
    this.adWrapper = adWrapper;
    this.progressTime = progressTime;
    this.voice = voice;
    this.buttonWrapper = buttonWrapper;
    this.buttonWrapperYoutube = buttonWrapperYoutube;
    this.rootView_ = rootView_;
    this.seekBarWrapper = seekBarWrapper;
    this.seekBar = seekBar;
    this.backButton = backButton;
    this.currentTime = currentTime;
    this.currentTimeYtb = currentTimeYtb;
    this.duration = duration;
    this.durationYtb = durationYtb;
    this.occupy = occupy;
    this.speedUpPlayFlag = speedUpPlayFlag;
    this.title = title;
    this.voice1 = voice1;
    this.voice10 = voice10;
    this.voice2 = voice2;
    this.voice3 = voice3;
    this.voice4 = voice4;
    this.voice5 = voice5;
    this.voice6 = voice6;
    this.voice7 = voice7;
    this.voice8 = voice8;
    this.voice9 = voice9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVodOperationWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller adds getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVodOperationWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params that
    // suit the parent's type, while attaching is left to the explicit addView below; bind() runs
    // on the root in both cases.
    View root = inflater.inflate(R.layout.layout_vod_operation_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVodOperationWindowBinding bind(@NonNull View rootView) {
    // id always holds the ID of the required lookup in progress, so after a break it names the
    // view that was missing; the optional lookups pass their ID directly and never change it.
    int id;
    // Labeled block: any required lookup that returns null breaks out to the throw below, and
    // reaching the end returns the binding, so the code after the block runs only on failure.
    missingId: {
      id = R.id.anchor;
      // Lookups search the views under rootView in this fixed order and stop at the first absent
      // required view, so later IDs are not checked once one is missing.
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      // Optional views: may be absent in some layout variants
      Button chooseEpisode = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_choose_episode);

      // If a view with this ID exists but is not a Button, the cast throws ClassCastException
      // rather than the missing-ID error; the same applies to every typed lookup in this method.
      Button chooseSound = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_choose_sound);

      Button chooseSubtitles = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_choose_subtitles);

      id = R.id.btn_quality;
      // Example: if the layout has anchor but no btn_quality, id equals R.id.btn_quality when the
      // break happens, and the exception message ends with that resource's full name in
      // package:id/btn_quality form.
      Button quality = (Button) ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.btn_scale_mode;
      Button scaleMode = (Button) ViewBindings.findChildViewById(rootView, id);
      if (scaleMode == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      Button speed = (Button) ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.btn_subtitle;
      Button subtitle = (Button) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.hrv_bottom;
      HorizontalRecyclerView bottomList = (HorizontalRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bottomList == null) {
        break missingId;
      }

      id = R.id.ib_full_screen;
      ImageView fullScreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.ib_next_episode;
      ImageButton nextEpisode = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (nextEpisode == null) {
        break missingId;
      }

      id = R.id.ib_next_episode_ytb;
      ImageButton nextEpisodeYtb = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeYtb == null) {
        break missingId;
      }

      id = R.id.ib_play;
      ImageButton play = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.ib_play_ytb;
      ImageButton playYtb = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (playYtb == null) {
        break missingId;
      }

      id = R.id.ib_prev_episode;
      ImageButton prevEpisode = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (prevEpisode == null) {
        break missingId;
      }

      id = R.id.ib_prev_episode_ytb;
      ImageButton prevEpisodeYtb = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (prevEpisodeYtb == null) {
        break missingId;
      }

      id = R.id.ib_voice_left;
      ImageButton voiceLeft = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (voiceLeft == null) {
        break missingId;
      }

      id = R.id.ib_voice_right;
      ImageButton voiceRight = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (voiceRight == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      // The cast requires the XML element for iv_ad to be a RatioImageView from the ratiolayout
      // library or a subclass of it; a plain ImageView there fails with ClassCastException.
      RatioImageView ad = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      ImageView collectPort = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_collect_port);

      id = R.id.iv_youtube_label;
      ImageView youtubeLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (youtubeLabel == null) {
        break missingId;
      }

      id = R.id.ll_ad_wrapper;
      LinearLayout adWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adWrapper == null) {
        break missingId;
      }

      LinearLayout progressTime = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_progress_time);

      id = R.id.ll_voice;
      LinearLayout voice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.rl_button_wrapper;
      RelativeLayout buttonWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.rl_button_wrapper_youtube;
      RelativeLayout buttonWrapperYoutube = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapperYoutube == null) {
        break missingId;
      }

      // Not a lookup: the root itself is reused as rootView_, so this step cannot break out, and a
      // root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.rl_seek_bar_wrapper;
      RelativeLayout seekBarWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (seekBarWrapper == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView currentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.tv_current_time_ytb;
      TextView currentTimeYtb = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentTimeYtb == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.tv_duration_ytb;
      TextView durationYtb = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationYtb == null) {
        break missingId;
      }

      id = R.id.tv_occupy;
      TextView occupy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (occupy == null) {
        break missingId;
      }

      id = R.id.tv_speed_up_play_flag;
      TextView speedUpPlayFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speedUpPlayFlag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The voice_N views are looked up in the order 1, 10, then 2 to 9, so when several are
      // missing the error names the first absent one in that order; for example, with voice_10 and
      // voice_2 both absent it reports voice_10.
      id = R.id.voice_1;
      ImageView voice1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voice1 == null) {
        break missingId;
      }

      id = R.id.voice_10;
      ImageView voice10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voice10 == null) {
        break missingId;
      }

      id = R.id.voice_2;
      ImageView voice2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voice2 == null) {
        break missingId;
      }

      id = R.id.voice_3;
      ImageView voice3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voice3 == null) {
        break missingId;
      }

      id = R.id.voice_4;
      ImageView voice4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voice4 == null) {
        break missingId;
      }

      id = R.id.voice_5;
      ImageView voice5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voice5 == null) {
        break missingId;
      }

      id = R.id.voice_6;
      ImageView voice6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voice6 == null) {
        break missingId;
      }

      id = R.id.voice_7;
      ImageView voice7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voice7 == null) {
        break missingId;
      }

      id = R.id.voice_8;
      ImageView voice8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voice8 == null) {
        break missingId;
      }

      id = R.id.voice_9;
      ImageView voice9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voice9 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly; the first argument
      // casts rootView again and gives the same object that was stored in rootView_.
      return new LayoutVodOperationWindowBinding((RelativeLayout) rootView, anchor, chooseEpisode,
          chooseSound, chooseSubtitles, quality, scaleMode, speed, subtitle, bottomList, fullScreen,
          nextEpisode, nextEpisodeYtb, play, playYtb, prevEpisode, prevEpisodeYtb, voiceLeft,
          voiceRight, ad, collectPort, youtubeLabel, adWrapper, progressTime, voice, buttonWrapper,
          buttonWrapperYoutube, rootView_, seekBarWrapper, seekBar, backButton, currentTime,
          currentTimeYtb, duration, durationYtb, occupy, speedUpPlayFlag, title, voice1, voice10,
          voice2, voice3, voice4, voice5, voice6, voice7, voice8, voice9);
    }
    // Reached only through a break; getResourceName turns the numeric ID left in id into its
    // package:type/name string so the message identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a required view missing from the layout, not a null
    // rootView; no binding object exists afterwards because the constructor never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
