/*
 * Adapter for the FM list, where each channel carries its own checked flag. getView binds the
 * name, type, logo and switch state, and sends the switch's clicks to toggle. toggle flips the
 * tapped channel, clears every other flag so at most one channel is checked, redraws the list, and
 * then calls the listener whether the channel went on or off.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ItvFmLayoutBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * The radio channel rows: logo, name, type and a play switch. Switching a channel on switches the
 * others off; the listener hears of every switch.
 */
public class RadioChannelListAdapter extends BaseAdapter {

    public interface OnChannelSelectedListener {
        void onChannelSelected(RadioChannel channel);
    }

    public final Context context;
    /**
     * Held by reference, so toggle and clearPlayingState change the checked flags on the caller's
     * own objects.
     */
    public List<RadioChannel> channels;
    public final OnChannelSelectedListener listener;

    public RadioChannelListAdapter(Context context, List<RadioChannel> channels, OnChannelSelectedListener listener) {
        this.context = context;
        this.channels = channels;
        this.listener = listener;
    }

    public void setChannels(List<RadioChannel> channels) {
        this.channels = channels;
        notifyDataSetChanged();
    }

    /**
     * Marks every channel as not playing.
     */
    public void clearPlayingState() {
        for (RadioChannel channel : channels) {
            channel.checked = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Switches channel on (the others off) or off, and tells the listener.
     */
    public void toggle(RadioChannel channel) {
        // Read before the loop clears every flag, including this one. For example, tapping the
        // channel that is playing gives play false, and every channel ends up unchecked.
        boolean play = !channel.checked;
        for (RadioChannel c : channels) {
            c.checked = false;
        }
        channel.checked = play;
        notifyDataSetChanged();
        // The listener gets the channel only; its checked flag tells whether the channel should
        // now play or stop.
        if (listener != null) {
            listener.onChannelSelected(channel);
        }
    }

    @Override
    public int getCount() {
        return channels == null ? 0 : channels.size();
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
        ItvFmLayoutBinding binding = convertView == null
                ? ItvFmLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItvFmLayoutBinding.bind(convertView);
        final RadioChannel channel = channels.get(position);
        binding.tvFmName.setText(channel.getName());
        binding.tvPlayType.setText(channel.type);
        ImageLoader.load(binding.ivFm, channel.getImageUrl(), R.drawable.default_film_img);
        // Removes any change listener a recycled switch still holds, so setChecked on a reused row
        // does not fire a callback meant for another row.
        binding.cbPlay.setOnCheckedChangeListener(null);
        binding.cbPlay.setChecked(channel.isPlaying());
        // A click, not a checked change, drives toggle. The switch's own flip is then replaced
        // when notifyDataSetChanged rebinds the row from the channel's flag.
        binding.cbPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(channel);
            }
        });
        return binding.getRoot();
    }
}
