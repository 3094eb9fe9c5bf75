package cn.tordarel.twowayviewlib.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.lucasr.twowayview.widget.TwoWayView;

import unnamed.CellGridItem;
import unnamed.SimpleCellGridItem;

/**
 * The landscape demo grid: COLUMNS cells across, each item as wide as its cell count and
 * CELL_HEIGHT_PX per cell high, showing its title.
 */
public class DemoTwoWayViewAdapterLand extends BaseSpannableRecyclerViewAdapter {
    public static final int COLUMNS = 120;
    public static final int CELL_HEIGHT_PX = 4;

    public DemoTwoWayViewAdapterLand(Context context, TwoWayView twoWayView, List<CellGridItem> items) {
        super(context, twoWayView, items);
        GridLayoutManager layoutManager = new GridLayoutManager(context, COLUMNS);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return Math.min(COLUMNS, getItem(position).getCellCountWidth());
            }
        });
        twoWayView.setLayoutManager(layoutManager);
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
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                item.getCellCountHeight() * CELL_HEIGHT_PX * (int) context.getResources().getDisplayMetrics().density));
    }
}
