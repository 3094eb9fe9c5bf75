/*
 * Home tab with a three-level filter bar (channel, category and region tags) above a
 * FilteredListFragment. Tag data comes from CustomizedResultParser. If a result is already cached,
 * the filters are filled at once. Otherwise loadData fetches the categories in the background, and
 * a failure shows a dialog whose positive button calls loadData again. populateFilters puts a new
 * content fragment into R.id.fl_main and applies an empty filter to it on a later message. Filter
 * changes pass only the second-level tag's id as categoryId.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.FragmentHomeDrmBinding;
import android.media.ViviTV.view.FilterLayoutV2;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ApiResult;
import unnamed.CategoryTag;
import unnamed.CustomizedResultParser;
import unnamed.FilteredListFragment;
import unnamed.ListUtils;
import unnamed.MessageDialog;
import unnamed.ResUtil;

public class HomeDrmItemFragment extends BaseHomeItemFragment
        implements FilterLayoutV2.Callback {
    /**
     * Id of the "all" item placed at the head of the filter rows by setExtraHeaderItem.
     */
    public static final String EXTRA_PLACEHOLDER_ID = "ID_EXTRA_PLACEHOLDER";
    public FilteredListFragment contentFragment;
    public FragmentHomeDrmBinding binding;

    public HomeDrmItemFragment() {

    }

    @Override
    public void onAdapterReady(BaseSpannableRecyclerViewAdapter adapter) {
        // do nothing
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeDrmBinding.inflate(inflater, null, false);

        loadIfNeeded();

        return binding.getRoot();
    }

    public final void loadData() {
        // Loads on MainApp.backgroundExecutor. onPostExecute runs on the main thread. Code 0 is success,
        // and a null result is reported as -1004.
        new AsyncTask<Void, Integer, ApiResult<List<CategoryTag>>>() {
            @Override
            public ApiResult<List<CategoryTag>> doInBackground(Void... params) {
                ApiResult<List<CategoryTag>> apiResult = CustomizedResultParser.loadCategories();
                return apiResult;
            }

            @Override
            public void onPostExecute(ApiResult<List<CategoryTag>> apiResult) {
                // On success the list inside apiResult is not read here. populateFilters takes the
                // parser's cached result and static tag lists instead.
                if (apiResult == null || apiResult.getCode() != 0) {
                    showErrorDialog(apiResult == null ? -1004 : apiResult.getCode());
                    return;
                }

                populateFilters();
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    public final void loadIfNeeded() {
        if (CustomizedResultParser.getCachedResult() != null) {
            populateFilters();
        } else {
            loadData();
        }
    }

    @NonNull
    public static List<FilterLayoutV2.FilterItem> toFilterItems(List<CategoryTag> castleTags) {
        if (castleTags == null) {
            return new ArrayList<>();
        }

        List<FilterLayoutV2.FilterItem> ret = new ArrayList<>();
        ret.addAll(castleTags);
        return ret;
    }

    public final void populateFilters() {
        // Nothing is built until a cached result exists. Each successful call creates a new
        // content fragment that replaces the previous one.
        if (CustomizedResultParser.getCachedResult() == null) {
            return;
        }

        List<FilterLayoutV2.FilterItem> channelList = toFilterItems(CustomizedResultParser.channelTags);
        List<FilterLayoutV2.FilterItem> secondList = toFilterItems(CustomizedResultParser.categoryTags);
        List<FilterLayoutV2.FilterItem> regionList = toFilterItems(CustomizedResultParser.regionTags);

        binding.filterLayout.setExtraHeaderItem(new CategoryTag(EXTRA_PLACEHOLDER_ID, getString(R.string.all)));
        binding.filterLayout.setFilterItems(channelList, secondList, regionList);
        binding.filterLayout.setCallback(this);
        binding.filterLayout.setForbiddenFocusOutBounds(true);
        binding.filterLayout.requestFocus();

        contentFragment = new FilteredListFragment();
        // The content fragment is placed with the activity's platform fragment manager.
        ResUtil.replaceFragment(getActivity().getFragmentManager(), R.id.fl_main, contentFragment);
        // The empty filter is applied on a later message rather than right after the replace.
        binding.filterLayout.post(()-> clearContent());
    }

    public final void clearContent() {
        // An empty extra list means no category restriction, so all content is listed.
        List<Pair<String, String>> extra = new ArrayList<>();
        contentFragment.applyFilters(extra);
    }

    public final void onRetryClick(MessageDialog dialog, View v) {
        loadData();
    }

    @Override
    public void onFilterChanged(List<FilterLayoutV2.FilterItem> currentFilter) {
        if (contentFragment == null || currentFilter == null) {
            return;
        }

        List<Pair<String, String>> extra = new ArrayList<>();
        if (currentFilter.size() > 0) {
            FilterLayoutV2.FilterItem secondItem = (FilterLayoutV2.FilterItem) ListUtils.getItem(currentFilter, 1);
            extra.add(new Pair<>("categoryId", secondItem.getId()));
        }

        contentFragment.applyFilters(extra);
    }

    public final void showErrorDialog(int code) {
        // Appends the code in parentheses to the failure text, for example "(-1004)" when the
        // result was null. The locale is fixed so the digits are formatted the same on every
        // device.
        String strErrorMessage = getString(R.string.data_load_fail) +
                String.format(Locale.CHINA, "(%d)", code);

        MessageDialog messageDialog = new MessageDialog.Builder(getActivity())
                .setMessage(strErrorMessage)
                .setTitleRes(R.string.tips)
                .setNegativeTextRes(R.string.cancel)
                .setPositiveTextRes(R.string.ok)
                .setPositiveListener((dialog, v) -> onRetryClick(dialog, v))
                .create();

        messageDialog.show();
    }
}
