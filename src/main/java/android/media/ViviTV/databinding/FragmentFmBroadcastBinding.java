/*
 * Wraps the views of the fragment_fm_broadcast layout in typed fields: a list, a two-way list and
 * a swipe refresh layout. Either inflate overload builds the view tree and passes it to bind. bind
 * finds each required child by id and returns a binding holding all of them, or throws naming the
 * first id it could not find. The fields are final, so a binding keeps referring to the one tree
 * it was built from.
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

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import org.lucasr.twowayview.widget.TwoWayView;

public final class FragmentFmBroadcastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TwoWayView twoWayView;

  @NonNull
  public final SwipyRefreshLayout swipyRefreshLayout;

  /**
   * Stores the references and checks nothing, so only bind guarantees that every argument was
   * actually found in the tree.
   */
  public FragmentFmBroadcastBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull TwoWayView twoWayView, @NonNull SwipyRefreshLayout swipyRefreshLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.twoWayView = twoWayView;
    this.swipyRefreshLayout = swipyRefreshLayout;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFmBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFmBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout parameters and
    // the view is added by hand below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_fm_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFmBroadcastBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.lv_list;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.main_two_way_view_home_item_fragment;
      TwoWayView twoWayView = ViewBindings.findChildViewById(rootView, id);
      if (twoWayView == null) {
        break missingId;
      }

      id = R.id.swipy_refresh_layout;
      SwipyRefreshLayout swipyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipyRefreshLayout == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException instead of
      // the missing-view exception.
      return new FragmentFmBroadcastBinding((LinearLayout) rootView, listView, twoWayView,
          swipyRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
