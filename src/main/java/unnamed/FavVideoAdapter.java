/*
 * Binds saved video records to poster tiles showing the title, the banben text and an image, and
 * keeps a list of selected positions for edit mode. toggleSelection, selectAll and setEditMode
 * change that list and redraw; getView shows a tick only on selected tiles while edit mode is on.
 * The selection holds positions, not records.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.model.persistent.VodRecode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The posters of saved records (favourites, follow list, play history). In edit mode a click
 * toggles an item's selection, shown by a tick on its poster.
 */
public class FavVideoAdapter extends BaseAdapter {
    public final Context context;
    public List<VodRecode> data;
    /**
     * Positions of the selected items; null until a first selection, and reset to null on leaving
     * edit mode.
     */
    public List<Integer> selectedList;
    public boolean editMode = false;

    public FavVideoAdapter(Context context, List<VodRecode> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<VodRecode> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setSelectedList(List<Integer> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }

    /**
     * The selected positions, null when none was ever selected.
     */
    public List<Integer> getSelectedPositions() {
        return selectedList;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Leaving edit mode drops the selection.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            selectedList = null;
        }
        notifyDataSetChanged();
    }

    public void toggleSelection(int position) {
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        // The Integer cast makes remove drop the value instead of the element at that index: with
        // [2, 5], toggling 5 leaves [2], and toggling 3 gives [2, 5, 3].
        if (!selectedList.remove((Integer) position)) {
            selectedList.add(position);
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        // A fresh list of 0 to getCount()-1 replaces any earlier selection; with 4 records it
        // holds 0, 1, 2, 3.
        selectedList = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            selectedList.add(i);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.type_details_item, parent, false);
        }
        VodRecode record = data.get(position);
        ((TextView) convertView.findViewById(R.id.video_name)).setText(record.getTitle());
        TextView version = convertView.findViewById(R.id.video_banben);
        // A null banben is shown as empty text.
        version.setText(record.banben == null ? "" : record.banben);
        ImageView poster = convertView.findViewById(R.id.video_poster);
        // Without an image URL the default poster is loaded; with one, the default poster also
        // stands in when loading fails.
        if (TextUtils.isEmpty(record.getImgUrl())) {
            Picasso.with(context).load(R.drawable.default_film_img).into(poster);
        } else {
            Picasso.with(context).load(record.getImgUrl()).error(R.drawable.default_film_img).into(poster);
        }
        ImageView tick = convertView.findViewById(R.id.video_gou);
        // Visibility is set on every bind, so a recycled tile never keeps the tick of the item it
        // showed before.
        boolean selected = editMode && selectedList != null && selectedList.contains(position);
        tick.setImageResource(R.drawable.ic_main_check);
        tick.setVisibility(selected ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
