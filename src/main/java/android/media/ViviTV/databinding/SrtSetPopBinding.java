/*
 * Gives typed access to the views of the srt_set_pop layout, so callers need no repeated lookups.
 * A caller either calls an inflate overload, which builds the view tree and passes its root to
 * bind, or passes an already inflated root straight to bind. bind looks up ten required views by
 * ID in field order. It builds the binding only when every lookup succeeds, and otherwise throws
 * before any instance exists. Each field is final and points at the live view, so the binding
 * stays usable for as long as that tree is.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SrtSetPopBinding implements ViewBinding {
  /**
   * The layout's own top-level view, returned by getRoot; every other field is a view found
   * beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView srtSetPopColor;

  @NonNull
  public final LinearLayout srtSetPopLayout1;

  @NonNull
  public final LinearLayout srtSetPopLayout2;

  @NonNull
  public final LinearLayout srtSetPopLayout3;

  @NonNull
  public final LinearLayout srtSetPopLayout4;

  @NonNull
  public final LinearLayout srtSetPopLayout5;

  @NonNull
  public final ListView srtSetPopList;

  @NonNull
  public final ListView srtSetPopLocation;

  @NonNull
  public final ListView srtSetPopSettingTime;

  @NonNull
  public final ListView srtSetPopSize;

  /**
   * Only stores references and does no lookups or checks, so bind is the path that guarantees the
   * views belong to one tree.
   */
  public SrtSetPopBinding(@NonNull LinearLayout rootView, @NonNull ListView srtSetPopColor,
      @NonNull LinearLayout srtSetPopLayout1, @NonNull LinearLayout srtSetPopLayout2,
      @NonNull LinearLayout srtSetPopLayout3, @NonNull LinearLayout srtSetPopLayout4,
      @NonNull LinearLayout srtSetPopLayout5, @NonNull ListView srtSetPopList,
      @NonNull ListView srtSetPopLocation, @NonNull ListView srtSetPopSettingTime,
      @NonNull ListView srtSetPopSize) {
    this.rootView = rootView;
    this.srtSetPopColor = srtSetPopColor;
    this.srtSetPopLayout1 = srtSetPopLayout1;
    this.srtSetPopLayout2 = srtSetPopLayout2;
    this.srtSetPopLayout3 = srtSetPopLayout3;
    this.srtSetPopLayout4 = srtSetPopLayout4;
    this.srtSetPopLayout5 = srtSetPopLayout5;
    this.srtSetPopList = srtSetPopList;
    this.srtSetPopLocation = srtSetPopLocation;
    this.srtSetPopSettingTime = srtSetPopSettingTime;
    this.srtSetPopSize = srtSetPopSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrtSetPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrtSetPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the new root gets
    // layout parameters suited to it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.srt_set_pop, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrtSetPopBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Any lookup that returns null breaks out of this block, skipping the constructor and falling
    // through to the throw. Because the checks run in field order, only the first missing view is
    // reported.
    missingId: {
      id = R.id.srt_set_pop_color;
      ListView srtSetPopColor = ViewBindings.findChildViewById(rootView, id);
      if (srtSetPopColor == null) {
        break missingId;
      }

      id = R.id.srt_set_pop_layout1;
      LinearLayout srtSetPopLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (srtSetPopLayout1 == null) {
        break missingId;
      }

      id = R.id.srt_set_pop_layout2;
      LinearLayout srtSetPopLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (srtSetPopLayout2 == null) {
        break missingId;
      }

      id = R.id.srt_set_pop_layout3;
      LinearLayout srtSetPopLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (srtSetPopLayout3 == null) {
        break missingId;
      }

      id = R.id.srt_set_pop_layout4;
      LinearLayout srtSetPopLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (srtSetPopLayout4 == null) {
        break missingId;
      }

      id = R.id.srt_set_pop_layout5;
      LinearLayout srtSetPopLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (srtSetPopLayout5 == null) {
        break missingId;
      }

      id = R.id.srt_set_pop_list;
      ListView srtSetPopList = ViewBindings.findChildViewById(rootView, id);
      if (srtSetPopList == null) {
        break missingId;
      }

      id = R.id.srt_set_pop_location;
      ListView srtSetPopLocation = ViewBindings.findChildViewById(rootView, id);
      if (srtSetPopLocation == null) {
        break missingId;
      }

      id = R.id.srt_set_pop_settingTime;
      ListView srtSetPopSettingTime = ViewBindings.findChildViewById(rootView, id);
      if (srtSetPopSettingTime == null) {
        break missingId;
      }

      id = R.id.srt_set_pop_size;
      ListView srtSetPopSize = ViewBindings.findChildViewById(rootView, id);
      if (srtSetPopSize == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type fails here with a
      // ClassCastException, even after all ten lookups have passed.
      return new SrtSetPopBinding((LinearLayout) rootView, srtSetPopColor, srtSetPopLayout1,
          srtSetPopLayout2, srtSetPopLayout3, srtSetPopLayout4, srtSetPopLayout5, srtSetPopList,
          srtSetPopLocation, srtSetPopSettingTime, srtSetPopSize);
    }
    // Example: if srt_set_pop_layout3 is absent, the color, layout1 and layout2 lookups pass and
    // id still holds R.id.srt_set_pop_layout3. The message then ends with that ID's full resource
    // name, in the form package:id/srt_set_pop_layout3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
