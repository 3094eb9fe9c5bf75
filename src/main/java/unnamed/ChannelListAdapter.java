/*
 * Turns a live category's channels into list rows built from a chosen layout, showing the number,
 * name, quality, favourite and VIP marks and the station logo. The channel list is never null.
 * setData clears the selection to -1, so no row of the new list shows the playing mark until one
 * is picked. The static setText and setVisible helpers look views up by id and skip ids the layout
 * lacks, which lets different row layouts, and CategoryListAdapter, share them.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels of a live category as list rows: number, name, quality, favourite and VIP marks
 * and the station logo. The selected row is the channel playing.
 */
public class ChannelListAdapter extends SelectableAdapter {

    public final Context context;
    public final int layoutRes;
    public List<LiveChannelInfo> channels;

    /**
     * layoutRes -1 uses the default row, live_channel_list_item.
     */
    public ChannelListAdapter(Context context, List<LiveChannelInfo> channels, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes == -1 ? R.layout.live_channel_list_item : layoutRes;
        this.channels = channels == null ? new ArrayList<LiveChannelInfo>() : channels;
    }

    public void setData(List<LiveChannelInfo> channels) {
        this.channels = channels == null ? new ArrayList<LiveChannelInfo>() : channels;
        // Resetting to -1 matters because the old index would otherwise mark an unrelated channel
        // of the new list.
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return position >= 0 && position < channels.size() ? channels.get(position) : null;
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
        // The playing mark is optional in the row layout, hence the null check.
        View playing = view.findViewById(R.id.iv_epg_list_item_playing);
        if (playing != null) {
            playing.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View getItemView(int position, @Nullable View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutRes, parent, false);
        LiveChannelInfo channel = channels.get(position);
        // A negative number shows an empty string, e.g. -1 gives "" while 7 gives "7".
        setText(view, R.id.live_channellist_item_num_txt, channel.getNum() >= 0 ? String.valueOf(channel.getNum()) : "");
        setText(view, R.id.live_channellist_item_name_txt, channel.getName());
        // A null quality shows empty text; otherwise it is upper-cased, e.g. "hd" becomes "HD".
        setText(view, R.id.tv_channel_quality, channel.getQuality() == null ? "" : channel.getQuality().toUpperCase());
        setVisible(view, R.id.live_channellist_item_fav_img, channel.isFavorite());
        // Any vipType other than 0 shows the VIP mark.
        setVisible(view, R.id.iv_vip_mark_layout_live_channel_list_item, channel.getVipType() != 0);
        setVisible(view, R.id.iv_epg_list_item_playing, position == selectedPosition);
        View logo = view.findViewById(R.id.home_live_channel_item_logo);
        if (logo instanceof ImageView) {
            // With no logo, the pending Picasso request is cancelled and the image cleared, so a
            // recycled row cannot show, or later receive, the previous channel's logo.
            if (TextUtils.isEmpty(channel.getStationLogo())) {
                Picasso.with(context).cancelRequest((ImageView) logo);
                ((ImageView) logo).setImageDrawable(null);
            } else {
                Picasso.with(context).load(channel.getStationLogo()).into((ImageView) logo);
            }
        }
        return view;
    }

    /**
     * Sets the text only when the id is found and is a TextView; otherwise nothing happens.
     */
    static void setText(View row, int id, CharSequence text) {
        View view = row.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /**
     * A missing id is ignored; a hidden view is set to GONE, so it frees its space in the row.
     */
    static void setVisible(View row, int id, boolean visible) {
        View view = row.findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
