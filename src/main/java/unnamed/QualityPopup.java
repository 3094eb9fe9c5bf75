/*
 * Side popup that lists subtitle tracks for the user to pick. setQualities installs the list and a
 * fresh QualityAdapter, and setSelected records the current track. showAtLocation uses that track
 * to move the list selection and the adapter's marked row, then focuses the list. A tapped row is
 * passed to the OnQualitySelectedListener; the popup itself neither changes selected nor
 * dismisses.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.LayoutSpeedSelectionWindowBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tordarel.baselibrary.utils.SafePopupWindow;

import java.util.List;

public class QualityPopup extends SafePopupWindow implements AdapterView.OnItemClickListener {

    public Context context;
    public LayoutSpeedSelectionWindowBinding binding;
    public QualityAdapter adapter;
    public OnQualitySelectedListener listener;
    public List<SubtitleTrack> qualities;
    /**
     * Compared with list entries by id, not by reference.
     */
    public SubtitleTrack selected;


    public QualityPopup(Context context) {
        super(context);
        this.context = context;
        initPopup();
    }

    public void setListener(OnQualitySelectedListener listener) {
        this.listener = listener;
    }


    public void setSelected(SubtitleTrack selected) {
        this.selected = selected;
    }

    public void setQualities(List<SubtitleTrack> qualities) {
        this.qualities = qualities;
        // A new adapter starts with no marked row (index -1) until showAtLocation marks one.
        this.adapter = new QualityAdapter(context, this.qualities);
        binding.speedList.setAdapter(adapter);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        int position;
        // When selected is set, qualities must already be installed by setQualities, because it is
        // iterated here.
        if (selected != null) {
            position = -1;
            for (int i = 0; i < qualities.size(); i++) {
                if (qualities.get(i).id.equals(selected.id)) {
                    position = i;
                    break;
                }
            }
            // Nothing is marked when the selected quality is not in the list
            if (position < 0) {
                binding.speedList.requestFocus();
                return;
            }
        } else {
            // Without a selected track, row index 1 (the second entry) is marked.
            position = 1;
        }
        selectPosition(position);
        binding.speedList.requestFocus();
    }

    private void selectPosition(int position) {
        binding.speedList.setSelection(position);
        // Covers showAtLocation running before any setQualities, when no adapter exists yet.
        if (adapter != null) {
            adapter.setSelectedIndex(position);
        }
    }

    private void initPopup() {
        // Focusable so that the list can take key focus once the popup is shown.
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.style_animation_enter_exit_from_right);
        MainApp.init(context);
        setWidth(context.getResources().getDimensionPixelOffset(R.dimen.dimen_212dp_sw_320_dp));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        binding = LayoutSpeedSelectionWindowBinding.inflate(LayoutInflater.from(context), null, false);
        binding.speedList.setOnItemClickListener(this);
        setContentView(binding.getRoot());
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener == null) {
            return;
        }
        // Items come from the adapter's getItem; anything that is not a SubtitleTrack is ignored.
        Object itemAtPosition = parent.getItemAtPosition(position);
        SubtitleTrack quality = itemAtPosition instanceof SubtitleTrack ? (SubtitleTrack) itemAtPosition : null;
        if (quality == null) {
            return;
        }
        listener.onSubtitleSelected(quality);
    }

    public interface OnQualitySelectedListener {

        void onSubtitleSelected(SubtitleTrack quality);
    }

    public class QualityAdapter extends BaseAdapter {

        public Context context;
        public List<SubtitleTrack> qualities;
        public int selectedIndex = -1;

        public QualityAdapter(Context context, List<SubtitleTrack> qualities) {
            this.context = context;
            this.qualities = qualities;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        @Override
        public int getCount() {
            // A null list shows as empty.
            return qualities == null ? 0 : qualities.size();
        }

        @Override
        public Object getItem(int position) {
            return qualities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are recycled, so each field below is set on every call, including the
                // mark's visibility.
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_quality_list_item, null);
            }
            SubtitleTrack quality = qualities.get(position);
            TextView tv_title = convertView.findViewById(R.id.tv_title);
            // A track with id "disable" shows a fixed string resource. Other tracks show their
            // title, or their language when the title is null or empty.
            tv_title.setText(quality.id.equals("disable") ? context.getString(R.string.set_autolive_tv) : (quality.getTitle() != null && !quality.getTitle().isEmpty() ? quality.getTitle() : quality.getLanguage()));
            ImageView iv = convertView.findViewById(R.id.iv_selected_mark);
            boolean isVodLive = MainApp.isHighlightStyle();
            boolean selected = selectedIndex == position;
            // In highlight style the text's selected state shows the chosen row and the mark icon
            // stays hidden. Otherwise only the chosen row shows the icon; for example,
            // selectedIndex 2 puts the icon on row 2 alone.
            if (isVodLive) {
                tv_title.setSelected(selected);
            }
            iv.setVisibility(!selected || isVodLive ? View.GONE : View.VISIBLE);
            return convertView;
        }
    }
}
