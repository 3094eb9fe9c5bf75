/*
 * Binds the activity_customized_article layout to a back button, a title row, a web container, a
 * name label and a WebView. inflate creates the tree and passes its root to bind, which resolves
 * the five ids in order and either builds the binding or throws for the first one absent. bind
 * only locates the WebView; no settings, client or content are applied to it here.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCustomizedArticleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final WebView webView;

  public ActivityCustomizedArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBack, @NonNull LinearLayout llTitle, @NonNull LinearLayout llWeb,
      @NonNull TextView tvName, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llTitle = llTitle;
    this.llWeb = llWeb;
    this.tvName = tvName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomizedArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomizedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root that bind expects. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_customized_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomizedArticleBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so the throw after this block names exactly the lookup
    // that returned null, and any lookups after it are skipped.
    missingId: {
      id = R.id.btn_back;
      // A view found under this id must be a Button, since the generic result of findChildViewById
      // is cast on assignment.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, even when all five views were
      // found.
      return new ActivityCustomizedArticleBinding((RelativeLayout) rootView, btnBack, llTitle,
          llWeb, tvName, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
