/*
 * The programme guide list holds two kinds of row: placeholder items become day title rows, and
 * the rest become programme rows showing the start time, the name in the app's language, an on-air
 * mark at currentPosition and, in review mode, a replay icon when the item has a play address.
 * Each programme row passes clicks, focus changes and keys to one OnItemListener, and asks it to
 * take focus when the list is focused and the row is the current one. setData replaces the rows,
 * clears currentPosition and records the time that isBusy measures from. findCurrentIndex and
 * findIndex search a range of rows and skip the title rows.
 */
package android.media.ViviTV.adapters;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.databinding.AdapterEpgListItemLayoutBinding;
import android.media.ViviTV.databinding.AdapterEpgTitleItemBinding;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The programme guide beside the live channel list: one row per programme (start time and name,
 * a mark on the one on air), and a title row per day in the lists that hold several days. In
 * review mode the rows are catch-up programmes that play when clicked.
 */
public class EpgInfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemListener {
        void onItemFocusChanged(View itemView, boolean hasFocus, int position, EpgItemInfo info);

        boolean onItemKeyDown(int position, EpgItemInfo info, View itemView, int keyCode, KeyEvent event);

        boolean onItemKeyUp(int position, EpgItemInfo info, View itemView, int keyCode, KeyEvent event);

        void onCurrentPositionChanged(int position);

        void onItemClick(int position, EpgItemInfo info);

        void onItemRequestFocus(View itemView, int position);
    }

    private static final int TYPE_PROGRAM = 0;
    private static final int TYPE_TITLE = 1;

    /**
     * Never null: setData replaces null with an empty list.
     */
    public List<EpgItemInfo> items;
    public boolean review;
    /**
     * When true, binding the current row asks the listener to give that row focus.
     */
    public boolean focused;
    /**
     * -1 means no row carries the on-air mark.
     */
    public int currentPosition = -1;
    /**
     * Time of the last setData in milliseconds, read by isBusy.
     */
    public long dataChangedAt;
    public OnItemListener listener;

    public EpgInfoListAdapter(List<EpgItemInfo> items, boolean focused) {
        this.focused = focused;
        setData(items, false);
    }

    public void setData(List<EpgItemInfo> items, boolean review) {
        this.items = items == null ? new ArrayList<EpgItemInfo>() : items;
        this.review = review;
        // Positions from the old rows have no meaning in the new ones, so the mark is cleared.
        this.currentPosition = -1;
        this.dataChangedAt = System.currentTimeMillis();
        notifyDataSetChanged();
    }

    public void setListener(OnItemListener listener) {
        this.listener = listener;
    }

    public boolean isReview() {
        return review;
    }

    public void resetReviewMode() {
        // Only clears the flag; the replay icons stay until the rows are bound again.
        review = false;
    }

    public void setFocused(boolean focused) {
        // Takes effect on the next bind; no rows are refreshed here.
        this.focused = focused;
    }

    public void setCurrentPosition(int position) {
        int old = currentPosition;
        currentPosition = position;
        // Both the old row and the new row are refreshed, so the mark moves; positions outside the
        // list are skipped.
        if (old >= 0 && old < getItemCount()) {
            notifyItemChanged(old);
        }
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    /**
     * True while the rows were replaced less than millis ago.
     */
    public boolean isBusy(int millis) {
        // For example, isBusy(500) is true for the first 500 ms after setData.
        return System.currentTimeMillis() - dataChangedAt < millis;
    }

    /**
     * The programme on air now among the rows from start (inclusive) to end (exclusive): the last
     * one that started already; -1 when none did.
     */
    public int findCurrentIndex(Integer start, Integer end) {
        Date now = MainApp.getInstance().getCurrentDate();
        int found = -1;
        // The range is clipped to 0 and the list size, so an end past the last row is allowed.
        for (int i = Math.max(0, start); i < Math.min(end, items.size()); i++) {
            EpgItemInfo item = items.get(i);
            if (item.placeholder) {
                continue;
            }
            if (item.getPlayDateTime() == null) {
                // The play time is worked out only the first time it is needed.
                item.initPlayDateTime();
            }
            // Each programme that has started overwrites found, so the result is the highest such
            // index; with starts at 08:00, 09:00 and 10:00 and the time now 09:30, it is the 09:00
            // row.
            if (item.getPlayDateTime() != null && !item.getPlayDateTime().after(now)) {
                found = i;
            }
        }
        return found;
    }

    /**
     * The row of the programme with this id among the rows from start to end; -1 when absent.
     */
    public int findIndex(Integer start, Integer end, String infoId) {
        for (int i = Math.max(0, start); i < Math.min(end, items.size()); i++) {
            // Returns the first match; TextUtils.equals also counts two nulls as equal.
            if (!items.get(i).placeholder && TextUtils.equals(infoId, items.get(i).getInfoId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Placeholder items are the day title rows; all others are programme rows.
        return items.get(position).placeholder ? TYPE_TITLE : TYPE_PROGRAM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = viewType == TYPE_TITLE
                ? AdapterEpgTitleItemBinding.inflate(inflater, parent, false).getRoot()
                : AdapterEpgListItemLayoutBinding.inflate(inflater, parent, false).getRoot();
        // A plain holder; each bind attaches the view to the matching binding again.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final EpgItemInfo item = items.get(position);
        if (item.placeholder) {
            AdapterEpgTitleItemBinding title = AdapterEpgTitleItemBinding.bind(holder.itemView);
            // Shows the month and day, followed by the weekday when there is one; without a month
            // and day it falls back to the play date.
            title.tvTitle.setText(item.getPlayMonthDay() == null ? item.getPlayDate()
                    : item.getPlayMonthDay() + (item.playWeek == null ? "" : " " + item.playWeek));
            return;
        }
        AdapterEpgListItemLayoutBinding row = AdapterEpgListItemLayoutBinding.bind(holder.itemView);
        String time = item.getPlayTime();
        // Only the first five characters are kept, so "20:30:00" shows as "20:30"; shorter or null
        // text is shown unchanged.
        row.tvEpgStartTime.setText(time != null && time.length() > 5 ? time.substring(0, 5) : time);
        row.tvProgramName.setText(item.getProgramNameForLang(MainApp.getLanguageId()));
        row.ivEpgListItemPlaying.setVisibility(position == currentPosition ? View.VISIBLE : View.GONE);
        row.ivReviewPlay.setVisibility(review && !TextUtils.isEmpty(item.getPlayUrl()) ? View.VISIBLE : View.GONE);
        holder.itemView.setFocusable(true);
        // The position is read when the event happens, while the item is the one captured at bind
        // time.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition(), item);
            }
        });
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (listener != null) {
                listener.onItemFocusChanged(v, hasFocus, holder.getAdapterPosition(), item);
                if (hasFocus) {
                    // Gaining focus also reports the row as the new current position to the
                    // listener.
                    listener.onCurrentPositionChanged(holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnKeyListener((v, keyCode, event) -> {
            if (listener == null) {
                return false;
            }
            // ACTION_DOWN goes to onItemKeyDown and every other action to onItemKeyUp.
            return event.getAction() == KeyEvent.ACTION_DOWN
                    ? listener.onItemKeyDown(holder.getAdapterPosition(), item, v, keyCode, event)
                    : listener.onItemKeyUp(holder.getAdapterPosition(), item, v, keyCode, event);
        });
        // Asking for focus during binding lets the current row take focus again after the rows are
        // replaced or refreshed.
        if (focused && position == currentPosition && listener != null) {
            listener.onItemRequestFocus(holder.itemView, position);
        }
    }
}
