/*
 * Binds the channel list layout: a RelativeLayout root with a background image, two divider
 * images, a category list and a channel list each inside its own wrapper, a no-collection wrapper,
 * and text views for the current category, the empty message and the category label. Inflate
 * creates the tree from the layout resource and passes it to bind. Bind resolves all eleven child
 * views by id and builds the holder only when none is missing. Every field comes from a lookup
 * that must succeed, so no field is null after bind.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFragmentChannelListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView divider1;

  @NonNull
  public final ImageView divider2;

  @NonNull
  public final ListView channelCategoryList;

  @NonNull
  public final ListView channelList;

  @NonNull
  public final RelativeLayout channelCategoryWrapper;

  @NonNull
  public final RelativeLayout channelListWrapper;

  @NonNull
  public final RelativeLayout noCollectionWrapper;

  @NonNull
  public final TextView currentChannelCategory;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView channelCategoryLabel;

  /**
   * Stores the given views as they are without checking them; bind is the path that makes sure
   * each one is non-null.
   */
  public LayoutFragmentChannelListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView background,
      @NonNull ImageView divider1, @NonNull ImageView divider2,
      @NonNull ListView channelCategoryList, @NonNull ListView channelList,
      @NonNull RelativeLayout channelCategoryWrapper,
      @NonNull RelativeLayout channelListWrapper, @NonNull RelativeLayout noCollectionWrapper,
      @NonNull TextView currentChannelCategory, @NonNull TextView emptyText,
      @NonNull TextView channelCategoryLabel) {
    this.rootView = rootView;
    this.background = background;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.channelCategoryList = channelCategoryList;
    this.channelList = channelList;
    this.channelCategoryWrapper = channelCategoryWrapper;
    this.channelListWrapper = channelListWrapper;
    this.noCollectionWrapper = noCollectionWrapper;
    this.currentChannelCategory = currentChannelCategory;
    this.emptyText = emptyText;
    this.channelCategoryLabel = channelCategoryLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is attached in the next step, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentChannelListBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails it still holds that view's id
    // for the error message.
    int id;
    // A break from this labeled block skips the return and falls through to the throw. Lookups run
    // in field order, so with iv_divider_1 and lv_channel_list both absent the error names
    // iv_divider_1.
    missingId: {
      id = R.id.iv_bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_divider_1;
      ImageView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.iv_divider_2;
      ImageView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.lv_channel_category_list;
      ListView channelCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (channelCategoryList == null) {
        break missingId;
      }

      id = R.id.lv_channel_list;
      ListView channelList = ViewBindings.findChildViewById(rootView, id);
      if (channelList == null) {
        break missingId;
      }

      id = R.id.rl_channel_category;
      RelativeLayout channelCategoryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (channelCategoryWrapper == null) {
        break missingId;
      }

      id = R.id.rl_channel_list_wrapper;
      RelativeLayout channelListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (channelListWrapper == null) {
        break missingId;
      }

      id = R.id.rl_no_collection;
      RelativeLayout noCollectionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (noCollectionWrapper == null) {
        break missingId;
      }

      id = R.id.tv_current_channel_category;
      TextView currentChannelCategory = ViewBindings.findChildViewById(rootView, id);
      if (currentChannelCategory == null) {
        break missingId;
      }

      id = R.id.tv_empty_txt;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_lbl_channel_category;
      TextView channelCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (channelCategoryLabel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a different root type throws
      // ClassCastException even after every lookup has passed.
      return new LayoutFragmentChannelListBinding((RelativeLayout) rootView, background, divider1,
          divider2, channelCategoryList, channelList, channelCategoryWrapper, channelListWrapper,
          noCollectionWrapper, currentChannelCategory, emptyText, channelCategoryLabel);
    }
    // Turns the failed id into its resource name, so the NullPointerException message names the
    // view, for example one ending in id/tv_empty_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
