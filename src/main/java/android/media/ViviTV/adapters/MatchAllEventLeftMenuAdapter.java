/*
 * Shows a list of LabeledFlag labels as a focusable left-hand menu, coloring an item's text with
 * one of two theme colors depending on whether it has focus. The constructor receives the items
 * and both listeners and resolves the colors once through loadColors. Each bind attaches fresh
 * click and focus listeners that forward the bound position to the caller's listeners.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.media.ViviTV.R;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.LabeledFlag;
import unnamed.ThemeUtils;

public class MatchAllEventLeftMenuAdapter extends RecyclerView.Adapter<MatchAllEventLeftMenuAdapter.ItemViewHolder> {
    public OnItemClickListener clickListener;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemFocusChangeListener focusListener;
    public interface OnItemFocusChangeListener {
        void onItemFocusChange(int position, boolean isFocused);
    }

    public List<LabeledFlag> items;
    public ColorStateList selectedColor, unselectedColor;

    /**
     * Resolves the two theme attributes to color resource ids and loads them, using the
     * theme-aware overload on API 23 and later; any exception is printed and leaves the affected
     * colors unset.
     */
    public final void loadColors(Context context) {
        try {
            Resources resources = context.getResources();
            int selectedColorRes = ThemeUtils.resolveResourceId(context, R.attr.colorLiveChannelWindowListItemPlaying);
            int unselectedColorRes = ThemeUtils.resolveResourceId(context, R.attr.colorLiveChannelWindowListItemPlayingNot);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                selectedColor = resources.getColorStateList(selectedColorRes, context.getTheme());
                unselectedColor = resources.getColorStateList(unselectedColorRes, context.getTheme());
            } else {
                selectedColor = resources.getColorStateList(selectedColorRes);
                unselectedColor = resources.getColorStateList(unselectedColorRes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MatchAllEventLeftMenuAdapter(Context context, List<LabeledFlag> items, OnItemClickListener itemClickListener, OnItemFocusChangeListener itemFocusChangeListener) {
        this.items = items;
        this.clickListener = itemClickListener;
        this.focusListener= itemFocusChangeListener;
        loadColors(context);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item's layout parameters come from the RecyclerView
        // rather than from the layout's root.
        View item = View.inflate(parent.getContext(), R.layout.layout_match_event_left_menu_item, null);
        return new ItemViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        // Binding replaces both listeners each time, so a recycled view never keeps the callbacks
        // of its previous position.
        holder.dateView.setText(items.get(position).getLabel());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time, so it can be stale if the list
                // changes without a rebind.
                clickListener.onItemClick(position);
            }
        });

        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The text color follows focus: focused items use the color of the "playing"
                // attribute, all others the other color, before the caller's focus listener is
                // told.
                holder.dateView.setTextColor(hasFocus?selectedColor:unselectedColor);
                focusListener.onItemFocusChange(position, hasFocus);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            this.dateView = itemView.findViewById(R.id.tv_match_event_menu_date);
        }
    }
}
