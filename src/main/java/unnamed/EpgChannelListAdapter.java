/*
 * Shows a list of LiveChannelInfo entries as rows holding only each channel's name, reusing
 * recycled rows; each item id is the row's position.
 */
package unnamed;

import android.media.ViviTV.R;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels of one category column of the programme guide screen, by name.
 */
public class EpgChannelListAdapter extends BaseAdapter {

    public final List<LiveChannelInfo> channels;

    public EpgChannelListAdapter(List<LiveChannelInfo> channels) {
        // A null list becomes an empty one, so getCount returns 0 and no other method has to check
        // for null.
        this.channels = channels == null ? new ArrayList<LiveChannelInfo>() : channels;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; a new row is inflated with attachToRoot false because
        // the list view adds the row to the parent itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_epg_channel_list_item, parent, false);
        ((TextView) view.findViewById(R.id.tv_channel_name_layout_epg_channel_list_item))
                .setText(channels.get(position).getName());
        return view;
    }
}
