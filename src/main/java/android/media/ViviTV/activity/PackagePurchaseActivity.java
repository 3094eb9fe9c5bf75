/*
 * Shows the VIP packages available for purchase in a horizontal list and starts the payment screen
 * for whichever one is picked. Loading runs off the main thread: the package list is requested
 * with the current language id, parsed with Gson, and handed to the adapter on the main thread, or
 * the activity closes with a toast if nothing usable comes back. Once the list is laid out, the
 * first package takes focus. The result of the payment screen is passed back to this activity's
 * caller under the extra "result".
 */
package android.media.ViviTV.activity;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.PurchaseHorizontalAdapter;
import android.media.ViviTV.databinding.ActivityPackagePurchaseBinding;
import android.media.ViviTV.fragmens.VodPlayFragment;
import android.media.ViviTV.widget.HorizontalRecyclerView;
import android.media.view.SpacesItemDecoration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiUrls;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.ProductItem;
import unnamed.ToastUtil;

public class PackagePurchaseActivity extends BaseActivity implements HorizontalRecyclerView.ItemEventListener, View.OnClickListener {
    public List<ProductItem> purchases;
    public PurchaseHorizontalAdapter adapter;
    public ActivityPackagePurchaseBinding binding;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPackagePurchaseBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        setupBackButton();
        setupViews();
    }

    private void setupViews() {
        // The list itself cannot take focus, so with FOCUS_BEFORE_DESCENDANTS a focus request on
        // it falls through to its item views.
        binding.recyclerView.setFocusable(false);
        binding.recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration(10));
        binding.tvProtocol.setOnClickListener(this);
        binding.tvProtocol.setFocusable(true);

        loadPackages();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reports the payment screen's result code to this activity's caller inside the intent,
        // while the result code this activity returns is always the shared request-code constant.
        final Intent intent = new Intent();
        intent.putExtra("result", resultCode);
        setResult(VodPlayFragment.DEFAULT_SHARPNESS, intent);
    }

    @Override
    public void onClick(View view) {
        TextView tvTag = binding.tvProtocol;
    }

    @Override
    public boolean onKeyEvent(final KeyEvent keyEvent) {
        return false;
    }

    public final void loadPackages() {
        // The task's result is null for a missing response or any exception, which onPostExecute
        // treats as a load failure.
        final AsyncTask<Void, Integer, List<ProductItem>> loadTask = new AsyncTask<Void, Integer, List<ProductItem>>() {
            @Override
            public List<ProductItem> doInBackground(final Void... none) {
                final List<Pair> params = new ArrayList<>();
                params.add(new Pair("langid", String.valueOf(MainApp.getLanguageId())));

                try {
                    final HttpResponse response = HttpClient.request(ApiUrls.getVipPackageListUrl(), params);
                    if (response == null) return null;

                    // The parsed list is also stored in the field from the background thread
                    // before being returned to onPostExecute.
                    purchases = new Gson().fromJson(response.readBody(null), new TypeToken<List<ProductItem>>() {
                    }.getType());
                    return purchases;
                } catch (final Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            public void onPostExecute(final List<ProductItem> result) {
                // A null result toasts the failure and closes the activity instead of showing an
                // empty list.
                if (null == result) {
                    ToastUtil.makeText(PackagePurchaseActivity.this, getString(R.string.packages_list_fail), 1).show();
                    finish();
                    return;
                }

                adapter = new PurchaseHorizontalAdapter(PackagePurchaseActivity.this, result);
                binding.recyclerView.setAdapter(adapter);
                adapter.setOnProductClickListener(itemClickListener);
                // The listener is registered only after the adapter is set, so the first layout it
                // sees can already hold item 0.
                binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }
        };

        // Runs on the app's shared background executor rather than AsyncTask's default serial one.
        loadTask.executeOnExecutor(MainApp.backgroundExecutor);
    }

    public PurchaseHorizontalAdapter.OnProductClickListener itemClickListener = new PurchaseHorizontalAdapter.OnProductClickListener() {
        @Override
        public void onProductClick(final int position, final ProductItem product) {
            // The product's id and price travel to the payment screen, along with "VipPackage" as
            // the payment type.
            final String purchaseId = product.getId();
            final String moviePrice = product.getPrice();

            final Intent intent = new Intent(PackagePurchaseActivity.this, ScanPurchaseActivity.class);
            intent.putExtra("purchaseID", purchaseId);
            intent.putExtra("moviePrice", moviePrice);
            intent.putExtra("payType", "VipPackage");
            // The same constant is used as the request code, and the outcome arrives in
            // onActivityResult above.
            PackagePurchaseActivity.this.startActivityForResult(intent, VodPlayFragment.DEFAULT_SHARPNESS);
        }
    };

    // Focuses the first package once the list has been laid out.
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Unregistering first makes this run once; otherwise every later layout pass would
            // pull focus back to the first package.
            binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // findViewByPosition gives null when item 0 has no laid-out view, so focus is
            // requested only when one exists.
            View v = binding.recyclerView.getLayoutManager().findViewByPosition(0);
            if (null != v) v.requestFocus();
        }
    };
}
