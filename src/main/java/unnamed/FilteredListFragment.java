/*
 * Builds a grid with an empty adapter in onCreateView, then fills it through applyFilters.
 * applyFilters loads tiles on the shared background executor and hands them to the adapter on the
 * main thread. The filters field is both the current filter list and the token that tells a
 * finished load whether it is still wanted. applyFilters before onCreateView loads but shows
 * nothing, because the adapter is still null.
 */
package unnamed;

import android.app.Fragment;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.adapters.HomeItemAdapter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.lucasr.twowayview.widget.TwoWayView;

/**
 * The tiles under the DRM page's filter row: with a "categoryId" filter the first page of that
 * category from the server, without one the first tiles of every category of the home menu.
 */
public class FilteredListFragment extends Fragment {

    public TwoWayView grid;
    public HomeItemAdapter adapter;
    public List<Pair<String, String>> filters = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        grid = new TwoWayView(inflater.getContext());
        adapter = new HomeItemAdapter(inflater.getContext(), grid, new ArrayList<CellGridItem>(), null);
        grid.setAdapter(adapter);
        return grid;
    }

    /**
     * Shows the tiles the filters select; the last applied filters win.
     */
    public void applyFilters(List<Pair<String, String>> extra) {
        // A fresh list is made on every call, even for the same pairs, so each load holds a
        // distinct object to compare against in onPostExecute.
        filters = extra == null ? new ArrayList<Pair<String, String>>() : new ArrayList<>(extra);
        String categoryId = null;
        // Only the last categoryId pair counts and other keys do not change what is loaded: for
        // [(categoryId,"3"),(year,"2020"),(categoryId,"7")] the page of "7" is fetched.
        for (Pair<String, String> p : filters) {
            if ("categoryId".equals(p.first)) {
                categoryId = p.second;
            }
        }
        final String selected = categoryId;
        final List<Pair<String, String>> applied = filters;
        new AsyncTask<Void, Void, List<CellGridItem>>() {
            @Override
            protected List<CellGridItem> doInBackground(Void... voids) {
                // A null or empty categoryId falls back to the tiles cached from the home menu.
                return TextUtils.isEmpty(selected) ? menuTiles() : pageTiles(selected);
            }

            @Override
            protected void onPostExecute(List<CellGridItem> items) {
                // A later filter replaced this one, or the view is gone.
                if (applied != filters || adapter == null || items == null) {
                    return;
                }
                // The adapter's list is replaced whole, not merged, so the previous tiles vanish.
                adapter.items = items;
                adapter.notifyDataSetChanged();
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    public static List<CellGridItem> menuTiles() {
        // Anything other than a saved CustomizedResult yields an empty list, never null, so the
        // grid is cleared rather than left stale.
        Object saved = Prefs.getInstance().get("homePageData");
        List<CellGridItem> items = new ArrayList<>();
        if (saved instanceof CustomizedResult) {
            for (CategoryInfo category : ((CustomizedResult) saved).getCategories()) {
                items.addAll(category.getItems());
            }
        }
        return items;
    }

    /**
     * Null when the page cannot be had.
     */
    public static List<CellGridItem> pageTiles(String categoryId) {
        // Only the first page is asked for; categoryId "12" gives the home items URL followed by
        // "?pageId=12&pageNum=1", with the id inserted as given.
        HttpResponse response = HttpClient.get(String.format(Locale.US, "%s?pageId=%s&pageNum=1",
                ApiUrls.getHomeItemsUrl(), categoryId));
        if (response == null || !response.isSuccessful()) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(response.getBody(null));
            List<CellGridItem> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // Entries the parser returns null for are skipped, so the tile count can be below
                // the array length.
                AdInfo item = ItemJsonParser.parseItem(array.getJSONObject(i));
                if (item != null) {
                    items.add(item);
                }
            }
            return items;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
