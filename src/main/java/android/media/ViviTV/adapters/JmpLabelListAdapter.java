/*
 * Turns an episode count or list into range labels of ten episodes each (such as "1-10") and shows
 * them as a focusable, clickable list. Each item view is tagged with its holder and shares this
 * adapter as click, focus and key listener; those callbacks read the holder's adapter position and
 * pass it to the single OnLabelSelectedListener. The adapter also records the last view that
 * changed focus and its position so callers can query them. refreshLabels rebuilds the ranges in
 * place with the ascending flag set at construction.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.ArrayUtils;
import unnamed.KeyEventHelper;
import unnamed.VideoSet;

public class JmpLabelListAdapter extends RecyclerView.Adapter<JmpLabelListAdapter.ViewHolderJmpLabel> implements View.OnClickListener, View.OnKeyListener, View.OnFocusChangeListener {
    public Context context;
    public List<String> labels;
    public boolean ascending;

    public OnLabelSelectedListener listener;
    public static interface OnLabelSelectedListener {
        void onLabelSelected(int position);
    }

    /**
     * Set whenever a tagged item gains or loses focus, so it holds the last item whose focus
     * changed, not necessarily the one focused now.
     */
    public View focusedView;
    public int focusedPosition;
    public View getFocusedView() {
        return focusedView;
    }

    public int getFocusedPosition() {
        return focusedPosition;
    }

    public List<String> getLabels() {
        return labels;
    }

    public JmpLabelListAdapter(Context context, ArrayList<VideoSet> list, boolean ascending) {
        this.context = context;
        this.ascending = ascending;
        int setCount = list.size();
        // Ceiling division: 25 sets give 2 full groups plus a remainder, so 3 labels.
        int labelCount = setCount / 10;
        if(0 != (setCount % 10))
            labelCount += 1;

        // The first group's start comes from the first set's name; if that name is not a number,
        // start stays 0.
        VideoSet firstSet = list.get(0);
        int start = 0;
        try {
            start = Integer.parseInt(firstSet.getSetName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        labels = new ArrayList<>();
        // Labels here use the sets' own names rather than positions and ignore the ascending flag,
        // so they follow the list's order.
        for(int i = 1; i <= labelCount; i++) {
            if(i == labelCount) {
                // A non-numeric end name gives the set's position (from 1) instead.
                int end = parseSetName((VideoSet) ArrayUtils.getFromEnd(list, 1), setCount);
                labels.add(String.format(Locale.CHINA, "%d-%d", start, end));
            } else {
                int end = parseSetName(list.get(i * 10 -1), i * 10);
                labels.add(String.format(Locale.CHINA, "%d-%d", start, end));
                // The next group begins at the element right after this group's last one; a
                // non-numeric name falls back to its 1-based position, i * 10 + 1.
                start = parseSetName(list.get(i * 10), i * 10 + 1);
            }
        }
    }

    /**
     * Returns the numeric set name, or the supplied fallback position when the name does not parse
     * as an integer.
     */
    private static int parseSetName(VideoSet set, int position) {
        try {
            return Integer.parseInt(set.getSetName());
        } catch (NumberFormatException e) {
            return position;
        }
    }

    // Builds one label per group of ten episodes, e.g. "1-10"
    public JmpLabelListAdapter(Context context, int setCount, boolean ascending) {
        this.context = context;
        this.ascending = ascending;
        int labelCount = setCount / 10;
        if(0 != (setCount % 10))
            labelCount += 1;

        int start = 1;
        labels = new ArrayList<>();
        // With 25 sets: start 1 gives "1-10", then 11 gives "11-20", and the last label ends at
        // setCount, giving "21-25".
        for(int i = 1; i <= labelCount; i++) {
            if(i == labelCount) {
                int end = setCount;
                // Descending swaps the bounds inside each label ("25-21"), and the list is
                // reversed below so the highest range comes first: "25-21", "20-11", "10-1".
                labels.add(String.format(Locale.CHINA, "%d-%d", ascending?start:end, ascending?end:start));
            } else {
                int end = start + 9;
                labels.add(String.format(Locale.CHINA, "%d-%d", ascending?start:end, ascending?end:start));
            }
            start += 10;
        }

        if(!ascending)
            Collections.reverse(labels);
    }

    @Override
    public int getItemCount() {
        // Reports zero items while labels has not been built.
        return labels == null ? 0 : labels.size();
    }

    @Override
    public void onBindViewHolder( ViewHolderJmpLabel holder,int position) {
        holder.setLabel(labels.get(position));
    }

    @Override
    public ViewHolderJmpLabel onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.layout_episode_jmp_label, null);
        ViewHolderJmpLabel label = new ViewHolderJmpLabel(item);

        item.setOnClickListener(this);
        item.setOnFocusChangeListener(this);
        item.setOnKeyListener(this);

        // The tag lets the shared listeners below recover the holder, and with it the current
        // adapter position, from the clicked view.
        item.setTag(label);
        return label;
    }

    public void setListener(OnLabelSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Clears and refills the existing list, so a list handed out by getLabels sees the new ranges.
     */
    public void refreshLabels(int setCount) {
        int labelCount = setCount / 10;
        if(0 != (setCount % 10))
            labelCount += 1;

        int start = 1;
        labels.clear();
        for(int i = 1; i <= labelCount; i++) {
            if(i == labelCount) {
                int end = setCount;
                labels.add(String.format(Locale.CHINA, "%d-%d", ascending?start:end, ascending?end:start));
            } else {
                int end = start + 9;
                labels.add(String.format(Locale.CHINA, "%d-%d", ascending?start:end, ascending?end:start));
            }
            start += 10;
        }

        if(!ascending)
            Collections.reverse(labels);

        // The whole list is rebound, because the label count and every range may differ.
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        ViewHolderJmpLabel holder = null;
        if(v.getTag() instanceof ViewHolderJmpLabel) {
            holder = (ViewHolderJmpLabel)v.getTag();
        }

        if(holder == null)
            return;

        if(listener != null) {
            listener.onLabelSelected(holder.getAdapterPosition());
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(v.getTag() instanceof ViewHolderJmpLabel) {
            // Focus state is recorded on both gain and loss; only a gain notifies the listener, so
            // moving focus onto a label selects its group.
            focusedView = v;
            ViewHolderJmpLabel holder = null;
            if(v.getTag() instanceof ViewHolderJmpLabel) {
                holder = (ViewHolderJmpLabel)v.getTag();
            }

            if(holder == null)
                return;

            focusedPosition = holder.getAdapterPosition();
            if(hasFocus) {
                listener.onLabelSelected(holder.getAdapterPosition());
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        ViewHolderJmpLabel holder = null;
        if(v.getTag() instanceof ViewHolderJmpLabel) {
            holder = (ViewHolderJmpLabel)v.getTag();
        }

        if(holder == null)
            return false;

        if(listener != null && KeyEventHelper.isEnterKey(keyCode)) {
            listener.onLabelSelected(holder.getAdapterPosition());
        }

        // Returning false leaves the key event unconsumed, so the view's own default key handling
        // still runs after the listener call.
        return false;
    }

    public static class ViewHolderJmpLabel extends RecyclerView.ViewHolder {
        public TextView labelView;

        public void setLabel(String label) {
            labelView.setText(label);
        }

        public ViewHolderJmpLabel(View itemView) {
            super(itemView);

            labelView = itemView.findViewById(R.id.tv_label_name);
        }
    }
}
