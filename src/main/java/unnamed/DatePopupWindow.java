/*
 * Shows a popup at the bottom of the screen that lists TeamInfo items in a vertical RecyclerView
 * through MatchSelectAdapter. The constructor stores context, listener and items first, because
 * initView hands items to the adapter and initWindow needs the context. Focusing an item only
 * records it in selectedItem. Choosing an item records it, passes the item and its position to the
 * listener if one is set, and then closes the popup.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.MatchSelectAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/*
 * 日期籤選彈窗
 * */
public class DatePopupWindow extends PopupWindow {

    public Context context;
    public RecyclerView recyclerView;
    public List<TeamInfo> items; // 原始資料
    public DateSelectListener listener; // 選中回調
    /**
     * Holds the last item the adapter reported as focused or chosen, and stays null until it
     * reports one.
     */
    public TeamInfo selectedItem; // 選中資料

    // 日期選中回調接口
    public interface DateSelectListener {
        void onDateSelected(TeamInfo item, int position);
    }

    // 構造函數
    public DatePopupWindow(Context context, DateSelectListener listener, List<TeamInfo> items) {
        super(context);
        new ArrayList<>();
        this.context = context;
        this.listener = listener;
        this.items = items;
        initView();
        initWindow();
    }

    // 初始化RecycleView
    public final void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_date_select, null);
        recyclerView = contentView.findViewById(R.id.rv_popup_date_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        MatchSelectAdapter adapter = new MatchSelectAdapter(context, items, new MatchSelectAdapter.OnDateSelectListener() {
            @Override
            public void onDateSelected(TeamInfo item, int position) {
                // 更新本地日期選中狀態
                selectedItem = item;
                // 通知外部日期已選中
                if (listener != null) {
                    listener.onDateSelected(item, position);
                }
                // The popup closes after the listener call, so the listener runs while the popup
                // is still showing.
                dismiss();
            }

            @Override
            public void onDateFocused(TeamInfo item) {
                // 更新本地日期選中狀態
                selectedItem = item;
            }
        });
        recyclerView.setAdapter(adapter);
        setContentView(contentView);
    }

    // 初始化Window
    public final void initWindow() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The popup takes half the display height in pixels, so a 1080-pixel-high display gives
        // 540.
        int height = wm.getDefaultDisplay().getHeight() / 2; // 高度為半屏

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(null);
        // With clipping off, the window may be placed partly outside the screen bounds.
        setClippingEnabled(false);
    }

    // 彈出窗口
    public void showAt(View anchor) {
        // Bottom gravity with zero offsets puts the popup against the bottom edge of the window
        // that holds the anchor.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
