/*
 * Shows a match's event timeline as a list with a header row, body rows and a footer row. The
 * constructor copies the items into a new list with an empty placeholder at each end.
 * getItemViewType then maps index 0 to the header, the last index to the footer and every other
 * index to a body row, each with its own layout. Only body rows are bound: each shows its minute
 * and up to two nested ListViews of events. A list with no events is hidden.
 */
package android.media.ViviTV.adapters.match;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.BaseRecyclerViewAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.GoalItem;
import unnamed.MatchEvent;
import unnamed.PlayerEventAdapter;

public class MatchGoalCardUpLeaveAdapter extends BaseRecyclerViewAdapter<MatchGoalCardUpLeaveAdapter.GoalCardViewHolder, GoalItem> {
    /**
     * These view types also let the holder skip binding for the header and footer.
     */
    public final static int VIEW_TYPE_HEADER = 1;
    public final static int VIEW_TYPE_BODY = 2;
    public final static int VIEW_TYPE_FOOTER = 3;

    // Wraps the items with an empty first and last entry used for the header and footer rows.
    public static List<GoalItem> addPlaceholders(List<GoalItem> goalItems) {
        // The result always has two more entries than the input, so an empty input gives only the
        // header and footer. A null input throws NullPointerException at addAll.
        List<GoalItem> wrapList = new ArrayList<>();
        GoalItem first = new GoalItem();
        first.title = "";
        wrapList.add(first);
        wrapList.addAll(goalItems);
        GoalItem last = new GoalItem();
        last.title = "";
        wrapList.add(last);
        return wrapList;
    }

    public MatchGoalCardUpLeaveAdapter(Context context, List<GoalItem> q) {
        // The base adapter receives a new wrapped list, so later changes to the caller's list do
        // not reach this adapter.
        super(context, addPlaceholders(q));
        setItemsFocusable(true);
        setItemsClickable(true);
    }

    @Override
    public int getLayoutIdForType(int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                return R.layout.layout_goal_card_item_first;
            case VIEW_TYPE_BODY:
                return R.layout.layout_goal_card_item;
            case VIEW_TYPE_FOOTER:
                return R.layout.layout_goal_card_item_end;
        }
        // Any view type other than the three constants falls back to the body layout.
        return R.layout.layout_goal_card_item;
    }

    @Override
    public GoalCardViewHolder onCreateItemHolder(@NonNull ViewGroup parent, int viewType, View view) {
        return new GoalCardViewHolder(view);
    }


    @Override
    public void onBindItem(@NonNull GoalCardViewHolder holder, int position, GoalItem goalItem) {
        holder.bindEvents(getItemViewType(position), goalItem);
    }

    @Override
    public boolean hasEmptyState() {
        return true;
    }

    @Override
    public int getEmptyViewId() {
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // With five items in all, index 0 is the header, indexes 1 to 3 are body rows and index 4,
        // getItemCount() - 1, is the footer.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }
        if (position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_BODY;
    }

    public static class GoalCardViewHolder extends RecyclerView.ViewHolder{

        public GoalCardViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Null items and header or footer rows return at once, so placeholder rows are left
         * exactly as their layouts were inflated.
         */
        public void bindEvents(int viewType, GoalItem goalItem){
            if(goalItem == null){
                return;
            }
            if(viewType != VIEW_TYPE_BODY){
                return;
            }
            // Views are looked up on every bind rather than cached in the holder.
            ListView topEventListView = itemView.findViewById(R.id.lv_event_item_top);
            TextView timeView = itemView.findViewById(R.id.tv_time);
            ListView bottomEventListView = itemView.findViewById(R.id.lv_event_item_bottom);
            // The minute is followed by an apostrophe, e.g. 45 shows as "45'".
            timeView.setText(goalItem.getMinute() + "'");
            List<MatchEvent> topEventList = goalItem.getTopEvents();
            if(topEventList != null && !topEventList.isEmpty()){
                topEventListView.setVisibility(View.VISIBLE);
                // Each bind builds a new PlayerEventAdapter for the row's events.
                topEventListView.setAdapter(new PlayerEventAdapter(topEventList));
            }else{
                // GONE when the list is null or empty, so the row keeps no space for it.
                topEventListView.setVisibility(View.GONE);
            }

            List<MatchEvent> bottomEventList = goalItem.getBottomEvents();
            if(bottomEventList != null && !bottomEventList.isEmpty()){
                bottomEventListView.setVisibility(View.VISIBLE);
                bottomEventListView.setAdapter(new PlayerEventAdapter(bottomEventList));
            }else{
                bottomEventListView.setVisibility(View.GONE);
            }
        }
    }

}
