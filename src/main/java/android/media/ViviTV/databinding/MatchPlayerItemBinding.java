/*
 * Binds the match_player_item layout, a RelativeLayout row with a logo ImageView and two TextViews
 * for a name and a shirt number. inflate creates a row and forwards it to bind, which finds the
 * three children in a fixed order and builds the binding only when all exist. A missing child ends
 * binding with a NullPointerException carrying that child's resource name.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchPlayerItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlayerLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShirtNumber;

  /**
   * Stores the three child references and the root without checks; bind supplies them after
   * confirming each exists.
   */
  public MatchPlayerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlayerLogo, @NonNull TextView tvName, @NonNull TextView tvShirtNumber) {
    this.rootView = rootView;
    this.ivPlayerLogo = ivPlayerLogo;
    this.tvName = tvName;
    this.tvShirtNumber = tvShirtNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no layout parameters from a container; a caller
    // placing rows into a list container would use the three-argument overload with that container
    // to get parent-based parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters from it
    // while returning the row root for bind.
    View root = inflater.inflate(R.layout.match_player_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchPlayerItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order logo, name, shirt number, so with several views absent the
    // message names the earliest of them in that order.
    missingId: {
      id = R.id.iv_player_logo;
      ImageView ivPlayerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_shirt_number;
      TextView tvShirtNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShirtNumber == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root; another type fails with ClassCastException.
      return new MatchPlayerItemBinding((RelativeLayout) rootView, ivPlayerLogo, tvName,
          tvShirtNumber);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
