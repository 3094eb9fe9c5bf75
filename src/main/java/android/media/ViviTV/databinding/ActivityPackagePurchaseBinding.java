/*
 * Gives typed access to the views of the activity_package_purchase layout: a horizontal recycler
 * view, a protocol text view, and the shared title bar, which is exposed as its own nested
 * binding. Both inflate overloads build the view tree and end in bind, which can also be called on
 * a root inflated elsewhere. bind resolves each child and constructs the holder only when all of
 * them are found, so no field of an instance built this way is null.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.HorizontalRecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPackagePurchaseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HorizontalRecyclerView recyclerView;

  @NonNull
  public final LayoutTitleBarCommonBinding titleBar;

  @NonNull
  public final TextView tvProtocol;

  public ActivityPackagePurchaseBinding(@NonNull RelativeLayout rootView,
                                        @NonNull HorizontalRecyclerView recyclerView, @NonNull LayoutTitleBarCommonBinding titleBar,
                                        @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackagePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackagePurchaseBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params, while attaching is
    // always done by hand just below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_package_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackagePurchaseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.recycler_view;
      HorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_main_title_bar_common;
      View rlMainTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlMainTitleBarCommon == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding and stored as titleBar, so callers reach
      // the title bar's views through that object rather than through a raw View.
      LayoutTitleBarCommonBinding binding_rlMainTitleBarCommon = LayoutTitleBarCommonBinding.bind(rlMainTitleBarCommon);

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPackagePurchaseBinding((RelativeLayout) rootView, recyclerView,
          binding_rlMainTitleBarCommon, tvProtocol);
    }
    // id still holds the lookup that failed. For example, if recycler_view and the title bar are
    // found but tv_protocol is not, id is tv_protocol, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
