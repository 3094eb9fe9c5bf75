/*
 * Builds a popup list with one label per PlaybackSpeed value, in enum order, and turns a tap on a
 * row into an onSpeedSelected call for the speed at that row. The popup is sized to its content's
 * width and its parent's height, and is made focusable.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.tordarel.baselibrary.utils.SafePopupWindow;

/**
 * Lists the playback speeds; picking one reports it.
 */
public class SpeedMenuPopup extends SafePopupWindow {
    public interface OnSpeedSelectedListener {
        void onSpeedSelected(PlaybackSpeed speed);
    }

    public final ListView listView;
    public OnSpeedSelectedListener listener;

    public SpeedMenuPopup(Context context, OnSpeedSelectedListener listener) {
        super(context);
        this.listener = listener;
        listView = new ListView(context);
        // The same array feeds the labels and the click handler, so a row's position is also its
        // index into speeds.
        final PlaybackSpeed[] speeds = PlaybackSpeed.values();
        List<String> labels = new ArrayList<>();
        for (PlaybackSpeed speed : speeds) {
            labels.add(speed.getValue() + "X");
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The field is read at click time, so a listener set after construction is used;
                // with null, taps do nothing.
                if (SpeedMenuPopup.this.listener != null) {
                    SpeedMenuPopup.this.listener.onSpeedSelected(speeds[position]);
                }
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width fits the longest label; the height fills the parent.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Lets the popup take focus, so its list can receive key input.
        setFocusable(true);
    }
}
