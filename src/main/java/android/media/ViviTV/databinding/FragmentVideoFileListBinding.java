/*
 * Binds the fragment_video_file_list layout: inflate creates the tree, and bind resolves three
 * required children into public final fields, throwing a NullPointerException that names the first
 * id it cannot find. The loading indicator is an included layout, so its view is wrapped in its
 * own PlayerBufProBinding rather than stored directly.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVideoFileListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * A nested binding built by PlayerBufProBinding.bind from the view under
   * layout_loading_indicator.
   */
  @NonNull
  public final PlayerBufProBinding loadingIndicator;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final TextView emptyText;

  public FragmentVideoFileListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull PlayerBufProBinding loadingIndicator, @NonNull RecyclerView searchResultList,
      @NonNull TextView emptyText) {
    this.rootLayout = rootLayout;
    this.loadingIndicator = loadingIndicator;
    this.searchResultList = searchResultList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentVideoFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, comes back for bind; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoFileListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.layout_loading_indicator;
      // Looked up as a plain View because only the nested binding needs its type; an absent id
      // still breaks out before PlayerBufProBinding.bind runs.
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates from here, before rv_search_result and
      // tv_empty are searched.
      PlayerBufProBinding binding_loadingIndicator = PlayerBufProBinding.bind(loadingIndicator);

      id = R.id.rv_search_result;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups succeeded.
      return new FragmentVideoFileListBinding((RelativeLayout) rootView, binding_loadingIndicator,
          searchResultList, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
