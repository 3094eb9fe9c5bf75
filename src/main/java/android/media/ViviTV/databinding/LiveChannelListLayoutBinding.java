/*
 * Binds the live_channel_list_layout layout to final references to its LinearLayout root and nine
 * descendants. These are two ImageViews, two nested LinearLayouts, a ListView and four TextViews.
 * inflate inflates the layout, optionally attaches it to a parent, and passes the root to bind.
 * bind resolves ids in declaration order and constructs the binding only when all nine exist;
 * otherwise it throws a NullPointerException naming the first missing id. The binding only holds
 * references: it sets no adapter, listener or text on any view.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveChannelListLayoutBinding implements ViewBinding {
  /**
   * Same view bind was given; getRoot returns it, and the cast in bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView changeTypeLeftIcon;

  @NonNull
  public final ImageView changeTypeRightIcon;

  /**
   * Held alongside its TextViews currentEpgText and nextEpgText; bind resolves each of them from
   * rootView, not from this layout.
   */
  @NonNull
  public final LinearLayout epgsLayout;

  @NonNull
  public final TextView currentEpgText;

  @NonNull
  public final TextView nextEpgText;

  @NonNull
  public final LinearLayout channelListContainer;

  /**
   * bind sets no adapter here, so the list shows no rows until one is assigned.
   */
  @NonNull
  public final ListView channelList;

  @NonNull
  public final TextView channelTypeText;

  /**
   * bind does not connect this view to channelList through setEmptyView.
   */
  @NonNull
  public final TextView emptyText;

  public LiveChannelListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView changeTypeLeftIcon, @NonNull ImageView changeTypeRightIcon,
      @NonNull LinearLayout epgsLayout, @NonNull TextView currentEpgText,
      @NonNull TextView nextEpgText, @NonNull LinearLayout channelListContainer,
      @NonNull ListView channelList, @NonNull TextView channelTypeText,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.changeTypeLeftIcon = changeTypeLeftIcon;
    this.changeTypeRightIcon = changeTypeRightIcon;
    this.epgsLayout = epgsLayout;
    this.currentEpgText = currentEpgText;
    this.nextEpgText = nextEpgText;
    this.channelListContainer = channelListContainer;
    this.channelList = channelList;
    this.channelTypeText = channelTypeText;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root for bind. addView attaches
    // it when asked, and parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.live_channel_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChannelListLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing, only the first one met is
      // named in the exception.
      id = R.id.changetype_left;
      ImageView changeTypeLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeTypeLeftIcon == null) {
        break missingId;
      }

      id = R.id.changetype_right;
      ImageView changeTypeRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeTypeRightIcon == null) {
        break missingId;
      }

      id = R.id.channellist_epgs;
      LinearLayout epgsLayout = ViewBindings.findChildViewById(rootView, id);
      if (epgsLayout == null) {
        break missingId;
      }

      // The id is referenced exactly as declared in R; lookup succeeds only if the layout uses
      // this same entry name.
      id = R.id.channlelist_curr_epg;
      TextView currentEpgText = ViewBindings.findChildViewById(rootView, id);
      if (currentEpgText == null) {
        break missingId;
      }

      id = R.id.channlelist_next_epg;
      TextView nextEpgText = ViewBindings.findChildViewById(rootView, id);
      if (nextEpgText == null) {
        break missingId;
      }

      id = R.id.live_channel_list_layout1;
      LinearLayout channelListContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelListContainer == null) {
        break missingId;
      }

      id = R.id.live_channellist_layout_channel_list;
      // Assigning to ListView throws ClassCastException if a view of another class carries this
      // id; only a null result takes the missing-view path.
      ListView channelList = ViewBindings.findChildViewById(rootView, id);
      if (channelList == null) {
        break missingId;
      }

      id = R.id.live_channellist_layout_channeltype_txt;
      TextView channelTypeText = ViewBindings.findChildViewById(rootView, id);
      if (channelTypeText == null) {
        break missingId;
      }

      id = R.id.live_channellist_layout_empty_txt;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast fails with ClassCastException
      // for a non-LinearLayout root.
      return new LiveChannelListLayoutBinding((LinearLayout) rootView, changeTypeLeftIcon,
          changeTypeRightIcon, epgsLayout, currentEpgText, nextEpgText, channelListContainer,
          channelList, channelTypeText, emptyText);
    }
    // id holds the last value assigned before the break. For example, a missing
    // live_channellist_layout_empty_txt produces a message ending in
    // :id/live_channellist_layout_empty_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
