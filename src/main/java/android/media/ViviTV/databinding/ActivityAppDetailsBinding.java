/*
 * Binds the activity_app_details layout to typed fields for its twelve required views, among them
 * the install button, the logo, the info and picture wrappers, the text fields, and the picture
 * ViewPager with its PageIndicatorView. The inflate overloads build the tree from that layout and
 * pass the root to bind, and bind can also be called on a tree inflated elsewhere. bind resolves
 * the ids in a fixed order and either calls the constructor with every view found or throws for
 * the first id that has no matching descendant.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rd.PageIndicatorView;

public final class ActivityAppDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final LinearLayout llInfoWrapper;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final RelativeLayout rlPicWrapper;

  @NonNull
  public final RelativeLayout rlTopWrapper;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final ViewPager vpPics;

  public ActivityAppDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInstall,
      @NonNull RoundedImageView ivLogo, @NonNull LinearLayout llInfoWrapper,
      @NonNull PageIndicatorView pageIndicator, @NonNull RelativeLayout rlPicWrapper,
      @NonNull RelativeLayout rlTopWrapper, @NonNull TextView tvAppName,
      @NonNull TextView tvCategory, @NonNull TextView tvSize, @NonNull TextView tvSummary,
      @NonNull TextView tvVersion, @NonNull ViewPager vpPics) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.ivLogo = ivLogo;
    this.llInfoWrapper = llInfoWrapper;
    this.pageIndicator = pageIndicator;
    this.rlPicWrapper = rlPicWrapper;
    this.rlTopWrapper = rlTopWrapper;
    this.tvAppName = tvAppName;
    this.tvCategory = tvCategory;
    this.tvSize = tvSize;
    this.tvSummary = tvSummary;
    this.tvVersion = tvVersion;
    this.vpPics = vpPics;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false matters because LayoutInflater.inflate with attach set to true returns the
    // parent instead of the inflated root, and bind would then search the wrong view; a non-null
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_app_details, parent, false);
    // A true attachToParent with a null parent ends in NullPointerException at addView, so a
    // parent is required whenever attachment is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sits in this labeled block. A null result breaks straight to the throw after
    // it, with id still holding the id that failed, and all later lookups are skipped.
    missingId: {
      id = R.id.btn_install;
      // ViewBindings.findChildViewById searches only the root's descendants and returns the first
      // match among its children in child order. Its generic result is cast to Button on
      // assignment, so a view of another class with this id would throw ClassCastException.
      Button btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_info_wrapper;
      LinearLayout llInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llInfoWrapper == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.rl_pic_wrapper;
      RelativeLayout rlPicWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlPicWrapper == null) {
        break missingId;
      }

      id = R.id.rl_top_wrapper;
      RelativeLayout rlTopWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlTopWrapper == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.vp_pics;
      ViewPager vpPics = ViewBindings.findChildViewById(rootView, id);
      if (vpPics == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a tree with another root type
      // fails here even when all twelve ids resolve.
      return new ActivityAppDetailsBinding((RelativeLayout) rootView, btnInstall, ivLogo,
          llInfoWrapper, pageIndicator, rlPicWrapper, rlTopWrapper, tvAppName, tvCategory, tvSize,
          tvSummary, tvVersion, vpPics);
    }
    // Example: if only tv_size is absent, the lookups through tv_category succeed and id is left
    // at R.id.tv_size. The message then becomes Missing required view with ID: followed by a name
    // of the form package:id/tv_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
