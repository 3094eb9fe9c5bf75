/*
 * Wraps the setting_clearcache layout as one object with fourteen child views plus its
 * LinearLayout root. The children are seven Buttons, six TextViews and one RelativeLayout, each
 * held in a public final field. Both inflate overloads end in bind, which finds every child by id
 * and builds the binding only when all fourteen are present. Callers that already have the
 * inflated root can call bind directly. The object holds references and nothing else, so one
 * instance stays tied to the single view tree it was bound from.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingClearcacheBinding implements ViewBinding {
  /**
   * The root's declared type is LinearLayout, so getRoot can return that narrower type; bind casts
   * the incoming view to it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appHint;

  /**
   * Filled from the id btn_clear_download_cache. It is a different view from
   * settingClearDownloadCache, which is a TextView bound from setting_clear_download_cache.
   */
  @NonNull
  public final Button clearDownloadCache;

  @NonNull
  public final TextView channelHint;

  @NonNull
  public final Button clearAll;

  @NonNull
  public final Button clearChannel;

  @NonNull
  public final Button clearCollection;

  @NonNull
  public final Button clearPic;

  @NonNull
  public final Button clearPlayRecord;

  @NonNull
  public final Button clearTopApp;

  @NonNull
  public final TextView collectionHint;

  /**
   * The one child typed as RelativeLayout; the view under image_cache_bg must be that class or a
   * subclass, or bind fails at this assignment.
   */
  @NonNull
  public final RelativeLayout imageCacheBg;

  @NonNull
  public final TextView picHint;

  @NonNull
  public final TextView playRecordHint;

  @NonNull
  public final TextView settingClearDownloadCache;

  /**
   * Arguments are positional and seven of them are Buttons, so swapping two of the same type still
   * compiles but wires the wrong widget. The call in bind must keep this exact order.
   */
  public SettingClearcacheBinding(@NonNull LinearLayout rootView, @NonNull TextView appHint,
      @NonNull Button clearDownloadCache, @NonNull TextView channelHint, @NonNull Button clearAll,
      @NonNull Button clearChannel, @NonNull Button clearCollection, @NonNull Button clearPic,
      @NonNull Button clearPlayRecord, @NonNull Button clearTopApp, @NonNull TextView collectionHint,
      @NonNull RelativeLayout imageCacheBg, @NonNull TextView picHint,
      @NonNull TextView playRecordHint, @NonNull TextView settingClearDownloadCache) {
    this.rootView = rootView;
    this.appHint = appHint;
    this.clearDownloadCache = clearDownloadCache;
    this.channelHint = channelHint;
    this.clearAll = clearAll;
    this.clearChannel = clearChannel;
    this.clearCollection = clearCollection;
    this.clearPic = clearPic;
    this.clearPlayRecord = clearPlayRecord;
    this.clearTopApp = clearTopApp;
    this.collectionHint = collectionHint;
    this.imageCacheBg = imageCacheBg;
    this.picHint = picHint;
    this.playRecordHint = playRecordHint;
    this.settingClearDownloadCache = settingClearDownloadCache;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingClearcacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is created detached and nothing is added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingClearcacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given; the parent only supplies layout
    // params, and the attach, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.setting_clearcache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingClearcacheBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, from app_hint to
      // setting_clear_download_cache. This is also the order in which absent views are detected:
      // if both clear_pic and pic_hint are absent, only clear_pic is reported.
      id = R.id.app_hint;
      TextView appHint = ViewBindings.findChildViewById(rootView, id);
      if (appHint == null) {
        break missingId;
      }

      id = R.id.btn_clear_download_cache;
      Button clearDownloadCache = ViewBindings.findChildViewById(rootView, id);
      if (clearDownloadCache == null) {
        break missingId;
      }

      id = R.id.channel_hint;
      TextView channelHint = ViewBindings.findChildViewById(rootView, id);
      if (channelHint == null) {
        break missingId;
      }

      id = R.id.clear_all;
      Button clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.clear_channel;
      Button clearChannel = ViewBindings.findChildViewById(rootView, id);
      if (clearChannel == null) {
        break missingId;
      }

      id = R.id.clear_collection;
      Button clearCollection = ViewBindings.findChildViewById(rootView, id);
      if (clearCollection == null) {
        break missingId;
      }

      id = R.id.clear_pic;
      Button clearPic = ViewBindings.findChildViewById(rootView, id);
      if (clearPic == null) {
        break missingId;
      }

      id = R.id.clear_play_record;
      Button clearPlayRecord = ViewBindings.findChildViewById(rootView, id);
      if (clearPlayRecord == null) {
        break missingId;
      }

      id = R.id.clear_topapp;
      Button clearTopApp = ViewBindings.findChildViewById(rootView, id);
      if (clearTopApp == null) {
        break missingId;
      }

      id = R.id.collection_hint;
      TextView collectionHint = ViewBindings.findChildViewById(rootView, id);
      if (collectionHint == null) {
        break missingId;
      }

      id = R.id.image_cache_bg;
      // findChildViewById is generic, so the result is cast to the declared local type. A view of
      // another class under this id throws ClassCastException instead of taking the break path.
      RelativeLayout imageCacheBg = ViewBindings.findChildViewById(rootView, id);
      if (imageCacheBg == null) {
        break missingId;
      }

      id = R.id.pic_hint;
      TextView picHint = ViewBindings.findChildViewById(rootView, id);
      if (picHint == null) {
        break missingId;
      }

      id = R.id.play_record_hint;
      TextView playRecordHint = ViewBindings.findChildViewById(rootView, id);
      if (playRecordHint == null) {
        break missingId;
      }

      id = R.id.setting_clear_download_cache;
      TextView settingClearDownloadCache = ViewBindings.findChildViewById(rootView, id);
      if (settingClearDownloadCache == null) {
        break missingId;
      }

      // Runs only when none of the fourteen checks broke out, so every argument is non-null; the
      // root cast still requires the layout root to be a LinearLayout.
      return new SettingClearcacheBinding((LinearLayout) rootView, appHint, clearDownloadCache,
          channelHint, clearAll, clearChannel, clearCollection, clearPic, clearPlayRecord,
          clearTopApp, collectionHint, imageCacheBg, picHint, playRecordHint,
          settingClearDownloadCache);
    }
    // Turns the last attempted id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull return holds. No binding is built for a
    // partly matching layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
