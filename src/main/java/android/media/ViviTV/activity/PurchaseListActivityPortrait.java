/*
 * Lists the signed-in user's package orders page by page, ten per request. A loading dialog covers
 * the first fetch, and each swipe of the refresh layout waits two seconds, moves to the next page
 * and fetches again. Fetching runs on a background executor, sending the session and user ids kept
 * in preferences. A successful reply either replaces the shared items list or appends to it,
 * depending on the loadingMore flag. The main thread then shows an empty-state view or the list.
 * The page counter, the flag and the items list are shared between the refresh handler, the
 * background task and the result handler.
 */
package android.media.ViviTV.activity;

import android.graphics.PorterDuff;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityPurchaseListPortraitBinding;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiUrls;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.LoadingDialog2;
import unnamed.PrefsStore;
import unnamed.PurchaseItem;
import unnamed.PurchaseListAdapter;
import unnamed.RefreshDirection;
import unnamed.ToastUtil;

public class PurchaseListActivityPortrait extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {
    /**
     * Pages are numbered from 1, and only onRefresh advances the counter.
     */
    public int page = 1;
    /**
     * Set just before a paging fetch. It is cleared only by a successful reply, so after a failed
     * page the next successful reply still appends.
     */
    public boolean loadingMore = false;
    public List<PurchaseItem> items = new ArrayList<>();
    public PurchaseListAdapter adapter;
    public ActivityPurchaseListPortraitBinding binding;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPurchaseListPortraitBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        setTitleAndBackButton(getString(R.string.my_package));
        initViews();
    }

    public void initViews() {
        // Shown before the first fetch and dismissed in onPostExecute whatever the outcome,
        // including on later refresh fetches that never showed it.
        LoadingDialog2.show(this);
        binding.ivNoData.setColorFilter(ContextCompat.getColor(this, R.color.dark_green), PorterDuff.Mode.SRC);
        binding.swipyRefreshLayout.setOnRefreshListener(this);
        loadPurchases();
    }

    @Override
    public void onRefresh(RefreshDirection direction) {
        // The refresh direction is not read, so any swipe requests the next page. For example,
        // from page 1 a swipe fetches page 2, and up to 10 new orders are appended after the first
        // 10.
        binding.lvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                loadingMore = true;
                binding.swipyRefreshLayout.setRefreshing(false);
                loadPurchases();
            }
        }, 2000);
    }

    public final void loadPurchases() {
        final AsyncTask<Void, Integer, Boolean> loadTask = new AsyncTask<Void, Integer, Boolean>() {

            @Override
            public Boolean doInBackground(final Void... none) {
                try {
                    final List<Pair> params = new ArrayList<>();

                    final String sessionId = PrefsStore.getString(PurchaseListActivityPortrait.this, "sessionId");
                    final String userId = PrefsStore.getString(PurchaseListActivityPortrait.this, "userId");

                    params.add(new Pair("loginsessionid", sessionId));
                    params.add(new Pair("userid", userId));
                    params.add(new Pair("targettype", ""));
                    params.add(new Pair("pagesize", "10"));
                    params.add(new Pair("pagenum", String.valueOf(page)));

                    final HttpResponse response = HttpClient.request(ApiUrls.getOrderListUrl(), params);
                    // A null response, a Status other than "1", or any exception all give false,
                    // which shows the network toast.
                    if (response == null) return false;

                    final JSONObject ret = new JSONObject(response.readBody(null));

                    if ("1".equals(ret.getString("Status"))) {
                        // A follow-up page is appended; otherwise the list starts over.
                        if (loadingMore) loadingMore = false;
                        else items.clear();

                        JSONArray jsonArray = ret.getJSONArray("List");
                        List<PurchaseItem> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<PurchaseItem>>() {
                        }.getType());
                        items.addAll(list);

                        return true;
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }

                return false;
            }

            @Override
            public void onPostExecute(final Boolean succeeded) {
                // The Boolean is boxed, so null is checked along with false.
                LoadingDialog2.dismiss();

                if (null == succeeded || !succeeded) {
                    ToastUtil.makeText(PurchaseListActivityPortrait.this, getString(R.string.unexpected_network_try), 0).show();
                    return;
                }

                // An empty list after a successful reply, such as a first page with no orders,
                // shows the no-data view instead of the list.
                if (items.size() == 0) {
                    binding.llNoData.setVisibility(View.VISIBLE);
                } else {
                    binding.llNoData.setVisibility(View.GONE);

                    // The adapter is built on the first non-empty result, and later results pass
                    // the same items list through setItems.
                    if (null == adapter) {
                        adapter = new PurchaseListAdapter(PurchaseListActivityPortrait.this, items);
                        binding.lvList.setAdapter(adapter);
                    } else {
                        adapter.setItems(items);
                    }
                }
            }
        };

        loadTask.executeOnExecutor(MainApp.backgroundExecutor);
    }
}
