/*
 * Feeds a list view with option rows. Each row shows its item's text rendered from HTML and a mark
 * that only the chosen row shows; setSelectedPosition moves the mark and makes the list redraw.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list of options with one marked as chosen; option texts may carry simple HTML (colours).
 */
public class OptionAdapter extends BaseAdapter {
    public final Context context;
    public final List<Object> items = new ArrayList<>();
    /**
     * -1 matches no position, so no row is marked until a position is set.
     */
    public int selectedPosition = -1;

    public OptionAdapter(String[] options, Context context) {
        this.context = context;
        if (options != null) {
            items.addAll(Arrays.asList(options));
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Needed so visible rows are bound again and the mark moves at once.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The text a row shows for its item. */
    public CharSequence labelOf(Object item) {
        // String.valueOf turns a null item into the text "null" rather than throwing.
        return Html.fromHtml(String.valueOf(item));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when the list has no recycled row to give; a recycled row keeps its
            // old text and mark, so both are set again below for every position.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_quality_list_item, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.tv_title);
        title.setText(labelOf(items.get(position)));
        ImageView mark = (ImageView) convertView.findViewById(R.id.iv_selected_mark);
        mark.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
