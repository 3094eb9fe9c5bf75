/*
 * Shows a company's details from a CompanyInfo passed in the launching intent. onCreate inflates
 * the layout and then fills it from the intent in one pass, loading the logo with Picasso and
 * writing the text fields.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityCompanyDetailsBinding;
import android.os.Bundle;

import com.squareup.picasso.Picasso;

import unnamed.AppContextHolder;
import unnamed.CompanyInfo;

public class CompanyDetailsActivity extends BaseActivity {

    public ActivityCompanyDetailsBinding binding;
    public CompanyInfo companyInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyDetailsBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.rootView);
        showCompanyInfo();
    }

    private void showCompanyInfo() {
        // The object comes from the "CompanyInfo" extra. If it is missing, the method returns and
        // the views keep their inflated content.
        companyInfo = (CompanyInfo) getIntent().getSerializableExtra("CompanyInfo");
        if (companyInfo == null)
            return;
        // A null or empty logo URL loads the default company drawable directly. Any other URL
        // shows that drawable as a placeholder while the remote image loads.
        if (companyInfo.getLogoUrl() == null || companyInfo.getLogoUrl().isEmpty())
            Picasso.with(AppContextHolder.context).load(R.drawable.ic_company_def).into(binding.ivCompanyLogo);
        else
            Picasso.with(AppContextHolder.context).load(companyInfo.getLogoUrl()).placeholder(R.drawable.ic_company_def).into(binding.ivCompanyLogo);
        binding.tvCompanyName.setText(companyInfo.getName());
        // Each of these three lines prefixes a label string to the value, or to the no-info string
        // when the value is null. For example, a null industry shows the industry label followed
        // by the no-info text.
        binding.tvCompanyIndustry.setText(getResources().getString(R.string.industry) + (companyInfo.getIndustry() == null ? getResources().getString(R.string.details_no_info) : companyInfo.getIndustry()));
        binding.tvCompanyLegalPerson.setText(getResources().getString(R.string.legal_person) + (companyInfo.getLegalPerson() == null ? getResources().getString(R.string.details_no_info) : companyInfo.getLegalPerson()));
        binding.tvCompanyContact.setText(getResources().getString(R.string.contact) + (companyInfo.getContact() == null ? getResources().getString(R.string.details_no_info) : companyInfo.getContact()));
        // The details text is set as it is, with no no-info fallback.
        binding.tvCompanyDetails.setText(companyInfo.getDetails());
    }
}
