/*
 * List adapter showing one page of a variety show's episodes as text rows. setItems swaps in a
 * page's VideoSet list and refreshes the view, and each row displays that set's name.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One page of a variety show's episodes, listed by name.
 */
public class ArtListAdapter extends BaseAdapter {
    public final Context context;
    public List<VideoSet> items;
    public int pageIndex;

    public ArtListAdapter(Context context, List<VideoSet> items, int pageIndex) {
        this.context = context;
        this.items = items;
        this.pageIndex = pageIndex;
    }

    /**
     * Notifying after the swap makes the attached list rebuild its rows from the new page.
     */
    public void setItems(List<VideoSet> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView are never asked for a position
        // while no list is set.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. The layout's root view must be a TextView, or the
        // cast fails.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.player_choose_art_item, parent, false));
        view.setText(items.get(position).getSetName());
        return view;
    }
}
