/*
 * Feeds a list of channel entries into an AdapterView and binds each row's name, number, quality
 * label and optional logo. Each row's ViewHolder is stored as the view's tag and records the bound
 * entry and position. This lets the single shared click listener report the clicked entry to the
 * OnItemClickListener. Key and focus events from every row go to the adapter, which forwards them
 * to listeners that may be set or replaced after rows exist. setItems swaps the list silently,
 * while addItems and replaceItems also notify the view.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class LiveChannelAdapter extends BaseAdapter implements View.OnKeyListener, View.OnFocusChangeListener {

    public Context context;
    public android.view.View.OnKeyListener keyListener;
    public android.view.View.OnFocusChangeListener focusChangeListener;
    public OnItemClickListener itemClickListener;
    public android.view.View.OnClickListener clickListener;
    /**
     * Never null after construction. The caller's list is kept, not copied, so addItems writes
     * into it and it must support addAll.
     */
    public List<ChannelGroup.ClickInfo> items;
    public boolean portrait;

    public LiveChannelAdapter(Context context, List<ChannelGroup.ClickInfo> items) {
        this(context, items, false);
    }

    public LiveChannelAdapter(Context context, List<ChannelGroup.ClickInfo> items, boolean portrait) {
        // One listener instance shared by every row. It finds the row's holder through the view
        // tag and ignores the click when there is no holder, no bound entry or no item listener.
        clickListener = new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Object tag = view.getTag();
                ViewHolder holder = tag instanceof ViewHolder ? (ViewHolder) tag : null;
                if (holder != null && holder.item != null && itemClickListener != null) {
                    itemClickListener.onItemClick(holder.position, holder.item);
                }
            }
        };
        this.context = context;
        setItems(items);
        this.portrait = portrait;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The id is just the position, so ids change whenever entries are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row that carries a ViewHolder skips the view lookups. A convertView without
        // one is kept but gets a fresh holder looked up by the same ids.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            if (convertView == null) {
                // With a null parent, the layout attributes on the inflated root are not applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.live_channel_list_item_live_portrait, null);
            }
            holder.playingIcon = (ImageView) convertView.findViewById(R.id.iv_epg_list_item_playing);
            holder.nameText = (TextView) convertView.findViewById(R.id.live_channellist_item_name_txt);
            holder.numText = (TextView) convertView.findViewById(R.id.live_channellist_item_num_txt);
            // findViewById returns null if the layout lacks an id. bindQuality tolerates a missing
            // quality view, but a missing name, number or logo view throws inside bindView.
            holder.qualityText = (TextView) convertView.findViewById(R.id.tv_channel_quality);
            holder.favIcon = (ImageView) convertView.findViewById(R.id.live_channellist_item_fav_img);
            holder.vipMarkIcon = (ImageView)convertView.findViewById(R.id.iv_vip_mark_layout_live_channel_list_item);
            holder.logoIcon = (ImageView) convertView.findViewById(R.id.home_live_channel_item_logo);
            convertView.setTag(holder);
            // Listeners are attached once, when the holder is created; the adapter then forwards
            // to whatever listeners are current.
            convertView.setOnKeyListener(this);
            convertView.setOnFocusChangeListener(this);
            convertView.setOnClickListener(clickListener);
            // Read only when a holder is created, so rows built earlier keep their background if
            // the flag changes.
            if (MainApp.useItemBorder) {
                // The row takes its drawable state, such as focused or pressed, from its parent,
                // so the border drawable follows the parent's state.
                convertView.setDuplicateParentStateEnabled(true);
                convertView.setBackgroundResource(R.drawable.circle_corners_background_border);
            }
        }
        ChannelGroup.ClickInfo channel = items.get(position);
        try {
            // Entry and position are stored before binding, so the click listener reports the
            // right entry even if binding fails partway.
            holder.item = channel;
            holder.position = position;
            bindView(position, holder, channel);
        } catch (Exception e) {
        }

        return convertView;
    }

    public final void bindView(int position, LiveChannelAdapter.ViewHolder holder, ChannelGroup.ClickInfo object) {

        ChannelGroup.ClickInfo item = object;
        // The selected state is what lets a TextView with marquee ellipsizing scroll long names.
        holder.nameText.setSelected(true);
        holder.nameText.setText(item.getName());
        // A negative number shows as blank, for example -1 gives "".
        holder.numText.setText(item.getNum() >= 0 ? String.valueOf(item.getNum()) : "");
        bindQuality(holder, item);
        // Visibility is set on every bind because recycled rows may come from an entry with the
        // other state. Picasso resizes the logo to the same dimension on both sides and shows the
        // default poster if loading fails.
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            holder.logoIcon.setVisibility(View.VISIBLE);
            Picasso.with(context).load(item.getImageUrl())
                    .resizeDimen(R.dimen.dimen_20dp_sw_320_dp, R.dimen.dimen_20dp_sw_320_dp)
                    .error(R.drawable.drawable_poster_app_default).into(holder.logoIcon);
        } else {
            holder.logoIcon.setVisibility(View.GONE);
        }

    }

    public void setOnFocusChangeListener(android.view.View.OnFocusChangeListener onfocuschangelistener) {
        focusChangeListener = onfocuschangelistener;
    }

    public void setOnKeyListener(android.view.View.OnKeyListener onkeylistener) {
        keyListener = onkeylistener;
    }

    public void setOnItemClickListener(LiveChannelAdapter.OnItemClickListener onitemclicklistener) {
        itemClickListener = onitemclicklistener;
    }

    /**
     * Appends to the current list and refreshes the view; a null list argument makes addAll throw.
     */
    public void addItems(List<ChannelGroup.ClickInfo> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void replaceItems(List<ChannelGroup.ClickInfo> list) {
        setItems(list);
        notifyDataSetChanged();
    }

    /**
     * No notifyDataSetChanged here; use replaceItems once the adapter is attached to a view. A
     * null list becomes an empty ArrayList.
     */
    public void setItems(List<ChannelGroup.ClickInfo> list) {
        items = list == null ? new ArrayList() : list;
    }

    /**
     * Matches the quality code case-insensitively against fixed codes. Anything else, including
     * null, shows SD. For example, "Hd" gives HD and "4k" gives SD.
     */
    public final void bindQuality(LiveChannelAdapter.ViewHolder holder, ChannelGroup.ClickInfo channel) {
        if (holder.qualityText == null) {
            return;
        }
        if ("ud".equalsIgnoreCase(channel.getQuality())) {
            holder.qualityText.setText(R.string.UD);
        } else if ("hd".equalsIgnoreCase(channel.getQuality())) {
            holder.qualityText.setText(R.string.HD);
        } else if ("sd".equalsIgnoreCase(channel.getQuality())) {
            holder.qualityText.setText(R.string.SD);
        } else if ("ld".equalsIgnoreCase(channel.getQuality())) {
            holder.qualityText.setText(R.string.LD);
        } else if ("1080p".equalsIgnoreCase(channel.getQuality())) {
            holder.qualityText.setText(R.string.P_1080);
        } else if ("1080p+".equalsIgnoreCase(channel.getQuality())) {
            holder.qualityText.setText(R.string.P_1080_PLUS);
        } else if ("FHD".equalsIgnoreCase(channel.getQuality())) {
            holder.qualityText.setText(R.string.FHD);
        } else {
            holder.qualityText.setText(R.string.SD);
        }
    }


    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        android.view.View.OnFocusChangeListener f = focusChangeListener;

        if (f == null) {
            return;
        }
        f.onFocusChange(v, hasFocus);
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // The listener is read once into a local, so the null check and the call see the same
        // value.
        android.view.View.OnKeyListener listener = keyListener;
        if (listener == null) {
            // Returning false with no listener lets the key event continue to default handling.
            return false;
        }
        return listener.onKey(v, keyCode, event);
    }

    /**
     * getView never looks up thumbIcon, so it stays null unless setThumbIcon is called.
     */
    public class ViewHolder {
        public ImageView playingIcon;
        public TextView nameText;
        public TextView numText;
        public TextView qualityText;
        public ImageView favIcon;
        public ImageView thumbIcon;
        public ImageView vipMarkIcon;
        public ImageView logoIcon;
        public ChannelGroup.ClickInfo item;
        public int position;

        public ImageView getFavIcon() {
            return favIcon;
        }

        public ImageView getLogoIcon() {
            return logoIcon;
        }

        public ImageView getThumbIcon() {
            return thumbIcon;
        }

        public ImageView getPlayingIcon() {
            return playingIcon;
        }

        public ImageView getVipMarkIcon() {
            return vipMarkIcon;
        }

        public int getPosition() {
            return position;
        }

        public TextView getQualityText() {
            return qualityText;
        }

        public TextView getNameText() {
            return nameText;
        }

        public TextView getNumText() {
            return numText;
        }

        public ChannelGroup.ClickInfo getItem() {
            return item;
        }

        public void setThumbIcon(ImageView thumbIcon) {
            this.thumbIcon = thumbIcon;
        }

        public void setPlayingIcon(ImageView playingIcon) {
            this.playingIcon = playingIcon;
        }

        public void setVipMarkIcon(ImageView vipMarkIcon) {
            this.vipMarkIcon = vipMarkIcon;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setQualityText(TextView qualityText) {
            this.qualityText = qualityText;
        }

        public void setNameText(TextView nameText) {
            this.nameText = nameText;
        }

        public void setNumText(TextView numText) {
            this.numText = numText;
        }

        public void setItem(ChannelGroup.ClickInfo item) {
            this.item = item;
        }

        public void setFavIcon(ImageView favIcon) {
            this.favIcon = favIcon;
        }

        public void setLogoIcon(ImageView logoIcon) {
            this.logoIcon = logoIcon;
        }
    }

    /**
     * Receives the position and the entry of the clicked row.
     */
    public interface OnItemClickListener {

        void onItemClick(int i, ChannelGroup.ClickInfo channel);
    }
}
