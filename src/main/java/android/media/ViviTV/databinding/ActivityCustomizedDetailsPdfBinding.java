/*
 * Binds the activity_customized_details_pdf layout to a back button, a title row, a PDFView from
 * the imported pdfviewer library, a pdf wrapper, a name label and the root itself. inflate builds
 * the tree and passes the root to bind. bind looks up five ids in order, takes the container
 * straight from the root, and either builds the binding or throws for the first absent id. No
 * document is loaded into the PDFView here.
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

import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityCustomizedDetailsPdfBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final PDFView pdfView;

  /**
   * Holds the same object as rootView, because bind passes the root cast to RelativeLayout for
   * both. It is never looked up by id, so it cannot cause the missing-view error.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlPdf;

  @NonNull
  public final TextView tvName;

  public ActivityCustomizedDetailsPdfBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBack, @NonNull LinearLayout llTitle, @NonNull PDFView pdfView,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlPdf,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llTitle = llTitle;
    this.pdfView = pdfView;
    this.rlContainer = rlContainer;
    this.rlPdf = rlPdf;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomizedDetailsPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomizedDetailsPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind. An attachToParent of true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_customized_details_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomizedDetailsPdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // The found view must be a PDFView, because the generic result of findChildViewById is cast
      // on assignment.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The root layout itself is also exposed as a container field.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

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

      return new ActivityCustomizedDetailsPdfBinding((RelativeLayout) rootView, btnBack, llTitle,
          pdfView, rlContainer, rlPdf, tvName);
    }
    // A missing rl_pdf, for example, leaves id at R.id.rl_pdf after btn_back, ll_title and pdfView
    // are found, and the message names it in package:id/rl_pdf form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
