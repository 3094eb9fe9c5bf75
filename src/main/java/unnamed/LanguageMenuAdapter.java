/*
 * Supplies drop-down rows of language names. selectedIndex marks one row, and setSelectedIndex
 * redraws the list so the mark moves. A null list counts as empty.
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
 * The audio languages of a video in a drop-down menu; the language chosen before is marked.
 */
public class LanguageMenuAdapter extends BaseAdapter {
    public final Context context;
    public final List<MovieLanguage> languages;
    public int selectedIndex = -1;

    public LanguageMenuAdapter(Context context, List<MovieLanguage> languages) {
        this.context = context;
        this.languages = languages;
    }

    /**
     * -1 marks none.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list means getItem and getView are never asked for a row of it.
        return languages == null ? 0 : languages.size();
    }

    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is and only its text and mark are reset, so it must come
        // from the same layout.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.lang_spinner_item_layout, parent, false);
        TextView name = view.findViewById(R.id.tv_lang_name);
        name.setText(languages.get(position).getLangName());
        // Marks the row through the name view's selected state; passing false for every other row
        // clears a mark left on a recycled view.
        name.setSelected(position == selectedIndex);
        return view;
    }
}
