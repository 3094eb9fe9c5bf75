/*
 * Binds the season title item, whose root is one TextView. bind checks for null and stores that
 * same view twice, as rootView and seasonTitle, so a binding from bind or inflate holds one object
 * in both fields.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemSeasonTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView seasonTitle;

  public ItemSeasonTitleBinding(@NonNull TextView rootView, @NonNull TextView seasonTitle) {
    this.rootView = rootView;
    this.seasonTitle = seasonTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout params; attachment happens
    // below, and only when asked.
    View root = inflater.inflate(R.layout.item_season_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id: the title is the root itself, so a root that is not a TextView throws
    // ClassCastException here.
    TextView seasonTitle = (TextView) rootView;

    return new ItemSeasonTitleBinding((TextView) rootView, seasonTitle);
  }
}
