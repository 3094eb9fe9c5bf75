/*
 * Fetches more pages of home grid items for one category in the background and appends them to the
 * adapter it is given. loadItems uses the loading flag so only one request runs at a time. It
 * builds a URL from the page id and the next page number, then parses the response body as a JSON
 * array of items on MainApp's background executor. On the main thread it appends the items,
 * advances pageNumber and tells the adapter that loading has finished.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

import unnamed.CellGridItem;
import unnamed.ApiUrls;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.ItemJsonParser;

public class HomeItemFragment extends BaseHomeItemFragment {

    /**
     * Set when a request starts. It is cleared after a page is appended or when the fetch fails;
     * while it is set, loadItems returns at once.
     */
    public boolean loading = false;
    /**
     * Last page already shown. Each request asks for the next one, so the first call sends
     * pageNum=2.
     */
    public int pageNumber = 1;

    @Override
    public void loadItems(BaseSpannableRecyclerViewAdapter adapter) {
        if (loading) return;
        loading = true;
        new AsyncTask<Void, Integer, List<CellGridItem>>() {
            @Override
            public List<CellGridItem> doInBackground(Void... params) {
                // For pageNumber 1, this gives the home items URL followed by
                // "?pageId=<id>&pageNum=2".
                String s = String.format(Locale.CHINA, "%s?pageId=%s&pageNum=%d",
                        ApiUrls.getHomeItemsUrl(), getPageId(), pageNumber +1);
                HttpResponse hr = HttpClient.get(s);
                if (hr == null) return null;
                String json = hr.getBody(null);
                if (TextUtils.isEmpty(json)) return null;
                List<CellGridItem> list = new ArrayList<CellGridItem>();
                // A malformed array or a failing item parse discards the whole page, and the
                // caller sees null just as for a failed request.
                try {
                    JSONArray ja = new JSONArray(json);
                    for (int i=0; i<ja.length(); i++) {
                        list.add(ItemJsonParser.parseItem(ja.getJSONObject(i)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                return list;
            }

            @Override
            public void onPostExecute(List<CellGridItem> items) {
                // A failed page clears the flag, so it is asked for again; an empty page ends the
                // category, and the flag stays set.
                if (items == null) loading = false;
                if (items == null || items.isEmpty()) return;
                adapter.addItems(items);
                // Advanced only after items were added, so a failed page is requested again with
                // the same number.
                pageNumber++;
                adapter.notifyLoadFinished();
                loading = false;
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // MainApp.isVetv selects which layout to inflate; no parent is passed, so root layout
        // params are not applied.
        return inflater.inflate(MainApp.isVetv ?
                R.layout.layout_home_item_fragment_common_vetv
                : R.layout.layout_home_item_fragment_common, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
