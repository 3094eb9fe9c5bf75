/*
 * Sets up a vertical TwoWayView demo screen. onCreate builds a fixed list of SimpleCellGridItem
 * entries, each with a label and two numbers, hands it to DemoTwoWayViewAdapterLand, and registers
 * this activity as the adapter's OnAdapterReadyListener. A scroll listener calls
 * adapter.loadMore() when the list reaches its bottom. loadItems is the listener callback: it
 * builds five more items on a worker thread after a 1.5 second pause, then on the UI thread
 * appends them and tells the adapter loading is complete.
 */
package cn.tordarel.twowayviewlib.activitys;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import cn.tordarel.twowayviewlib.R;
import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;
import cn.tordarel.twowayviewlib.adapters.DemoTwoWayViewAdapterLand;
import cn.tordarel.twowayviewlib.listeners.ScrollReachBottomListenerTWV;

import java.util.ArrayList;
import java.util.List;

import org.lucasr.twowayview.TwoWayLayoutManager;
import org.lucasr.twowayview.widget.SpacingItemDecoration;
import org.lucasr.twowayview.widget.TwoWayView;

import unnamed.CellGridItem;
import unnamed.SimpleCellGridItem;
import unnamed.StringConcat;

/**
 * TwoWayView Layout的DemoActivity
 */
public class DemoTwoWayViewActivity extends Activity implements BaseSpannableRecyclerViewAdapter.OnAdapterReadyListener {

    /**
     * Holds the grid view found in onCreate. The scroll listener and adapter are both attached to
     * it there.
     */
    public TwoWayView twoWayView;

    @Override
    public void loadItems(final BaseSpannableRecyclerViewAdapter adapter) {
        // AsyncTask runs doInBackground on a worker thread, while onPreExecute and onPostExecute
        // run on the UI thread, so the adapter is only touched from the UI thread.
        new AsyncTask<Void, Integer, List<CellGridItem>>() {
            @Override
            public List<CellGridItem> doInBackground(Void... voids) {
                List<CellGridItem> items = new ArrayList<>();
                items.add(new SimpleCellGridItem("新增1", 40, 40));
                items.add(new SimpleCellGridItem("新增2", 80, 20));
                // With i = 3 and 4 this adds "新增3" and "新增4", giving five items in total with the
                // two before and one after.
                for (int i = 3; i < 5; ++i) {
                    items.add(new SimpleCellGridItem(StringConcat.concatWithInt("新增", i), 20, 20));
                }
                items.add(new SimpleCellGridItem("测试5", 40, 40));
                try {
                    // The pause delays delivery by 1.5 seconds. If the thread is interrupted, the
                    // stack trace is printed and the items are still returned.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return items;
            }

            @Override
            public void onPostExecute(List<CellGridItem> items) {
                // Items are appended before onLoadComplete is called, so the adapter's completion
                // handling sees the new items.
                adapter.addItems(items);
                adapter.onLoadComplete();
            }

            @Override
            public void onPreExecute() {
                Toast.makeText(DemoTwoWayViewActivity.this, "正在加载，请稍后...", Toast.LENGTH_SHORT).show();
            }
        }.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, because Android rejects window
        // features once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_demo_two_way_view);
        twoWayView = (TwoWayView) this.findViewById(R.id.twv_main_layout_activity_demo_two_way_view);
        twoWayView.setOrientation(TwoWayLayoutManager.Orientation.VERTICAL);
        twoWayView.setHasFixedSize(true);
        twoWayView.addItemDecoration(
                new SpacingItemDecoration(12, 12));

        List<CellGridItem> items = new ArrayList<>();
        items.add(new SimpleCellGridItem("测试0", 120, 8));
        // i is declared outside the loop so the next loop continues from it: the first loop ends
        // with i = 7, and the second adds "测试7" to "测试10".
        int i = 1;
        for (; i < 7; ++i) {
            items.add(new SimpleCellGridItem(StringConcat.concatWithInt("测试", i), 20, 16));
        }
        for (; i < 11; ++i) {
            items.add(new SimpleCellGridItem(StringConcat.concatWithInt("测试", i), 30, 16));
        }
        items.add(new SimpleCellGridItem("测试11", 120, 8));
        items.add(new SimpleCellGridItem("测试12", 40, 40));
        items.add(new SimpleCellGridItem("测试13", 80, 20));
        for (i = 14; i < 16; ++i) {
            items.add(new SimpleCellGridItem(StringConcat.concatWithInt("测试", i), 20, 20));
        }
        items.add(new SimpleCellGridItem("测试16", 40, 20));
        for (i = 17; i < 37; ++i) {
            items.add(new SimpleCellGridItem(StringConcat.concatWithInt("测试", i), 30, 30));
        }
        items.add(new SimpleCellGridItem("测试37", 40, 40));
        for (i = 38; i < 40; ++i) {
            items.add(new SimpleCellGridItem(StringConcat.concatWithInt("测试", i), 20, 20));
        }
        items.add(new SimpleCellGridItem("测试两左右", 40, 20));
        items.add(new SimpleCellGridItem("测试40", 80, 20));
        for (i = 0; i < 3; ++i) {
            items.add(new SimpleCellGridItem(StringConcat.concatWithInt("三个测试", i), 40, 16));
        }
        items.add(new SimpleCellGridItem("测试4_1", 30, 10));
        items.add(new SimpleCellGridItem("测试4_2", 10, 10));
        items.add(new SimpleCellGridItem("测试4_3", 40, 10));
        items.add(new SimpleCellGridItem("测试4_4", 40, 10));
        for (i = 0; i < 3; ++i) {
            items.add(new SimpleCellGridItem(StringConcat.concatWithInt("三个等宽", i), 40, 20));
        }
        for (i = 0; i < 6; ++i) {
            items.add(new SimpleCellGridItem(StringConcat.concatWithInt("六个等宽", i), 20, 8));
        }
        for (i = 0; i < 6; ++i) {
            items.add(new SimpleCellGridItem(StringConcat.concatWithInt("六等宽DL", i), 40, 20));
        }
        for (i = 0; i < 5; ++i) {
            items.add(new SimpleCellGridItem(StringConcat.concatWithInt("5等宽SL", i), 24, 8));
        }
        for (i = 0; i < 27; ++i) {
            items.add(new SimpleCellGridItem(StringConcat.concatWithInt("竖向平分测试", i), 40, 24));
        }
        // The adapter receives the view as well as the initial items.
        final DemoTwoWayViewAdapterLand adapter = new DemoTwoWayViewAdapterLand(this, twoWayView, items);
        twoWayView.setAdapter(adapter);
        // The ready listener is set after setAdapter, so this activity only receives loadItems
        // callbacks from that point on.
        adapter.onAdapterReadyListener = this;
        twoWayView.setOnScrollListener(new ScrollReachBottomListenerTWV() {
            @Override
            public void onReachBottom() {
                // Reaching the bottom defers to the adapter's loadMore. The new items themselves
                // come from loadItems above.
                adapter.loadMore();
            }
        });

    }
}
