/*
 * Holds references to the views of the fragment_customized_details_pdf_web layout: a
 * RelativeLayout root containing a PDFView, a WebView, a LinearLayout, a nested RelativeLayout and
 * a title TextView. Both inflate methods send the inflated root to bind, which finds the five
 * children by id in order and throws on the first one absent; rootLayout is the root itself.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

public final class FragmentCustomizedDetailsPdfWebBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final PDFView pdfView;

  /**
   * Same object as rootView; bind sets it by casting the root instead of looking up an id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlPdf;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final WebView webView;

  public FragmentCustomizedDetailsPdfWebBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llWeb, @NonNull PDFView pdfView, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rlPdf, @NonNull TextView tvName, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llWeb = llWeb;
    this.pdfView = pdfView;
    this.rootLayout = rootLayout;
    this.rlPdf = rlPdf;
    this.tvName = tvName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizedDetailsPdfWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizedDetailsPdfWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent, if given, only shapes the root's layout params, and
    // attachToParent is handled by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customized_details_pdf_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizedDetailsPdfWebBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Order decides the error: if pdfView and webView are both absent, the block breaks at
    // pdfView, so the message names pdfView and webView is never searched.
    missingId: {
      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // Cast between lookups: a root that is not a RelativeLayout throws ClassCastException only
      // after ll_web and pdfView were found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_pdf;
      RelativeLayout rlPdf = ViewBindings.findChildViewById(rootView, id);
      if (rlPdf == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.webView;
      // The found view is assigned to WebView, so a different view class under this id fails with
      // a ClassCastException.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentCustomizedDetailsPdfWebBinding((RelativeLayout) rootView, llWeb, pdfView,
          rootLayout, rlPdf, tvName, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
