/*
 * Binds LiveTypeInfo categories into layout_channel_category_item_home rows for a
 * SelectableAdapter. Each row shows the category name, a playing mark on the selected row, and a
 * favourites mark for the category whose id is "favorite_tid". getItemView sets the playing mark
 * from selectedPosition whenever a row is bound. onItemSelected swaps the given row's background
 * and toggles the same mark.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The live categories beside the channel list of the live player: name, a lock mark for a
 * category with a password and the favourites mark. The selected row is the category shown.
 */
public class TypeListAdapter extends SelectableAdapter {

    public final Context context;
    public List<LiveTypeInfo> types;

    public TypeListAdapter(Context context, List<LiveTypeInfo> types) {
        this.context = context;
        // A null list becomes an empty one, so getCount and getItem never meet null. A given list
        // is kept by reference.
        this.types = types == null ? new ArrayList<LiveTypeInfo>() : types;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing. getItemView, by contrast, indexes
        // the list directly.
        return position >= 0 && position < types.size() ? types.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the row, not the category, when the list
        // changes.
        return position;
    }

    @Override
    public int getSelectedBackgroundRes() {
        return R.drawable.drawable_live_list_item_selected;
    }

    @Override
    public int getNormalBackgroundRes() {
        return R.drawable.drawable_live_list_item_normal;
    }

    @Override
    public void onItemSelected(View view, boolean selected) {
        view.setBackgroundResource(selected ? getSelectedBackgroundRes() : getNormalBackgroundRes());
        ChannelListAdapter.setVisible(view, R.id.iv_category_playing, selected);
    }

    @Override
    public View getItemView(int position, @Nullable View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and every mark is set again below so no old state
        // carries over.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.layout_channel_category_item_home, parent, false);
        LiveTypeInfo type = types.get(position);
        ChannelListAdapter.setText(view, R.id.tv_name_layout_channel_category_item, type.getTname());
        ChannelListAdapter.setVisible(view, R.id.iv_category_playing, position == selectedPosition);
        // The favourites category is recognised only by this fixed id.
        ChannelListAdapter.setVisible(view, R.id.iv_collect, "favorite_tid".equals(type.gettId()));
        return view;
    }
}
