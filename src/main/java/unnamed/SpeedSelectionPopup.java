/*
 * Shows a right-side popup list of AudioTrack items, marks one as selected and reports taps to a
 * listener. The caller builds it, sets the list with setSpeedList (which creates a new
 * SpeedAdapter), optionally records a track with setSelectedSpeed and adds a listener, then calls
 * showAtLocation. The recorded track is looked up by equals only at show time, and its row is
 * marked; if no track was recorded, the first row is marked instead. The list then takes focus. A
 * tap only forwards the tapped track and does not move the selection mark.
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

/**
 * 从右侧弹出的选择列表弹出框
 */
public class SpeedSelectionPopup extends SafePopupWindow
        implements AdapterView.OnItemClickListener {

    public Context context;

    public LayoutSpeedSelectionWindowBinding binding;

    public List<AudioTrack> qualityList;

    /**
     * Read only in showAtLocation, so setting it while the popup is already showing changes
     * nothing until the next show.
     */
    public AudioTrack selectedQuality;

    /**
     * Null until setSpeedList runs; without it, setSelectedPosition only moves the list's
     * selection and no mark is kept.
     */
    public SpeedAdapter adapter;

    public OnSpeedSelectedListener listener;

    public SpeedSelectionPopup(Context context) {
        super(context);

        this.context = context;

        initView();
    }

    /**
     * 设置选中项
     */
    public final void setSelectedPosition(int Position) {
        // 1、调用AdapterView.setSelection设置列表选中项
        binding.speedList.setSelection(Position);

        // notifyDataSetChanged makes the visible rows rebind through getView, which redraws the
        // mark for the new index.
        if (adapter != null) {
            // 2、设置adapter选中项
            adapter.setSelectedIndex(Position);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 列表点击事件监听
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener the tap is dropped entirely, and items that are not AudioTrack are
        // ignored the same way below.
        if (listener == null) {
            return;
        }

        Object listItem = parent.getItemAtPosition(position);
        AudioTrack quality = null;

        if (listItem instanceof AudioTrack) {
            quality = (AudioTrack) listItem;
        }

        if (quality == null) {
            return;
        }

        listener.onSpeedSelected(quality);
    }

    /**
     * 初始化视图
     */
    public final void initView() {
        // A focusable popup receives key events, which lets the list handle directional and select
        // keys while the popup is shown.
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.style_animation_enter_exit_from_right);

        // 设置弹出框的宽度
        MainApp.init(context);
        int width = context.getResources().getDimensionPixelOffset(R.dimen.dimen_212dp_sw_320_dp);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 填充布局
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the layout's root LayoutParams are not applied; the popup's
        // own width and height set above decide its size.
        binding = LayoutSpeedSelectionWindowBinding.inflate(inflater, null, false);
        binding.speedList.setOnItemClickListener(this);

        View rootView = binding.rootView;
        setContentView(rootView);
    }

    /**
     * 设置清晰度列表
     */
    public void setSpeedList(List<AudioTrack> qualityList) {
        this.qualityList = qualityList;
        // Each call replaces the adapter, which resets the selected index to -1 until
        // showAtLocation or setSelectedPosition sets it again.
        adapter = new SpeedAdapter(context, this.qualityList);
        binding.speedList.setAdapter(adapter);
    }

    /**
     * 设置选中项改变事件监听
     */
    public void setOnSpeedSelectedListener(OnSpeedSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置选中项
     */
    public void setSelectedSpeed(AudioTrack selectedQuality) {
        this.selectedQuality = selectedQuality;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // An empty or missing list skips all marking and just focuses the list.
        if (qualityList == null || qualityList.isEmpty()) {
            binding.speedList.requestFocus();
            return;
        }

        if (selectedQuality != null) {
            // Null entries are skipped, and the first entry equal to the recorded track wins. If
            // none matches, the adapter keeps whatever index it already had.
            for (int i = 0; i < qualityList.size(); i++) {
                AudioTrack quality = qualityList.get(i);
                if (quality == null) {
                    continue;
                }

                if (quality.equals(selectedQuality)) {
                    // 设置当前选中项的选中标识
                    setSelectedPosition(i);
                    binding.speedList.requestFocus();
                    return;
                }
            }

            // 未找到选中项时只请求焦点
            binding.speedList.requestFocus();
            return;
        }

        // 将第一项的选中标识打开
        setSelectedPosition(0);
        binding.speedList.requestFocus();
    }

    /**
     * 列表适配器
     */
    public class SpeedAdapter extends BaseAdapter {

        /**
         * 上下文
         */
        public Context context;

        /**
         * 选中项的索引
         */
        public int selectedIndex = -1;

        /**
         * 数据源
         */
        public List<AudioTrack> items;

        public SpeedAdapter(Context context, List<AudioTrack> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * 设置选中项的索引
         */
        public void setSelectedIndex(int index) {
            // Not range-checked: -1 (the initial value) or any index outside the list simply
            // matches no row in getView.
            selectedIndex = index;
        }

        @Override
        public int getCount() {
            if (items == null) {
                return 0;
            }

            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.layout_quality_list_item, null);
            }

            AudioTrack track = items.get(position);
            TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            // The title comes from describeTrack, given the track and the index that
            // mapToVisibleIndex returns for this position.
            int visibleIndex = AudioTrackUtils.mapToVisibleIndex(items, position);
            CharSequence title = AudioTrackUtils.describeTrack(context, track, visibleIndex);
            tvTitle.setText(title);

            ImageView ivSelMark = (ImageView) convertView.findViewById(R.id.iv_selected_mark);

            boolean hasModifierKey = MainApp.isHighlightStyle();

            // There are two display modes. In highlight style the selected row's title gets the
            // selected state and every mark stays GONE; otherwise only the selected row shows its
            // mark. For example, with selectedIndex 2 and no highlight style, row 2's mark is
            // VISIBLE and all others are GONE.
            boolean selected = selectedIndex == position;
            if (hasModifierKey) {
                tvTitle.setSelected(selected);
            }

            int visibility = selected && !hasModifierKey ? View.VISIBLE : View.GONE;
            ivSelMark.setVisibility(visibility);

            return convertView;
        }
    }

    /**
     * 选中项改变监听器
     */
    public interface OnSpeedSelectedListener {
        /**
         * 当选择项改变时
         *
         * @param quality 更改后的选中项
         */
        void onSpeedSelected(AudioTrack quality);
    }
}
