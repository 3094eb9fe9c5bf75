/*
 * Shows one video category as a paged grid with a filter panel above it. bindViews wires the
 * FilterLayoutV2 and loads page 1, and applied or cleared filters also reload page 1. reloadPage
 * cancels the running fetch, prepares the params, and for page 1 with category passwords enabled
 * hands off to PasswordCheckTask, which calls fetchPage itself; otherwise fetchPage runs at once.
 * fillParams turns the menu ids and chosen filter options into request params, while
 * buildConditionList and getSubConditions build the filter rows. The params map,
 * conditionBundleList and the filtering flag are state shared between these steps.
 */
package android.media.ViviTV.fragmens;

import android.content.res.Configuration;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.biz.VideoCateBiz;
import android.media.ViviTV.view.FilterLayoutV2;
import android.media.view.FilterLayout;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiUrls;
import unnamed.ArrayUtils;
import unnamed.ApiResult;
import unnamed.FilterItem;
import unnamed.MovieListResult;

public class SingleCategoryVideoListFragment extends BaseVideoListFragment implements FilterLayout.FilterLayoutListener, FilterLayoutV2.DataLoadCallback {
    /**
     * Filter rows in display order, filled by buildConditionList and handed to the filter layout
     * in bindViews; a row's index in this list is what getSubConditions receives.
     */
    public List<FilterLayout.ConditionBundle> conditionBundleList = new ArrayList<>();
    public FilterLayoutV2 filterLayout;
    /**
     * The latest fetchPage task, cancelled by reloadPage before a new load; the password check
     * task is not kept here.
     */
    public AsyncTask<Void, Void, ApiResult> loadTask;
    /**
     * True from onFilterApplied until that load ends, whether it succeeds or fails.
     */
    public boolean filtering = false;
    public String menuId, subMenuId;
    /**
     * Null until a filter is applied or cleared, or until fillParams reads the layout's current
     * selection.
     */
    public Map<String, FilterLayout.Option> filterMap;

    public static final String MENU_ID_KEY = "menuid";
    /**
     * Same key PasswordCheckTask reads from the params to find the submenu to check.
     */
    public static final String SUBMENU_ID_KEY = "submenuid";
    public static final String CATEGORY_ID_KEY = "categoryId";
    public static final String AREA_KEY = "area";
    public static final String ITEM_KEY = "item";
    public static final String YEAR_KEY = "year";
    public static final String SORT_ORDER_KEY = "sortOrder";
    public static final String SORT_KEY = "sort";
    public static final boolean DEBUG = false;
    /**
     * Visibility asked for before the filter layout exists; null means no request is pending.
     */
    public Boolean pendingFilterVisible = null;
    public String password = "";

    public final void applyFilterMap(Map<String, FilterLayout.Option> filterMap) {
        this.filterMap = filterMap;
        reloadPage(1);
    }

    /**
     * Expects params already prepared for pageIdx, as reloadPage does before calling it or handing
     * off to PasswordCheckTask.
     */
    public final void fetchPage(final int pageIdx) {
        loadTask = new AsyncTask<Void, Void, ApiResult>() {

            @Override
            protected ApiResult doInBackground(Void... voids) {
                // The activity may be gone by the time this runs; null then skips the request.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return null;
                }
                return VideoCateBiz.loadVideoList(getRequestUrl(), params, getActivity().getApplicationContext());
            }

            @Override
            protected void onPreExecute() {
                showLoadingView();
            }

            @Override
            protected void onPostExecute(ApiResult holder) {
                // A task cancelled by a newer reloadPage drops its result without touching the
                // loading view.
                if (isCancelled()) {
                    return;
                }
                // A null result, missing data or malformed JSON ends in this block after hiding
                // the loading view.
                try {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    if (holder == null || holder.getData() == null) {
                        hideLoading();
                        filtering = false;
                        return;
                    }

                    // The data is expected to be a JSON string; any other type throws
                    // ClassCastException, which the catch below also handles.
                    MovieListResult res = new Gson().fromJson((String) holder.getData(), MovieListResult.class);

                    handlePageResult(res, pageIdx);
                    hideLoading();
                    if (filtering) {
                        filtering = false;
                    }
                } catch (Exception e) {
                    // malformed or missing responses are ignored
                    hideLoading();
                    filtering = false;
                }
            }
        }.execute();
    }

    public final void reloadPage(final int pageIdx) {
        if (loadTask != null) {
            // Cancelling first keeps an older page from being shown after the new request's
            // result.
            loadTask.cancel(true);
            loadTask = null;
        }

        prepareParams(pageIdx);
        // Only the first page is checked; later pages load directly. Example: reloadPage(1) with
        // passwords enabled goes through PasswordCheckTask, reloadPage(3) does not.
        if (MainApp.categoryPasswordEnabled && pageIdx <= 1) {
            new PasswordCheckTask(this, pageIdx).execute();
        } else {
            fetchPage(pageIdx);
        }
    }

    /**
     * Needs at least two entries and a non-null menuId. Example: [category, subCategory, area]
     * becomes [subCategory, category, area]; with menuId "2" the moved category is then removed,
     * giving [subCategory, area].
     */
    public final void reorderConditions(ArrayList<String> conditions) {
        String condition1 = conditions.get(0);
        String condition2 = conditions.get(1);
        conditions.set(0, condition2);
        conditions.set(1, condition1);
        if (this.menuId.equals("2")) {
            conditions.remove(1);
        }
    }

    public void buildConditionList(Map<String, ArrayList<FilterItem>> map) {
        // Stays true unless the category list has a second entry whose value is not "0".
        boolean showInSubCategory = true;
        ArrayList<String> conditionList = new ArrayList<>();

        if (MainApp.showCategoryFilter) {
            conditionList.add("category");
        }

        if (MainApp.showSubCategoryFilter) {
            ArrayList<FilterItem> categoryL = map.get("category");
            if (categoryL != null && categoryL.size() > 1) {
                FilterItem filterItem = (FilterItem) ArrayUtils.get(categoryL, 1);
                showInSubCategory = "0".equals(filterItem.getValue());
            }
            if (showInSubCategory) conditionList.add("subCategory");
        }

        if (MainApp.showAreaFilter) {
            conditionList.add(AREA_KEY);
        }

        if (MainApp.showItemFilter) {
            conditionList.add(ITEM_KEY);
        }

        if (MainApp.showYearFilter) {
            conditionList.add(YEAR_KEY);
        }

        if (MainApp.showSortOrderFilter) {
            conditionList.add(SORT_ORDER_KEY);
        }

        if (MainApp.showSortFilter) {
            conditionList.add(SORT_KEY);
        }

        // Swapping happens after all flags are applied, so it acts on whichever two rows came
        // first.
        if (MainApp.swapFirstFilters) reorderConditions(conditionList);

        for (String name : conditionList) {
            ArrayList<FilterItem> list = map.get(name);
            // Names with no options in the response get no row.
            if (list == null) {
                continue;
            }

            if (ITEM_KEY.equals(name)) {
                for (FilterItem filterItem : list) {
                    // Options with no id, or with the id of the current submenu, start selected.
                    if (filterItem.id == null || filterItem.id.equals(subMenuId)) {
                        filterItem.setSelected(true);
                    }
                }
            }

            FilterLayout.ConditionBundle bundle = new FilterLayout.ConditionBundle();
            bundle.name = name;
            bundle.setItems(list);
            // Rows are appended without clearing the list, so each call adds a full set.
            conditionBundleList.add(bundle);
        }
    }

    @Override
    public boolean hasVisibleItems() {
        // A bound filter layout counts as visible content even while the grid is empty.
        return filterLayout != null || super.hasVisibleItems();
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public boolean isPagingEnabled() {
        // Each call also moves focus to the filter layout when it exists.
        if (filterLayout != null) {
            filterLayout.requestFilterFocus();
        }
        return true;
    }

    @Override
    public boolean shouldLoadOnAttach() {
        // Loading starts from bindViews instead, once the filter layout is wired.
        return false;
    }

    public void setSubMenuId(String submenuId) {
        // Kept in the field for bindViews when the layout is not bound yet.
        this.subMenuId = submenuId;
        if (filterLayout != null) {
            filterLayout.setSubMenuId(submenuId);
        }
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setFilterVisible(boolean visible) {
        if (filterLayout != null) {
            filterLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            // Applied and cleared by bindViews.
            pendingFilterVisible = visible;
        }
    }

    public void requestFocusOnList() {
        if (this.gridView != null) {
            gridView.requestFocus();
        }
    }

    @Override
    public void focusFirstItem() {
        // Assumes gridView is set; with no children yet, focus goes to the filters instead.
        if (gridView.getChildCount() > 0) {
            gridView.requestFocus();
            gridView.setSelection(gridView.getFirstVisiblePosition());
        } else if (filterLayout != null) {
            filterLayout.requestFilterFocus();
        }
    }

    @Override
    public void fillParams(HashMap<String, String> params) {
        if (!TextUtils.isEmpty(menuId)) {
            params.put(MENU_ID_KEY, menuId);
        }

        if (!TextUtils.isEmpty(subMenuId) && !"0".equals(subMenuId)) {
            params.put(SUBMENU_ID_KEY, subMenuId);
        }

        // Filters are applied on top of the menu ids, so a filter may overwrite or remove them.
        if (this.filterMap == null) {
            if (filterLayout != null) {
                filterMap = filterLayout.getSelectedFilters();
            }
        }

        if (this.filterMap != null) {
            for (String key : filterMap.keySet()) {
                FilterLayout.Option bean = filterMap.get(key);
                FilterItem filterItem = (bean instanceof FilterItem) ? (FilterItem) bean : null;
                String realValue = bean.getOptionValue();
                // A "0" option removes its param, and for the item row that param is submenuid.
                // Example: item "0" drops any submenuid set above.
                if ("0".equals(realValue)) {
                    if (ITEM_KEY.equals(key)) {
                        params.remove(SUBMENU_ID_KEY);
                    } else {
                        params.remove(key);
                    }
                    continue;
                }

                // Key mapping: item and subCategory go to submenuid; category goes to menuid when
                // the FilterItem's value is "0", else to submenuid; other keys keep their names.
                // Example: an area option "3" gives area=3.
                if (ITEM_KEY.equals(key)) {
                    key = SUBMENU_ID_KEY;
                } else if ("category".equals(key)) {
                    if ("0".equals(filterItem.getValue())) {
                        key = MENU_ID_KEY;
                    } else {
                        key = SUBMENU_ID_KEY;
                    }
                } else if ("subCategory".equals(key)) {
                    key = SUBMENU_ID_KEY;
                }
                params.put(key, realValue);
            }
        }
    }

    @Override
    public int getColumnCount() {
        // Portrait uses a count from resources; any other orientation uses the app-wide setting.
        int orientation = getActivity().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return getResources().getInteger(R.integer.video_list_fragment_column_count_portrait);
        }
        return MainApp.videoListColumnCount;
    }

    @Override
    public void bindViews(View root) {
        filterLayout = (FilterLayoutV2) root.findViewById(R.id.rl_filter_layout_fragment_single_category_video_list);
        filterLayout.setSubMenuId(subMenuId);
        filterLayout.setFilterLayoutListener(this);
        filterLayout.setConditionBundleList(conditionBundleList);
        filterLayout.setDataLoadCallback(this);

        // Applies a visibility request made before the layout was bound, then clears it.
        if (pendingFilterVisible != null) {
            filterLayout.setVisibility(pendingFilterVisible ? View.VISIBLE : View.GONE);
            pendingFilterVisible = null;
        }
        // The first load happens here, after the layout and its callbacks are set, so fillParams
        // can read the filter selection.
        reloadPage(1);
    }

    @Override
    public List<FilterLayoutV2.OptionItem> getSubConditions(FilterLayoutV2.Row parent, FilterLayoutV2.OptionItem item) {
        // Out-of-range parent rows yield an empty list rather than null.
        if (conditionBundleList == null || parent.index < 0 || parent.index >= conditionBundleList.size()) {
            return new ArrayList<>();
        }

        FilterLayout.ConditionBundle bundle = conditionBundleList.get(parent.index);
        if (bundle == null || bundle.getItems() == null) {
            return new ArrayList<>();
        }

        if ("category".equals(bundle.getName()) && item instanceof FilterItem) {
            FilterItem itemL = (FilterItem) item;
            int itemCount = bundle.getItems() == null ? 0 : bundle.getItems().size();
            boolean ignoreItem = false;
            // A category row with several options whose last option has a value other than "0"
            // never shows children.
            if (itemCount > 1) {
                FilterLayout.Option sub = bundle.getItems().get(itemCount - 1);
                FilterItem subItem = sub instanceof FilterItem ? (FilterItem) sub : null;
                ignoreItem = subItem == null ? false : !"0".equals(subItem.getValue());
            }

            // Example: an option with value "0" and three children returns those three; any other
            // option returns null, unlike the empty lists elsewhere.
            if (!ignoreItem && "0".equals(itemL.getValue())) {
                ArrayList<FilterItem> subItems = itemL.getChildren();
                List<FilterLayoutV2.OptionItem> filterItemList = new ArrayList<>();
                filterItemList.addAll(subItems == null ? new ArrayList<FilterItem>() : subItems);

                return filterItemList;
            }

            return null;
        } else {
            // For other rows the children are all options of the next row, skipping any that are
            // not OptionItems.
            int nextCondIdx = parent.index + 1;
            if (nextCondIdx < 0 || nextCondIdx >= conditionBundleList.size()) {
                return new ArrayList<>();
            }

            List<FilterLayout.Option> items = conditionBundleList.get(nextCondIdx).getItems();
            if (items == null || items.isEmpty()) {
                return new ArrayList<>();
            }

            List<FilterLayoutV2.OptionItem> filterItemList = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                FilterLayout.Option bean = items.get(i);
                if (!(bean instanceof FilterLayoutV2.OptionItem)) {
                    continue;
                }
                filterItemList.add((FilterLayoutV2.OptionItem) bean);
            }

            return filterItemList;
        }
    }

    @Override
    public void onFilterApplied(Map<String, FilterLayout.Option> filterMap) {
        // Set before the reload so the load in flight is marked as a filter load.
        this.filtering = true;
        applyFilterMap(filterMap);
    }

    @Override
    public void onFilterCleared(Map<String, FilterLayout.Option> filterMap) {
        this.filtering = false;
        applyFilterMap(filterMap);
    }

    @Override
    public String getRequestUrl() {
        return ApiUrls.getMovieCategoryItemUrl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_single_category_video_list;
    }

}
