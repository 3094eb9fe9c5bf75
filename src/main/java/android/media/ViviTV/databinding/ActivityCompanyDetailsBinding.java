/*
 * Binds the activity_company_details layout to typed fields for a logo ImageView and six TextViews
 * covering a company's name, legal person, industry, business scope, contact and details. inflate
 * creates the tree and passes its root to bind. bind looks up the seven ids in the order the
 * fields are declared and either builds the binding or throws for the first absent id. No text or
 * image is set here; callers fill the views through the public fields.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCompanyDetailsBinding implements ViewBinding {
  /**
   * Same object getRoot returns. bind takes it from its argument rather than by id lookup, so it
   * is never checked against a missing id.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final TextView tvCompanyBusinessScope;

  @NonNull
  public final TextView tvCompanyContact;

  @NonNull
  public final TextView tvCompanyDetails;

  @NonNull
  public final TextView tvCompanyIndustry;

  @NonNull
  public final TextView tvCompanyLegalPerson;

  @NonNull
  public final TextView tvCompanyName;

  public ActivityCompanyDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCompanyLogo, @NonNull TextView tvCompanyBusinessScope,
      @NonNull TextView tvCompanyContact, @NonNull TextView tvCompanyDetails,
      @NonNull TextView tvCompanyIndustry, @NonNull TextView tvCompanyLegalPerson,
      @NonNull TextView tvCompanyName) {
    this.rootView = rootView;
    this.ivCompanyLogo = ivCompanyLogo;
    this.tvCompanyBusinessScope = tvCompanyBusinessScope;
    this.tvCompanyContact = tvCompanyContact;
    this.tvCompanyDetails = tvCompanyDetails;
    this.tvCompanyIndustry = tvCompanyIndustry;
    this.tvCompanyLegalPerson = tvCompanyLegalPerson;
    this.tvCompanyName = tvCompanyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root itself, which is
    // what bind needs. addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_company_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_company_logo;
      // Each lookup reassigns id before searching, so the throw after the block always reports the
      // id of the lookup that returned null, never an earlier one.
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.tv_company_business_scope;
      TextView tvCompanyBusinessScope = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyBusinessScope == null) {
        break missingId;
      }

      id = R.id.tv_company_contact;
      TextView tvCompanyContact = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyContact == null) {
        break missingId;
      }

      id = R.id.tv_company_details;
      TextView tvCompanyDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyDetails == null) {
        break missingId;
      }

      id = R.id.tv_company_industry;
      TextView tvCompanyIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyIndustry == null) {
        break missingId;
      }

      id = R.id.tv_company_legal_person;
      TextView tvCompanyLegalPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyLegalPerson == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // With all seven views found, the root is cast to RelativeLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityCompanyDetailsBinding((RelativeLayout) rootView, ivCompanyLogo,
          tvCompanyBusinessScope, tvCompanyContact, tvCompanyDetails, tvCompanyIndustry,
          tvCompanyLegalPerson, tvCompanyName);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, for example
    // package:id/tv_company_contact when that view is missing, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
