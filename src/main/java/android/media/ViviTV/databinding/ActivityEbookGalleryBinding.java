/*
 * Holds typed references to the views of the activity_ebook_gallery layout: a LinearLayout root
 * plus a TextView, a ViewPager and a RadioGroup. Both inflate overloads end in bind, which looks
 * the three children up by ID in a fixed order. It either returns a new holder or throws naming
 * the first ID not found. The fields are final, so a holder stays tied to the tree it was built
 * from, and seeing a new tree means calling bind again.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

public final class ActivityEbookGalleryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ebookTopTitle;

  @NonNull
  public final ViewPager ebookViewPager;

  @NonNull
  public final RadioGroup topRadioGroup;

  public ActivityEbookGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ebookTopTitle, @NonNull ViewPager ebookViewPager,
      @NonNull RadioGroup topRadioGroup) {
    this.rootView = rootView;
    this.ebookTopTitle = ebookTopTitle;
    this.ebookViewPager = ebookViewPager;
    this.topRadioGroup = topRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbookGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ebook_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbookGalleryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // The labeled block gives lookup failures a single exit: any break skips the constructor and
    // falls through to the throw, with id still set to the lookup that failed. For example, if
    // Ebook_top_title is found but ebook_view_pager is not, the checks stop there and the message
    // names ebook_view_pager, while top_radio_group is never searched.
    missingId: {
      id = R.id.Ebook_top_title;
      TextView ebookTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (ebookTopTitle == null) {
        break missingId;
      }

      id = R.id.ebook_view_pager;
      ViewPager ebookViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ebookViewPager == null) {
        break missingId;
      }

      id = R.id.top_radio_group;
      RadioGroup topRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (topRadioGroup == null) {
        break missingId;
      }

      return new ActivityEbookGalleryBinding((LinearLayout) rootView, ebookTopTitle, ebookViewPager,
          topRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
