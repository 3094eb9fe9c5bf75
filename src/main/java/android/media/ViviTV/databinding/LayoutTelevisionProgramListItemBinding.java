/*
 * Binds the layout_television_program_list_item layout, whose root is a lone TextView. Because of
 * that, rootView and programTitle hold the same object. inflate creates the view without attaching
 * it, adds it to parent only when attachToParent is true, and then calls bind, which only checks
 * for null and casts.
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

public final class LayoutTelevisionProgramListItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView programTitle;

  public LayoutTelevisionProgramListItemBinding(@NonNull TextView rootView,
      @NonNull TextView programTitle) {
    this.rootView = rootView;
    this.programTitle = programTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTelevisionProgramListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTelevisionProgramListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_television_program_list_item, parent, false);
    // An attachToParent of true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTelevisionProgramListItemBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView makes this cast throw ClassCastException, not the
    // NullPointerException used above.
    TextView programTitle = (TextView) rootView;

    return new LayoutTelevisionProgramListItemBinding(programTitle, programTitle);
  }
}
