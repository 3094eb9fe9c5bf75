package android.media.ViviTV.view;

import android.content.Context;
import android.media.view.FilterLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * FilterLayout with two more ways to fill it. With condition bundles and a data load callback, a
 * selection in a row asks the callback for the options of the next row: null keeps that row, a
 * list replaces its options. With filter items, each list is a row, headed by the extra header item
 * when one is set, and every selection hands the callback the selected item of each row.
 */
public class FilterLayoutV2 extends FilterLayout {

    /** An option that can have sub-conditions. */
    public interface OptionItem extends FilterLayout.Option {
    }

    /** An entry of a filter-item row. */
    public interface FilterItem {
        String getId();

        String getName();
    }

    public interface DataLoadCallback {
        List<OptionItem> getSubConditions(Row parent, OptionItem item);
    }

    public interface Callback {
        void onFilterChanged(List<FilterItem> currentFilter);
    }

    /** Shows a filter item as an option whose value is its id. */
    public static class FilterItemOption implements OptionItem {
        public final FilterItem item;

        public FilterItemOption(FilterItem item) {
            this.item = item;
        }

        @Override
        public String getOptionName() {
            return item.getName();
        }

        @Override
        public String getOptionValue() {
            return item.getId();
        }

        @Override
        public boolean isSelected() {
            return false;
        }
    }

    public String subMenuId;
    public DataLoadCallback dataLoadCallback;
    public Callback callback;
    public FilterItem extraHeaderItem;
    /** When true, left on a row's first option and right on its last do not move focus out. */
    public boolean forbiddenFocusOutBounds = false;

    public FilterLayoutV2(Context context) {
        super(context);
    }

    public FilterLayoutV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rows without a preselected option start on the option whose value is this id. */
    public void setSubMenuId(String subMenuId) {
        this.subMenuId = subMenuId;
    }

    public void setDataLoadCallback(DataLoadCallback callback) {
        this.dataLoadCallback = callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setExtraHeaderItem(FilterItem item) {
        this.extraHeaderItem = item;
    }

    public void setForbiddenFocusOutBounds(boolean forbidden) {
        this.forbiddenFocusOutBounds = forbidden;
    }

    @SafeVarargs
    public final void setFilterItems(List<FilterItem>... lists) {
        List<String> names = new ArrayList<>();
        List<List<? extends Option>> options = new ArrayList<>();
        for (int i = 0; i < lists.length; i++) {
            List<Option> row = new ArrayList<>();
            if (extraHeaderItem != null) {
                row.add(new FilterItemOption(extraHeaderItem));
            }
            if (lists[i] != null) {
                for (FilterItem item : lists[i]) {
                    row.add(new FilterItemOption(item));
                }
            }
            names.add(String.valueOf(i));
            options.add(row);
        }
        conditionBundleList = null;
        setRows(names, options);
    }

    @Override
    public int initialSelection(Row row) {
        int selected = super.initialSelection(row);
        if (selected == 0 && !row.options.isEmpty() && !row.options.get(0).isSelected() && !TextUtils.isEmpty(subMenuId)) {
            for (int j = 0; j < row.options.size(); j++) {
                if (subMenuId.equals(row.options.get(j).getOptionValue())) {
                    return j;
                }
            }
        }
        return selected;
    }

    @Override
    public void select(Row row, int position) {
        if (position < 0 || position >= row.options.size()) {
            return;
        }
        Option option = row.options.get(position);
        int next = row.index + 1;
        if (dataLoadCallback != null && option instanceof OptionItem && next < rows.size()) {
            List<OptionItem> subs = dataLoadCallback.getSubConditions(row, (OptionItem) option);
            if (subs != null) {
                setRowOptions(rows.get(next), subs);
            }
        }
        super.select(row, position);
    }

    @Override
    public void onSelectionChanged(Row row) {
        super.onSelectionChanged(row);
        if (callback == null) {
            return;
        }
        List<FilterItem> current = new ArrayList<>();
        for (Row r : rows) {
            Option option = r.getSelectedOption();
            if (option instanceof FilterItemOption) {
                current.add(((FilterItemOption) option).item);
            }
        }
        callback.onFilterChanged(current);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (forbiddenFocusOutBounds && event.getAction() == KeyEvent.ACTION_DOWN) {
            View focused = findFocus();
            int key = event.getKeyCode();
            if (focused != null && focused.getParent() instanceof ViewGroup
                    && (key == KeyEvent.KEYCODE_DPAD_LEFT || key == KeyEvent.KEYCODE_DPAD_RIGHT)) {
                ViewGroup line = (ViewGroup) focused.getParent();
                int index = line.indexOfChild(focused);
                if ((key == KeyEvent.KEYCODE_DPAD_LEFT && index == 0)
                        || (key == KeyEvent.KEYCODE_DPAD_RIGHT && index == line.getChildCount() - 1)) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
