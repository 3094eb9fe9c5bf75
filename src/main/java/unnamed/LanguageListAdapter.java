/*
 * Draws the language rows and tracks which one is checked. The constructor finds the item whose
 * tag id matches MainApp.getLanguageId, getView marks that row, and a click moves the mark,
 * redraws the list and passes the clicked item to selectListener. getView registers the adapter as
 * its AdapterView's item click listener, so clicks need no outside wiring.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.databinding.ItvLanguageBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * The language list: one row per item (a null item gives an empty row), the checked row being
 * the app's current language until the user clicks another, which is reported to selectListener.
 */
public class LanguageListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    public interface SelectListener {
        void setSelectedItem(LanguageItem item);
    }

    public SelectListener selectListener;
    public final Context context;
    public final List<LanguageItem> items;
    /**
     * Stays -1 when no item matches the current language, leaving no row checked.
     */
    public int checkedPosition = -1;

    public LanguageListAdapter(Context context, List<LanguageItem> items) {
        this.context = context;
        this.items = items;
        int current = MainApp.getLanguageId();
        for (int i = 0; i < items.size(); i++) {
            LanguageItem item = items.get(i);
            // Null items are skipped, and on duplicate tag ids the first match wins because of the
            // break.
            if (item != null && item.getLanguage().getTagId() == current) {
                checkedPosition = i;
                break;
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LanguageItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The list's own item clicks (OK key or touch) choose the row.
        if (parent instanceof AdapterView) {
            ((AdapterView<?>) parent).setOnItemClickListener(this);
        }
        ItvLanguageBinding binding = convertView == null
                ? ItvLanguageBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItvLanguageBinding.bind(convertView);
        // The radio button neither takes focus nor clicks, so the OK key and touches reach the row
        // and the list's item click instead of the button.
        binding.rbSelected.setFocusable(false);
        binding.rbSelected.setClickable(false);
        LanguageItem item = items.get(position);
        binding.tvName.setText(item == null ? "" : item.getName());
        binding.rbSelected.setChecked(position == checkedPosition);
        return binding.getRoot();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        checkedPosition = position;
        notifyDataSetChanged();
        if (selectListener != null) {
            // The item passed on is null when the clicked row is an empty one.
            selectListener.setSelectedItem(items.get(position));
        }
    }
}
