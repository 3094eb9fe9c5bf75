/*
 * Binds the live_error_dialog layout, a LinearLayout root with one required TextView for the error
 * text. inflate builds the tree and hands it to bind, which looks up that single child and throws
 * a NullPointerException naming the id if it is absent.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveErrorDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView liveErrorDialogTxt;

  /**
   * Keeps the references as given; bind is the path that guarantees the text view was found under
   * this root.
   */
  public LiveErrorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liveErrorDialogTxt) {
    this.rootView = rootView;
    this.liveErrorDialogTxt = liveErrorDialogTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attaching is done explicitly below so bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.live_error_dialog, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, breaking out of the block means live_error_dialog_txt was absent, and the
    // message names that id.
    missingId: {
      id = R.id.live_error_dialog_txt;
      TextView liveErrorDialogTxt = ViewBindings.findChildViewById(rootView, id);
      if (liveErrorDialogTxt == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout, otherwise ClassCastException
      // is thrown.
      return new LiveErrorDialogBinding((LinearLayout) rootView, liveErrorDialogTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
