/*
 * Pages a shopping list into a home grid and opens item details. loadMoreItems fetches the page
 * after the counter, 18 items at a time, and advances the counter only when items arrive; onResume
 * starts the first load when the grid adapter is empty. Selecting an item shows a shared loading
 * dialog while its details load, then opens the details screen or shows a failure toast.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.media.ViviTV.activity.ShoppingItemDetailsActivity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.util.List;

import unnamed.AdInfo;
import unnamed.CellGridItem;
import unnamed.ContentApi;
import unnamed.ShareContent;
import unnamed.ToastUtil;

public class ShoppingFragment extends BaseHomeItemFragment {
    /**
     * Last page loaded, 0 meaning none yet. Example: page 0 requests page 1, and 18 returned items
     * make it 1, so the next call asks for page 2.
     */
    public int page = 0;
    /**
     * Guards against overlapping loads; set before the task starts and cleared when it finishes,
     * whatever the result.
     */
    public boolean loadingMore = false;
    public MaterialDialog loadingDialog;

    public final void showLoadingDialog() {
        // The dialog is built once and reused for every item selection.
        if (null != loadingDialog) {

            return;
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.theme = Theme.LIGHT;
        builder.progress(true, 100).content(R.string.loading);
        loadingDialog = new MaterialDialog(builder);
    }

    public void setPage(int p) {
        this.page = p;
    }

    @Override
    public void loadMoreItems(final BaseSpannableRecyclerViewAdapter adapter) {
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        new AsyncTask<Void, Integer, List<CellGridItem>>() {

            @Override
            protected List<CellGridItem> doInBackground(Void... voids) {
                return ContentApi.fetchShoppingList(page + 1, 18);
            }

            @Override
            protected void onPostExecute(List<CellGridItem> items) {
                // The page counter changes only when a non-empty page arrives.
                if (items != null && !items.isEmpty()) {
                    adapter.addItems(items);
                    page++;
                    adapter.refresh();
                }
                // An empty or null page leaves the counter as is, so the next call asks for the
                // same page again.
                loadingMore = false;
            }
        }.execute();
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_home_item_fragment_common, null);
    }

    @Override
    public boolean onItemSelected(final AdInfo item) {
        // A null item is still reported as handled, with no request made.
        if (item == null) {
            return true;
        }

        showLoadingDialog();
        new AsyncTask<Void, Integer, ShareContent>() {
            @Override
            protected ShareContent doInBackground(Void... voids) {
                return ContentApi.fetchDetails(String.valueOf(item.getRawItemId()));
            }

            @Override
            protected void onPreExecute() {
                loadingDialog.show();
            }

            @Override
            protected void onPostExecute(ShareContent shareContent) {
                // If the dialog was closed before the details arrived, the result is dropped and
                // nothing opens.
                if (!loadingDialog.isShowing()) {
                    return;
                }

                loadingDialog.dismiss();
                if (null == shareContent) {
                    ToastUtil.makeText(getActivity(), R.string.load_shopping_detail_failed, Toast.LENGTH_SHORT).show();
                    return;
                }

                ShoppingItemDetailsActivity.launch(getActivity(), shareContent);
            }
        }.execute();
        return true;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only an empty adapter triggers a load, so returning to a filled grid keeps its items and
        // page.
        if (navigationListener.getAdapter() instanceof BaseSpannableRecyclerViewAdapter
                && navigationListener.getAdapter().getItemCount() == 0) {
            loadMoreItems((BaseSpannableRecyclerViewAdapter) navigationListener.getAdapter());
        }
    }
}
