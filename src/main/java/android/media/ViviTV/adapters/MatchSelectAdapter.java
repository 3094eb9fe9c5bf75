/*
 * Shows a strip of leagues, each with a name and logo, with one row marked selected. Focusing or
 * clicking a row moves selectedPosition to it and rebinds every row so that only that row is
 * selected. Focus then calls onDateFocused, and a click calls onDateSelected with the index.
 */
package android.media.ViviTV.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.TeamInfo;

// 赛程日期列表
public class MatchSelectAdapter extends RecyclerView.Adapter<MatchSelectAdapter.DateViewHolder> {
    public Context            context;
    public List<TeamInfo>     items;
    public OnDateSelectListener listener;
    /**
     * Starts at 0, so the first row is selected before any focus or click.
     */
    public int selectedPosition = 0; // 当前选中的日期索引

    public MatchSelectAdapter(Context context, List<TeamInfo> items, OnDateSelectListener listener) {
        this.context  = context;
        this.items    = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_match_select, parent, false);
        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // date and position are captured by the listeners below, so they hold this bind's values;
        // the SuppressLint annotation silences the lint warning about that.
        TeamInfo date = items.get(position);
        holder.dateText.setText(date.getLeague());
        // The selected flag drives the row's state-based drawables, and every rebind resets it
        // from selectedPosition.
        holder.itemView.setSelected(position == selectedPosition);
        ImageLoader.load(holder.logo, date.getLogo(), R.drawable.ic_notification_default);

        // 当焦点切换到新的日期时，更新选中状态
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                selectedPosition = position;
                // Rebinds all rows so the previously selected one clears its state. listener must
                // be non-null here and in the click handler.
                notifyDataSetChanged();
                listener.onDateFocused(date);
            }
        });

        // 点击日期时，更新选中状态并回调
        holder.itemView.setOnClickListener(v -> {
            selectedPosition = position;
            notifyDataSetChanged();
            listener.onDateSelected(date, selectedPosition);
        });
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public ImageView logo;
        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_date_item);
            logo     = itemView.findViewById(R.id.iv_logo);
        }
    }

    // 日期点击/焦点切换的回调接口
    public interface OnDateSelectListener {
        void onDateSelected(TeamInfo date, int position);
        void onDateFocused(TeamInfo date);
    }
}
