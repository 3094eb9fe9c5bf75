/*
 * Gives typed access to the views of the activity_recommend_app layout: a button, a RatioImageView
 * from the ratiolayout library, two relative-layout wrappers, two RecyclerViews and two text
 * views. inflate builds the tree and always finishes in bind. bind resolves the eight children by
 * id and constructs the holder only when each was found; callers that already own an inflated root
 * can call bind directly.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

public final class ActivityRecommendAppBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAllInstalled;

  @NonNull
  public final RatioImageView ivPoster;

  @NonNull
  public final RelativeLayout rlBottomWrapper;

  @NonNull
  public final RelativeLayout rlTopWrapper;

  @NonNull
  public final RecyclerView rvInstalledApp;

  @NonNull
  public final RecyclerView rvRecommendList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateContent;

  /**
   * Stores the views without validation; instances built through bind are the ones known to hold a
   * view in every field.
   */
  public ActivityRecommendAppBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAllInstalled, @NonNull RatioImageView ivPoster,
      @NonNull RelativeLayout rlBottomWrapper, @NonNull RelativeLayout rlTopWrapper,
      @NonNull RecyclerView rvInstalledApp, @NonNull RecyclerView rvRecommendList,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateContent) {
    this.rootView = rootView;
    this.btnAllInstalled = btnAllInstalled;
    this.ivPoster = ivPoster;
    this.rlBottomWrapper = rlBottomWrapper;
    this.rlTopWrapper = rlTopWrapper;
    this.rvInstalledApp = rvInstalledApp;
    this.rvRecommendList = rvRecommendList;
    this.tvTitle = tvTitle;
    this.tvUpdateContent = tvUpdateContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the result is not in any hierarchy until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the root is attached by hand below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recommend_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendAppBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.btn_all_installed;
      Button btnAllInstalled = ViewBindings.findChildViewById(rootView, id);
      if (btnAllInstalled == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      RatioImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.rl_bottom_wrapper;
      RelativeLayout rlBottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomWrapper == null) {
        break missingId;
      }

      id = R.id.rl_top_wrapper;
      RelativeLayout rlTopWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlTopWrapper == null) {
        break missingId;
      }

      // Both lists share the RecyclerView type, so only the id tells them apart; binding to the
      // wrong id would not fail the cast.
      id = R.id.rv_installed_app;
      RecyclerView rvInstalledApp = ViewBindings.findChildViewById(rootView, id);
      if (rvInstalledApp == null) {
        break missingId;
      }

      id = R.id.rv_recommend_list;
      RecyclerView rvRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires a RelativeLayout root and
      // throws ClassCastException otherwise.
      return new ActivityRecommendAppBinding((RelativeLayout) rootView, btnAllInstalled, ivPoster,
          rlBottomWrapper, rlTopWrapper, rvInstalledApp, rvRecommendList, tvTitle, tvUpdateContent);
    }
    // Example: with btn_all_installed present and iv_poster absent, id was last set to iv_poster,
    // so the message names that resource rather than any later missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
