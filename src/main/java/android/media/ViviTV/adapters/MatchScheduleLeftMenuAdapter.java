/*
 * Lists leagues for the schedule window, one row per TeamInfo with a name and logo, and tracks
 * which row holds focus. Each row view carries its holder as a tag, so the focus listener can find
 * the row's current adapter position, store it in selectedPosition and report focus gains and
 * losses to focusListener. Text color switches between two theme colors loaded once in the
 * constructor. Clicks go to clickListener with the bound position, and resolveSelected lets
 * callers return to the last focused row.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.media.ViviTV.R;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.TeamInfo;
import unnamed.ThemeUtils;

// 赛程视窗
public class MatchScheduleLeftMenuAdapter extends RecyclerView.Adapter<MatchScheduleLeftMenuAdapter.ItemViewHolder> {
    public        OnItemClickListener clickListener;
    public        int                 selectedPosition = -1;    // 当前选中标签索引。初始为-1表示无选中项
    public        List<TeamInfo>      items;
    /**
     * Text color of the focused row; it stays null if loading the theme colors fails.
     */
    public ColorStateList            playingColor;
    public ColorStateList            notPlayingColor;

    public MatchScheduleLeftMenuAdapter(Context context, List<TeamInfo> items, OnItemClickListener listener) {
        this.items         = items;
        this.clickListener = listener;
        // Colors are resolved once here, so a later theme change is not picked up by this adapter.
        loadColors(context);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // applied.
        View            view       = View.inflate(parent.getContext(), R.layout.layout_match_schedule_left_menu_item, null);
        final ItemViewHolder          itemViewHolder = new ItemViewHolder(view);
        // Tagging the holder lets the focus listener below reach it from the view alone.
        view.setTag(R.id.view_holder_of_view, itemViewHolder);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        TeamInfo entry = items.get(position);
        holder.leagueName.setText(entry.getLeague());
        ImageLoader.load(holder.leagueLogo, entry.getLogo(), R.drawable.video_textbg_selector);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; clickListener must be non-null before
                // any row is clicked.
                clickListener.onItemClick(position);
            }
        });
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                ItemViewHolder viewHolder = null;
                if (view.getTag(R.id.view_holder_of_view) instanceof ItemViewHolder) {
                     viewHolder = (ItemViewHolder) view.getTag(R.id.view_holder_of_view);
                }
                if (hasFocus) {
                    if(viewHolder != null){
                        // The adapter position is read when focus changes rather than taken from
                        // bind, so it follows items that have moved.
                        selectedPosition = viewHolder.getAdapterPosition();
                    }
                    holder.leagueName.setTextColor(playingColor);
                    // The NO_POSITION check skips the callback while the row has no valid
                    // position, which also keeps items.get from getting a bad index.
                    if (focusListener != null && viewHolder != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        focusListener.onItemFocus(viewHolder.getAdapterPosition(), true, items.get(viewHolder.getAdapterPosition()));
                    }

                } else {
                    // selectedPosition is kept when focus leaves, so it still names the last
                    // focused row.
                    holder.leagueName.setTextColor(notPlayingColor);
                    if (focusListener != null && viewHolder != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        focusListener.onItemFocus(viewHolder.getAdapterPosition(), false, items.get(viewHolder.getAdapterPosition()));
                    }

                }
            }
        });
    }

    // 有记录的焦点位置时返回该位置，否则返回传入的默认值
    public int resolveSelected(int defaultIndex) {
        // With no focus yet (-1), resolveSelected(2) returns 2; after row 5 has had focus it
        // returns 5.
        return selectedPosition >= 0 ? selectedPosition : defaultIndex;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView  leagueName;
        public ImageView leagueLogo;

        public ItemViewHolder(View itemView) {
            super(itemView);
            leagueName = itemView.findViewById(R.id.tv_match_schedule_league_name);
            leagueLogo = itemView.findViewById(R.id.iv_match_schedule_league_logo);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemFocusListener {
        void onItemFocus(int position, boolean hasFocus, TeamInfo bean);
    }

    public OnItemFocusListener focusListener;

    public OnItemFocusListener getFocusListener() {
        return focusListener;
    }

    public void setFocusListener(OnItemFocusListener listener) {
        this.focusListener = listener;
    }


    private void loadColors(Context context) {
        try {
            Resources resources = context.getResources();

            // Theme attributes are resolved to color resource ids first, so each theme can point
            // to its own color lists.
            int playingColorId    = ThemeUtils.resolveResourceId(context, R.attr.colorLiveChannelWindowListItemPlaying);
            int notPlayingColorId = ThemeUtils.resolveResourceId(context, R.attr.colorLiveChannelWindowListItemPlayingNot);

            // The theme-aware overload exists from API 23; older versions use the overload without
            // a theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                playingColor = resources.getColorStateList(playingColorId, context.getTheme());

                notPlayingColor = resources.getColorStateList(notPlayingColorId, context.getTheme());
            } else {
                playingColor = resources.getColorStateList(playingColorId);

                notPlayingColor = resources.getColorStateList(notPlayingColorId);
            }
        } catch (Exception e) {
            // Any failure is printed and leaves both colors unset, null on the first load.
            e.printStackTrace();
        }

    }
}
