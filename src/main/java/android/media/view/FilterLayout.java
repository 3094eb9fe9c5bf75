/*
 * Builds option rows from the stored bundle list and reports selections. setConditionBundleList
 * stores the list and rebuilds everything through rebuildRows, setRows and addRow; addRow wraps a
 * horizontal LinearLayout in a HorizontalScrollView, and setRowOptions fills it with one clickable
 * TextView per option. A click goes to select, which sets Row.selected, recolours the row through
 * showSelection and reports through onSelectionChanged. The rows list and this layout's children
 * stay in step, one scroll view per row in the same order, and getSelectedFilters and
 * requestFilterFocus call syncRows first so bundles appended to the stored list get rows.
 */
package android.media.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Filter rows, one per condition bundle, each a horizontal line of its options with exactly one
 * selected. A row starts on its first option that reports itself selected, else on its first
 * option. Clicking an option selects it and tells the listener: onFilterCleared when every row is
 * back on its first option, onFilterApplied otherwise, both with the selection of every row keyed
 * by the row's name.
 */
public class FilterLayout extends LinearLayout {

    /**
     * Text colours for unselected and selected options, applied by showSelection.
     */
    public static final int COLOR_OPTION = Color.parseColor("#b3ffffff");
    public static final int COLOR_OPTION_SELECTED = Color.parseColor("#ffd700");

    public interface Option {
        String getOptionName();

        String getOptionValue();

        boolean isSelected();
    }

    public interface FilterLayoutListener {
        void onFilterApplied(Map<String, Option> filterMap);

        void onFilterCleared(Map<String, Option> filterMap);
    }

    /** One filter row: its name and its options. */
    public static class ConditionBundle {
        public String name;
        public List<Option> items = new ArrayList<>();

        public String getName() {
            return name;
        }

        public List<Option> getItems() {
            return items;
        }

        public void setItems(List<? extends Option> items) {
            // A copy, so later changes to the caller's list do not reach the bundle; null becomes
            // an empty list.
            this.items = items == null ? new ArrayList<Option>() : new ArrayList<Option>(items);
        }
    }

    /** A shown row: its place, its name, its options and the selected one. */
    public static class Row {
        public int index;
        public String name;
        public List<Option> options = new ArrayList<>();
        /**
         * Index into options; stays 0 for a row with no options, where getSelectedOption returns
         * null.
         */
        public int selected = 0;
        public LinearLayout optionViews;

        public Option getSelectedOption() {
            return selected >= 0 && selected < options.size() ? options.get(selected) : null;
        }
    }

    public final List<Row> rows = new ArrayList<>();
    /**
     * Kept by reference, not copied, which is how syncRows sees bundles appended to the caller's
     * list later.
     */
    public List<ConditionBundle> conditionBundleList;
    public FilterLayoutListener filterLayoutListener;

    public FilterLayout(Context context) {
        this(context, null);
    }

    public FilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setFilterLayoutListener(FilterLayoutListener listener) {
        this.filterLayoutListener = listener;
    }

    /** Shows one row per bundle; bundles added to the same list later are shown when next read. */
    public void setConditionBundleList(List<ConditionBundle> bundles) {
        this.conditionBundleList = bundles;
        rebuildRows();
    }

    /**
     * Compares only counts. A list that grew keeps existing rows and selections: 3 rows shown and
     * 5 bundles adds rows 3 and 4. A list that shrank is rebuilt from scratch, losing every
     * selection. Equal counts return at once, even if bundles were replaced or their items
     * changed.
     */
    public final void syncRows() {
        if (conditionBundleList == null || conditionBundleList.size() == rows.size()) {
            return;
        }
        if (conditionBundleList.size() < rows.size()) {
            rebuildRows();
            return;
        }
        // Rows already shown keep their selection; only the added bundles get new rows.
        for (int i = rows.size(); i < conditionBundleList.size(); i++) {
            addRow(conditionBundleList.get(i).getName(), conditionBundleList.get(i).getItems());
        }
    }

    public void rebuildRows() {
        // Filled in one loop, so names and options stay index-aligned for setRows.
        List<List<? extends Option>> options = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (conditionBundleList != null) {
            for (ConditionBundle bundle : conditionBundleList) {
                names.add(bundle.getName());
                options.add(bundle.getItems());
            }
        }
        setRows(names, options);
    }

    public final void setRows(List<String> names, List<List<? extends Option>> options) {
        removeAllViews();
        rows.clear();
        // The loop is bounded by options, so names must be at least as long.
        for (int i = 0; i < options.size(); i++) {
            addRow(names.get(i), options.get(i));
        }
    }

    private void addRow(String name, List<? extends Option> options) {
        Row row = new Row();
        // Read before the add below, so index equals the row's position in rows.
        row.index = rows.size();
        row.name = name;
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        scroll.setHorizontalScrollBarEnabled(false);
        row.optionViews = new LinearLayout(getContext());
        row.optionViews.setOrientation(HORIZONTAL);
        scroll.addView(row.optionViews);
        // The scroll view, not optionViews, is this layout's child; setRowOptions hides the row
        // through optionViews' parent.
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rows.add(row);
        setRowOptions(row, options);
    }

    public final void setRowOptions(final Row row, List<? extends Option> options) {
        row.options = options == null ? new ArrayList<Option>() : new ArrayList<Option>(options);
        // Chosen before the option views exist, so showSelection below marks the right view.
        row.selected = initialSelection(row);
        row.optionViews.removeAllViews();
        // 8 dp in pixels: at density 2.0 that is 16 px on each side and 8 px above and below the
        // text.
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int j = 0; j < row.options.size(); j++) {
            // A final copy for the click listener, so each view selects its own index.
            final int position = j;
            TextView view = new TextView(getContext());
            view.setText(row.options.get(j).getOptionName());
            view.setGravity(Gravity.CENTER);
            view.setPadding(pad, pad / 2, pad, pad / 2);
            view.setFocusable(true);
            view.setClickable(true);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(row, position);
                }
            });
            row.optionViews.addView(view);
        }
        ((View) row.optionViews.getParent()).setVisibility(row.options.isEmpty() ? GONE : VISIBLE);
        showSelection(row);
    }

    /**
     * The first flagged option wins: flags false, true, true give 1; no flags or no options give
     * 0.
     */
    public int initialSelection(Row row) {
        for (int j = 0; j < row.options.size(); j++) {
            if (row.options.get(j).isSelected()) {
                return j;
            }
        }
        return 0;
    }

    public final void showSelection(Row row) {
        for (int j = 0; j < row.optionViews.getChildCount(); j++) {
            // The cast holds because setRowOptions adds only TextViews to optionViews.
            TextView view = (TextView) row.optionViews.getChildAt(j);
            view.setSelected(j == row.selected);
            view.setTextColor(j == row.selected ? COLOR_OPTION_SELECTED : COLOR_OPTION);
        }
    }

    public void select(Row row, int position) {
        // An out-of-range position changes nothing and tells the listener nothing; selecting the
        // already selected option still reports.
        if (position < 0 || position >= row.options.size()) {
            return;
        }
        row.selected = position;
        showSelection(row);
        onSelectionChanged(row);
    }

    public void onSelectionChanged(Row row) {
        if (filterLayoutListener == null) {
            return;
        }
        boolean cleared = true;
        for (Row r : rows) {
            // Rows with no options count as cleared. Two rows on options 0 and 2 report
            // onFilterApplied; both on 0 report onFilterCleared.
            cleared &= r.options.isEmpty() || r.selected == 0;
        }
        if (cleared) {
            filterLayoutListener.onFilterCleared(getSelectedFilters());
        } else {
            filterLayoutListener.onFilterApplied(getSelectedFilters());
        }
    }

    /** The selected option of each row with options, keyed by row name, in row order. */
    public Map<String, Option> getSelectedFilters() {
        syncRows();
        // LinkedHashMap keeps row order; two rows with the same name leave only the later row's
        // option, at the earlier row's place.
        Map<String, Option> map = new LinkedHashMap<>();
        for (Row row : rows) {
            Option option = row.getSelectedOption();
            if (option != null) {
                map.put(row.name, option);
            }
        }
        return map;
    }

    /** Focuses the selected option of the first row that has options. */
    public boolean requestFilterFocus() {
        syncRows();
        for (Row row : rows) {
            // A row with no options has no children, so selected 0 fails this test and the row is
            // skipped; the first row with options returns its requestFocus result without trying
            // later rows.
            if (row.selected < row.optionViews.getChildCount()) {
                return row.optionViews.getChildAt(row.selected).requestFocus();
            }
        }
        return false;
    }
}
