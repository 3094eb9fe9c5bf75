/*
 * Wraps the inflated label-list layout in one object whose final fields hold its list, its root
 * container, a title-bar container and a nested binding for the title bar. Either inflate overload
 * inflates the layout and hands the root to bind. bind can also be called directly on a view
 * inflated elsewhere; it looks up each required child and throws if one is absent.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLabelListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView lvMain;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlMainTitleBarCommon;

  /**
   * Holds the object returned by LayoutTitleBarCommonBinding.bind for the view found under
   * rl_title_layout_activity_label_video_list, not the raw view itself.
   */
  @NonNull
  public final LayoutTitleBarCommonBinding rlTitleLayoutActivityLabelVideoList;

  public ActivityLabelListBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvMain,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlMainTitleBarCommon,
      @NonNull LayoutTitleBarCommonBinding rlTitleLayoutActivityLabelVideoList) {
    this.rootView = rootView;
    this.lvMain = lvMain;
    this.rlMain = rlMain;
    this.rlMainTitleBarCommon = rlMainTitleBarCommon;
    this.rlTitleLayoutActivityLabelVideoList = rlTitleLayoutActivityLabelVideoList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching happens separately below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_label_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.lv_main;
      ListView lvMain = ViewBindings.findChildViewById(rootView, id);
      if (lvMain == null) {
        break missingId;
      }

      // rlMain needs no lookup: it is the root view cast to RelativeLayout, so rlMain and rootView
      // always reference the same object.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_main_title_bar_common;
      RelativeLayout rlMainTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlMainTitleBarCommon == null) {
        break missingId;
      }

      id = R.id.rl_title_layout_activity_label_video_list;
      View rlTitleLayoutActivityLabelVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayoutActivityLabelVideoList == null) {
        break missingId;
      }
      LayoutTitleBarCommonBinding binding_rlTitleLayoutActivityLabelVideoList = LayoutTitleBarCommonBinding.bind(rlTitleLayoutActivityLabelVideoList);

      return new ActivityLabelListBinding((RelativeLayout) rootView, lvMain, rlMain,
          rlMainTitleBarCommon, binding_rlTitleLayoutActivityLabelVideoList);
    }
    // id keeps the last value assigned before the break, so the message names the first missing
    // view in lookup order; if lv_main is absent, the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
