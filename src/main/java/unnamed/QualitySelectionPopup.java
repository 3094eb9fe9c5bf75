/*
 * Side popup that lists video qualities and reports the one the user clicks. setup builds the
 * window and makes this class the list's click handler. setQualities creates the adapter, and
 * showAtLocation walks the qualities list whenever a selected quality is set, so it must have been
 * called before showing in that case. On show, the matching row gets both the list selection and
 * the adapter's mark, and the list takes focus. Clicks reach the listener only when one is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.LayoutQualitySelectionWindowBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tordarel.baselibrary.utils.SafePopupWindow;

import java.util.List;

public class QualitySelectionPopup extends SafePopupWindow implements AdapterView.OnItemClickListener {
    public LayoutQualitySelectionWindowBinding binding;
    public QualityListener listener;
    public List<Quality> qualities;
    public Quality selectedQuality;
    public QualityAdapter adapter;
    public Context context;
    public QualitySelectionPopup(Context context){
        super(context);
        this.context = context;
        setup();
    }
    private void selectItem(int position) {
        binding.qualityList.setSelection(position);
        if(adapter!=null){
            adapter.setSelectedPosition(position);
        }
    }
    private void setup(){
        // Focusable so the list inside the popup can take focus and key events.
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.style_animation_enter_exit_from_right);
        setWidth(context.getResources().getDimensionPixelOffset(R.dimen.dimen_212dp_sw_320_dp));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent; its root becomes the popup content and list clicks come back
        // to onItemClick.
        binding = LayoutQualitySelectionWindowBinding.inflate(inflater,null,false);
        binding.qualityList.setOnItemClickListener(this);
        setContentView(binding.getRoot());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener == null) return;
        // Clicks are ignored while no listener is set and for any item that is not a Quality, null
        // included.
        Object itemObj = parent.getItemAtPosition(position);
        Quality item = null;
        if (itemObj instanceof Quality) {
            item = (Quality) itemObj;
        }
        if (item == null) return;
        listener.onQualitySelected((Quality) itemObj);
    }
    public void setListener(QualityListener listener){
        this.listener = listener;
    }
    public void setSelectedQuality(Quality quality){
        selectedQuality = quality;
    }
    public void setQualities(List<Quality> qualities){
        this.qualities = qualities;
        // A new adapter on each call starts with no marked row until the popup is shown again.
        adapter = new QualityAdapter(context, this.qualities);
        binding.qualityList.setAdapter(adapter);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // With no selected quality the first row is chosen; otherwise pos is the index of the
        // matching entry, e.g. qualities [A, B, C] with B selected give pos 1.
        int pos = 0;
        if(selectedQuality!=null){
            // Nothing is selected when the chosen quality is not in the list
            pos = -1;
            for(int i=0;i<qualities.size();i++){
                // Compares references, so an equal but distinct Quality object does not match.
                if(qualities.get(i)==selectedQuality){
                    pos = i;
                    break;
                }
            }
        }
        if(pos>=0){
            selectItem(pos);
        }
        binding.qualityList.requestFocus();
    }

    public class QualityAdapter extends BaseAdapter{
        public Context context;
        public List<Quality> qualities;
        /**
         * -1 means no row is marked.
         */
        public int selectedPosition = -1;
        public QualityAdapter(Context context,List<Quality> qualities){
            this.context = context;
            this.qualities = qualities;
        }
        public void setSelectedPosition(int position){
            selectedPosition = position;
        }
        @Override
        public int getCount() {
            return qualities==null?0:qualities.size();
        }

        public Object getItem(int position) {
            return qualities.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView==null){
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_quality_list_item,null);
            }
            Quality quality = qualities.get(position);
            TextView title = (TextView) convertView.findViewById(R.id.tv_title);
            title.setText(quality.getName());
            ImageView selectedMark = (ImageView) convertView.findViewById(R.id.iv_selected_mark);
            // In highlight style the selected row shows through its title's selected state and the
            // mark stays hidden; otherwise the mark alone shows it.
            boolean isHighlight = MainApp.isHighlightStyle();
            boolean isSelected = selectedPosition==position;
            if(isHighlight){
                title.setSelected(isSelected);
            }
            // E.g. with selectedPosition 2 and no highlight style, only row 2 shows the mark.
            selectedMark.setVisibility(isSelected&&!isHighlight?View.VISIBLE:View.GONE);
            return convertView;
        }
    }
    /**
     * Receives the Quality object taken from the clicked row.
     */
    public interface QualityListener{
        void onQualitySelected(Quality quality);
    }
}
