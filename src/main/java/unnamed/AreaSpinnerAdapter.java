/*
 * Spinner adapter over a fixed list of AreaItem. Each row shows the area's name through a view
 * binding, and getItem returns the AreaItem itself, so the selected row carries its AreaID.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.databinding.LayoutAreaListItemBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** The areas of the registration spinner; the selected item is the AreaItem itself. */
public class AreaSpinnerAdapter extends BaseAdapter {
    public final Context context;
    public final List<AreaItem> items;

    public AreaSpinnerAdapter(Context context, List<AreaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AreaItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Areas have no ids of their own, so the row's position is used as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is bound again instead of being inflated, and attachToRoot is false
        // because the spinner adds the returned view itself.
        LayoutAreaListItemBinding binding = convertView == null
                ? LayoutAreaListItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : LayoutAreaListItemBinding.bind(convertView);
        binding.areaName.setText(items.get(position).getName());
        return binding.getRoot();
    }
}
