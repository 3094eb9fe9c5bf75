/*
 * Binds the live channel list layout: a RelativeLayout root holding a channel category list, a
 * channel list with its empty-state text, and a program guide RecyclerView with its own empty text
 * and subtitle. It also holds current and next EPG texts, three image buttons, dividers and
 * wrapper layouts. The inflate overloads create the tree and pass it to bind. bind looks up 23
 * children in a fixed order, breaks to the error path at the first missing id, and otherwise
 * passes all of them, in the same order, to the constructor.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutLiveChannelListRefactorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Field names do not always mirror the ids they come from, so check bind for the id behind each
   * field; for example, channelCurrEpg is read from R.id.channlelist_curr_epg.
   */
  @NonNull
  public final LinearLayout channellistEpgs;

  @NonNull
  public final TextView channelCurrEpg;

  @NonNull
  public final TextView channelNextEpg;

  /**
   * ibEpg, ibSetting and ibUserAuthorization are required; removing any of them from the layout
   * makes bind throw for every use of this binding.
   */
  @NonNull
  public final ImageButton ibEpg;

  @NonNull
  public final ImageButton ibSetting;

  @NonNull
  public final ImageButton ibUserAuthorization;

  /**
   * There are two divider groups: ivDivider1 and ivDivider2 come from suffixed ids, while
   * ivDividerFirst to ivDividerThird come from unsuffixed ones, so the similar names point at
   * different ids.
   */
  @NonNull
  public final ImageView ivDivider1;

  @NonNull
  public final ImageView ivDivider2;

  @NonNull
  public final ImageView ivDividerFirst;

  @NonNull
  public final ImageView ivDividerSecond;

  @NonNull
  public final ImageView ivDividerThird;

  /**
   * liveChannelList and channelCategoryList are both ListView; the first comes from
   * live_channellist_layout_channel_list, the second from the lv_channel_category_list id.
   */
  @NonNull
  public final ListView liveChannelList;

  @NonNull
  public final TextView liveChannelEmptyTxt;

  @NonNull
  public final ListView channelCategoryList;

  /**
   * The four wrapper fields are RelativeLayouts found by id below the root; the root itself is not
   * looked up but cast in bind.
   */
  @NonNull
  public final RelativeLayout buttonWrapper;

  @NonNull
  public final RelativeLayout channelCategoryWrapper;

  @NonNull
  public final RelativeLayout channelListWrapper;

  @NonNull
  public final RelativeLayout programGuidesWrapper;

  /**
   * programGuidesList is the only RecyclerView here; the other two lists are ListViews.
   */
  @NonNull
  public final RecyclerView programGuidesList;

  @NonNull
  public final TextView currentCategoryTitle;

  @NonNull
  public final TextView epgListEmptyTxt;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final TextView programGuidesSubtitle;

  /**
   * Takes 24 views positionally and stores the references as given. Seven parameters are TextView,
   * five are ImageView and five are RelativeLayout counting the root, so the compiler cannot catch
   * a swapped argument of the same type.
   */
  public LayoutLiveChannelListRefactorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout channellistEpgs, @NonNull TextView channelCurrEpg,
      @NonNull TextView channelNextEpg, @NonNull ImageButton ibEpg,
      @NonNull ImageButton ibSetting, @NonNull ImageButton ibUserAuthorization,
      @NonNull ImageView ivDivider1, @NonNull ImageView ivDivider2,
      @NonNull ImageView ivDividerFirst, @NonNull ImageView ivDividerSecond,
      @NonNull ImageView ivDividerThird, @NonNull ListView liveChannelList,
      @NonNull TextView liveChannelEmptyTxt, @NonNull ListView channelCategoryList,
      @NonNull RelativeLayout buttonWrapper, @NonNull RelativeLayout channelCategoryWrapper,
      @NonNull RelativeLayout channelListWrapper, @NonNull RelativeLayout programGuidesWrapper,
      @NonNull RecyclerView programGuidesList, @NonNull TextView currentCategoryTitle,
      @NonNull TextView epgListEmptyTxt, @NonNull TextView categoryLabel,
      @NonNull TextView programGuidesSubtitle) {
    this.rootView = rootView;
    this.channellistEpgs = channellistEpgs;
    this.channelCurrEpg = channelCurrEpg;
    this.channelNextEpg = channelNextEpg;
    this.ibEpg = ibEpg;
    this.ibSetting = ibSetting;
    this.ibUserAuthorization = ibUserAuthorization;
    this.ivDivider1 = ivDivider1;
    this.ivDivider2 = ivDivider2;
    this.ivDividerFirst = ivDividerFirst;
    this.ivDividerSecond = ivDividerSecond;
    this.ivDividerThird = ivDividerThird;
    this.liveChannelList = liveChannelList;
    this.liveChannelEmptyTxt = liveChannelEmptyTxt;
    this.channelCategoryList = channelCategoryList;
    this.buttonWrapper = buttonWrapper;
    this.channelCategoryWrapper = channelCategoryWrapper;
    this.channelListWrapper = channelListWrapper;
    this.programGuidesWrapper = programGuidesWrapper;
    this.programGuidesList = programGuidesList;
    this.currentCategoryTitle = currentCategoryTitle;
    this.epgListEmptyTxt = epgListEmptyTxt;
    this.categoryLabel = categoryLabel;
    this.programGuidesSubtitle = programGuidesSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveChannelListRefactorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveChannelListRefactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; with attachToParent true, a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_live_channel_list_refactor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveChannelListRefactorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in the constructor's argument order, so the first missing id in this sequence
      // is the one reported, even if later ones are missing too.
      id = R.id.channellist_epgs;
      LinearLayout channellistEpgs = ViewBindings.findChildViewById(rootView, id);
      if (channellistEpgs == null) {
        break missingId;
      }

      id = R.id.channlelist_curr_epg;
      TextView channelCurrEpg = ViewBindings.findChildViewById(rootView, id);
      if (channelCurrEpg == null) {
        break missingId;
      }

      id = R.id.channlelist_next_epg;
      TextView channelNextEpg = ViewBindings.findChildViewById(rootView, id);
      if (channelNextEpg == null) {
        break missingId;
      }

      // The button, divider and wrapper ids carry a layout-name suffix that the fields drop, so
      // searching the layout for the field name alone will not find them.
      id = R.id.ib_epg_layout_live_channel_list_refactor;
      ImageButton ibEpg = ViewBindings.findChildViewById(rootView, id);
      if (ibEpg == null) {
        break missingId;
      }

      id = R.id.ib_setting_layout_live_channel_list_refactor;
      ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibSetting == null) {
        break missingId;
      }

      id = R.id.ib_user_authorization_layout_live_channel_list_refactor;
      ImageButton ibUserAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (ibUserAuthorization == null) {
        break missingId;
      }

      id = R.id.iv_divider_1_layout_live_channel_list_refactor;
      ImageView ivDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider1 == null) {
        break missingId;
      }

      id = R.id.iv_divider_2_layout_live_channel_list_refactor;
      ImageView ivDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider2 == null) {
        break missingId;
      }

      // These three ids are distinct from the two suffixed divider ids above, so all five divider
      // views must be present.
      id = R.id.iv_divider_first;
      ImageView ivDividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivDividerFirst == null) {
        break missingId;
      }

      id = R.id.iv_divider_second;
      ImageView ivDividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivDividerSecond == null) {
        break missingId;
      }

      id = R.id.iv_divider_third;
      ImageView ivDividerThird = ViewBindings.findChildViewById(rootView, id);
      if (ivDividerThird == null) {
        break missingId;
      }

      // Example: if every view up to here exists but this list is absent, id equals
      // R.id.live_channellist_layout_channel_list at the break and the message names it.
      id = R.id.live_channellist_layout_channel_list;
      ListView liveChannelList = ViewBindings.findChildViewById(rootView, id);
      if (liveChannelList == null) {
        break missingId;
      }

      id = R.id.live_channellist_layout_empty_txt;
      TextView liveChannelEmptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (liveChannelEmptyTxt == null) {
        break missingId;
      }

      id = R.id.lv_channel_category_list_layout_live_channel_list_refactor;
      ListView channelCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (channelCategoryList == null) {
        break missingId;
      }

      id = R.id.rl_button_wrapper_layout_live_channel_list_refactor;
      RelativeLayout buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.rl_channel_category_layout_live_channel_list_refactor;
      RelativeLayout channelCategoryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (channelCategoryWrapper == null) {
        break missingId;
      }

      id = R.id.rl_channel_list_wrapper_layout_live_channel_list_refactor;
      RelativeLayout channelListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (channelListWrapper == null) {
        break missingId;
      }

      id = R.id.rl_program_guides;
      RelativeLayout programGuidesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (programGuidesWrapper == null) {
        break missingId;
      }

      // The RecyclerView type is checked at this assignment, so a ListView placed under
      // rv_program_guides fails with ClassCastException rather than the missing-view message.
      id = R.id.rv_program_guides;
      RecyclerView programGuidesList = ViewBindings.findChildViewById(rootView, id);
      if (programGuidesList == null) {
        break missingId;
      }

      id = R.id.tv_current_channel_category_layout_live_channel_list_refactor;
      TextView currentCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_epg_list_empty_txt;
      TextView epgListEmptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (epgListEmptyTxt == null) {
        break missingId;
      }

      id = R.id.tv_lbl_channel_category;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 23 children were found.
      id = R.id.tv_program_guides_subtitle;
      TextView programGuidesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (programGuidesSubtitle == null) {
        break missingId;
      }

      // The root is cast only after every child lookup, so a non-RelativeLayout root surfaces as
      // ClassCastException, and only for a tree that has all the ids.
      return new LayoutLiveChannelListRefactorBinding((RelativeLayout) rootView, channellistEpgs,
          channelCurrEpg, channelNextEpg, ibEpg, ibSetting, ibUserAuthorization, ivDivider1,
          ivDivider2, ivDividerFirst, ivDividerSecond, ivDividerThird, liveChannelList,
          liveChannelEmptyTxt, channelCategoryList, buttonWrapper, channelCategoryWrapper,
          channelListWrapper, programGuidesWrapper, programGuidesList, currentCategoryTitle,
          epgListEmptyTxt, categoryLabel, programGuidesSubtitle);
    }
    // Reached only through a break; id then holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
