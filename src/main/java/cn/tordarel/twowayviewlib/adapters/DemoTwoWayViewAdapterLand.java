package cn.tordarel.twowayviewlib.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.lucasr.twowayview.widget.TwoWayView;

import unnamed.CellGridItem;
import unnamed.SimpleCellGridItem;

/**
 * The landscape demo grid: each cell shows its item's title, sized by its cells.
 */
public class DemoTwoWayViewAdapterLand extends BaseSpannableRecyclerViewAdapter {

    public DemoTwoWayViewAdapterLand(Context context, TwoWayView twoWayView, List<CellGridItem> items) {
        super(context, twoWayView, items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.DKGRAY);
        view.setTextColor(Color.WHITE);
        view.setFocusable(true);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CellGridItem item = getItem(position);
        ((TextView) holder.itemView).setText(item instanceof SimpleCellGridItem ? ((SimpleCellGridItem) item).getTitle() : "");
        applyCellSize(holder.itemView, item);
    }
}
