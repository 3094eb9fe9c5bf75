/*
 * Binds layout_hot_word_list_item, a single word text view under a RelativeLayout root. inflate
 * loads the layout and calls bind, which throws, naming the id, if that text view is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHotWordListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvWordLayoutHotWordListItem;

  public LayoutHotWordListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvWordLayoutHotWordListItem) {
    this.rootView = rootView;
    this.tvWordLayoutHotWordListItem = tvWordLayoutHotWordListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotWordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached and without layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotWordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only informs the root's layout params; attaching happens solely through the
    // addView call below.
    View root = inflater.inflate(R.layout.layout_hot_word_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotWordListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    // With one required view, id is assigned once, so any break always reports
    // tv_word_layout_hot_word_list_item.
    missingId: {
      id = R.id.tv_word_layout_hot_word_list_item;
      TextView tvWordLayoutHotWordListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvWordLayoutHotWordListItem == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; another root type throws
      // ClassCastException.
      return new LayoutHotWordListItemBinding((RelativeLayout) rootView,
          tvWordLayoutHotWordListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
