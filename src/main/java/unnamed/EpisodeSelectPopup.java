/*
 * A focusable popup list of one source's episode names; a row's position equals its index in
 * source.getSets(), and that index is what the listener receives. setSource has to come first,
 * since setCurrentEpisode reads the source it stored.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.tordarel.baselibrary.utils.SafePopupWindow;

/**
 * Lists the episodes of one source; picking one reports its index and closes the list.
 */
public class EpisodeSelectPopup extends SafePopupWindow {
    public interface OnEpisodeSelectedListener {
        void onEpisodeSelected(int index);
    }

    public final Context context;
    public final ListView listView;
    public VideoSource source;
    public OnEpisodeSelectedListener listener;

    public EpisodeSelectPopup(Context context) {
        super(context);
        this.context = context;
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so remote-control keys go to the list rather than to the screen behind it.
        setFocusable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onEpisodeSelected(position);
                }
                // The listener is told before the popup closes, and the popup closes even when no
                // listener is set.
                dismiss();
            }
        });
    }

    public void setSource(VideoSource source, OnEpisodeSelectedListener listener) {
        this.source = source;
        this.listener = listener;
        List<String> names = new ArrayList<>();
        // A null source or a null sets list gives an empty list rather than an error.
        if (source != null && source.getSets() != null) {
            for (VideoSet set : source.getSets()) {
                names.add(set.getSetName());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }

    /** Marks the episode whose file id this is. */
    public void setCurrentEpisode(int fileId) {
        if (source == null || source.getSets() == null) {
            return;
        }
        for (int i = 0; i < source.getSets().size(); i++) {
            // The int id is compared as text with each set's file id, so 42 matches "42"; only the
            // first match is checked and scrolled to, and no match leaves the list unchanged.
            if (String.valueOf(fileId).equals(source.getSets().get(i).getFileId())) {
                listView.setItemChecked(i, true);
                listView.setSelection(i);
                return;
            }
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // A gravity of 0 is treated as START; focus is requested after showing so the list takes
        // key input at once.
        super.showAtLocation(parent, gravity == 0 ? Gravity.START : gravity, x, y);
        listView.requestFocus();
    }
}
