/*
 * Loads the company list off the main thread and binds it to a grid. onCreate wires an adapter
 * that reads the shared companies list, then loadCompanies runs fetchCompanies on
 * MainApp.backgroundExecutor. Back on the main thread, onPostExecute replaces the list's contents,
 * updates the count and the empty tip, and tells the adapter to redraw. A tap sends the tapped
 * CompanyInfo to CompanyDetailsActivity as the "CompanyInfo" extra.
 */
package android.media.ViviTV.activity;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityCompanyListBinding;
import android.media.ViviTV.databinding.AdapterCompanyListBinding;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiUrls;
import unnamed.CompanyInfo;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.ImageLoader;

/**
 * The company directory: every company of the server as logo and name in a grid, with the count;
 * a company opens its details.
 */
public class CompanyListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Set in onCreate before loadCompanies starts, so the load callback can always use it.
     */
    public ActivityCompanyListBinding binding;
    /**
     * Shared by the adapter, the click handler and the load callback, and changed only in
     * onPostExecute on the main thread; the same list instance is kept so the adapter sees every
     * update.
     */
    public final List<CompanyInfo> companies = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Stays hidden until a load finishes, so the tip never flashes while the first request is
        // still running.
        binding.tvNoDataTip.setVisibility(View.GONE);
        // The adapter must be set before loading, because onPostExecute casts getAdapter() to
        // BaseAdapter.
        binding.gvList.setAdapter(new CompanyAdapter());
        binding.gvList.setOnItemClickListener(this);
        loadCompanies();
    }

    /**
     * The companies of the server; null when they could not be had.
     */
    public static List<CompanyInfo> fetchCompanies() {
        // The response comes back directly, so the call waits on the network; loadCompanies
        // therefore runs it in a background task.
        HttpResponse response = HttpClient.request(ApiUrls.getCompanyInfoUrl(), null, null, "GET", 0, true, true, 0);
        // A missing response, a failed status and an empty body all give null, the same result as
        // a parse failure.
        if (response == null || !response.isSuccessful() || TextUtils.isEmpty(response.getBody(null))) {
            return null;
        }
        try {
            return new Gson().fromJson(response.getBody(null), new TypeToken<List<CompanyInfo>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void loadCompanies() {
        new AsyncTask<Void, Void, List<CompanyInfo>>() {
            @Override
            protected List<CompanyInfo> doInBackground(Void... voids) {
                return fetchCompanies();
            }

            @Override
            protected void onPostExecute(List<CompanyInfo> result) {
                // Clearing first means a failed load leaves an empty list, a count of 0 and the
                // no-data tip, not stale entries; a result of 12 companies shows "12" and hides
                // the tip.
                companies.clear();
                if (result != null) {
                    companies.addAll(result);
                }
                binding.tvCountNumber.setText(String.valueOf(companies.size()));
                binding.tvNoDataTip.setVisibility(companies.isEmpty() ? View.VISIBLE : View.GONE);
                ((BaseAdapter) binding.gvList.getAdapter()).notifyDataSetChanged();
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, CompanyDetailsActivity.class);
        // position indexes companies directly, which holds because the adapter counts and reads
        // the same list.
        intent.putExtra("CompanyInfo", companies.get(position));
        startActivity(intent);
    }

    public class CompanyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return companies.size();
        }

        @Override
        public Object getItem(int position) {
            return companies.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is rebound instead of inflated again.
            AdapterCompanyListBinding item = convertView == null
                    ? AdapterCompanyListBinding.inflate(getLayoutInflater(), parent, false)
                    : AdapterCompanyListBinding.bind(convertView);
            CompanyInfo company = companies.get(position);
            item.tvCompanyName.setText(company.getName());
            ImageLoader.load(item.ivLogo, company.getLogoUrl(), R.drawable.ic_company_def);
            return item.getRoot();
        }
    }
}
