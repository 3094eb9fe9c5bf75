/*
 * Holds references to the views of the fragment_ebook_gallery layout, a RelativeLayout root
 * holding one RecyclerView. Both inflate methods pass the inflated root to bind, which finds the
 * RecyclerView by id and throws naming it if absent, so every object bind returns has both fields
 * set.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEbookGalleryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView ebookRecyclerView;

  public FragmentEbookGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView ebookRecyclerView) {
    this.rootView = rootView;
    this.ebookRecyclerView = ebookRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; parent only lends layout params and addView below
    // attaches when asked, needing a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ebook_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookGalleryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ebook_recyclerView;
      RecyclerView ebookRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ebookRecyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentEbookGalleryBinding((RelativeLayout) rootView, ebookRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
