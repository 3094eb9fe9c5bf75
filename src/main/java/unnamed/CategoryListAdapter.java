/*
 * Turns a list of live categories into selectable list rows. The list is never null, since the
 * constructor and setData swap null for an empty list, so getCount and getItemView need no null
 * checks. getItemView fills a row with the category name and shows the playing mark only at
 * selectedPosition. onItemSelected switches one row's background and mark when the selection
 * moves.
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
 * The live categories of the channel list dialog and of the portrait player's channel pane. The
 * selected row is the category shown.
 */
public class CategoryListAdapter extends SelectableAdapter {

    public final Context context;
    public List<LiveTypeInfo> categories;

    public CategoryListAdapter(Context context, List<LiveTypeInfo> categories) {
        this.context = context;
        this.categories = categories == null ? new ArrayList<LiveTypeInfo>() : categories;
    }

    public void setData(List<LiveTypeInfo> categories) {
        this.categories = categories == null ? new ArrayList<LiveTypeInfo>() : categories;
        // selectedPosition is left as it is here, so after new data the same index stays marked.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside the list gives null rather than an exception.
        return position >= 0 && position < categories.size() ? categories.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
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
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.layout_channel_category_item, parent, false);
        // Unlike getItem, this reads the list without a bounds check, so position must be below
        // getCount.
        ChannelListAdapter.setText(view, R.id.tv_name_layout_channel_category_item, categories.get(position).getTname());
        ChannelListAdapter.setVisible(view, R.id.iv_category_playing, position == selectedPosition);
        return view;
    }
}
