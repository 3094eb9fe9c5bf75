/*
 * Popup with five lists: subtitle track, text size, color, vertical location and timing offset.
 * Choosing a track or a timing entry posts message 233 to the caller's handler. Size, color and
 * location go to the SettingsListener and are saved through MainApp. The calls must run in order:
 * the constructor inflates the views, then setSubtitles (or setupAdapters plus bindListeners)
 * attaches adapters and click handling. Only after that may showAtLocation run, because
 * syncSelection reads the adapters. Showing arms a 20 s auto-dismiss on the handler, and every
 * click restarts it.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.tordarel.baselibrary.utils.SafePopupWindow;

import java.util.ArrayList;

public class SubtitleSettingsPopup extends SafePopupWindow implements AdapterView.OnItemClickListener {
    /**
     * Sent as arg2 in every 233 message and passed to SubtitleAdapter. setSubtitles sets it to 2,
     * the only value for which setupAdapters copies subtitleList.
     */
    public int mode;
    /**
     * Milliseconds of inactivity before dismissTask3 closes the popup: 20 * 1000 = 20 s.
     */
    public int dismissDelay2 = 20 * 1000;
    public Context context;
    public Handler handler;
    public ListView subtitleListView;
    public ListView sizeListView;
    public ListView colorListView;
    public ListView locationListView;
    public ListView timeListView;
    /**
     * setupAdapters reassigns this for each option list in turn, so it ends up holding the time
     * list's adapter.
     */
    public OptionAdapter lastAdapter;
    /**
     * Last track chosen. It is resent as obj in each timing message so that message also names the
     * current track.
     */
    public String selectedSubtitle;
    public ArrayList<String> subtitleList;
    public SettingsListener listener;

    /**
     * initViews overwrites all eight entries with dimension pixel sizes. Each entry must parse as
     * an int for onItemClick and syncSelection.
     */
    public String[] sizeOptions = new String[]{"24", "27", "30", "34", "38", "42", "46", "50"};
    /**
     * Labels in the same order as ColorPresets.colors, since a click position indexes that array
     * directly. initViews replaces the text with localized names but keeps each font tag.
     */
    public String[] colorOptions = {"<font color=\"#ffffff\">White</font>", "<font color=\"#ffff00\">Yellow</font>",
            "<font color=\"#0066ff\">Blue</font>", "<font color=\"#009900\">Green</font>",
            "<font color=\"#000000\">Black</font>", "<font color=\"#999999\">Gray</font>",
            "<font color=\"#ff00ff\">Purple</font>"};
    /**
     * Parsed back to int on click, so the list position is not the value: position 2 means 0.
     */
    public String[] locationOptions = new String[]{"-2", "-1", "0", "1", "2", "3", "4", "5"};
    /**
     * Positive offsets, then negative ones, so position 12 is -1. There is no 0 entry, so a zero
     * offset matches nothing in syncSelection.
     */
    public String[] timeOptions = new String[]{"1", "2", "5", "10", "15", "20", "25", "30", "35", "40", "45", "50", "-1", "-2", "-5",
            "-10", "-15", "-20", "-25", "-30", "-35", "-40", "-45", "-50"};

    /**
     * Posted on handler to auto-dismiss. Catching here keeps any exception from dismiss from
     * escaping into the handler's thread.
     */
    public Runnable dismissTask3 = new Runnable() {
        @Override
        public void run() {
            try {
                SubtitleSettingsPopup.this.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Owner callbacks. getCurrentSettings seeds syncSelection. Each on...Changed receives the
     * parsed option value, and color arrives as a ColorPresets.colors entry.
     */
    public interface SettingsListener {
        SubtitleInfo getCurrentSettings();

        void onSizeChanged(int newSize);

        void onColorChanged(int[] newColor);

        void onLocationChanged(int newLocation);

        void onTimeChanged(int newTime);
    }

    /**
     * After construction the lists exist but have no adapters or click listeners until
     * setupAdapters and bindListeners run.
     */
    public SubtitleSettingsPopup(Context context, Handler handler, SettingsListener listener) {
        this.context = context;
        this.handler = handler;
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        // Focusable so the lists can take key and focus input while shown.
        setFocusable(true);
        setWindowLayoutMode(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.srt_set_pop, null);

        // 字幕颜色、字幕大小的选项文字
        colorOptions[0] = "<font color=\"#ffffff\">" + context.getString(R.string.white) + "</font>";
        colorOptions[1] = "<font color=\"#ffff00\">" + context.getString(R.string.yellow) + "</font>";
        colorOptions[2] = "<font color=\"#0066ff\">" + context.getString(R.string.blue) + "</font>";
        colorOptions[3] = "<font color=\"#009900\">" + context.getString(R.string.green) + "</font>";
        colorOptions[4] = "<font color=\"#000000\">" + context.getString(R.string.black) + "</font>";
        colorOptions[5] = "<font color=\"#999999\">" + context.getString(R.string.grey) + "</font>";
        colorOptions[6] = "<font color=\"#ff00ff\">" + context.getString(R.string.violet) + "</font>";

        // Sizes are kept as pixel strings, so a click can parse the chosen one and syncSelection
        // can match MainApp's saved size against them.
        sizeOptions[0] = String.valueOf(context.getResources().getDimensionPixelSize(R.dimen.vod_srt_txtSize_0));
        sizeOptions[1] = String.valueOf(context.getResources().getDimensionPixelSize(R.dimen.vod_srt_txtSize_1));
        sizeOptions[2] = String.valueOf(context.getResources().getDimensionPixelSize(R.dimen.vod_srt_txtSize_2));
        sizeOptions[3] = String.valueOf(context.getResources().getDimensionPixelSize(R.dimen.vod_srt_txtSize_3));
        sizeOptions[4] = String.valueOf(context.getResources().getDimensionPixelSize(R.dimen.vod_srt_txtSize_4));
        sizeOptions[5] = String.valueOf(context.getResources().getDimensionPixelSize(R.dimen.vod_srt_txtSize_5));
        sizeOptions[6] = String.valueOf(context.getResources().getDimensionPixelSize(R.dimen.vod_srt_txtSize_6));
        sizeOptions[7] = String.valueOf(context.getResources().getDimensionPixelSize(R.dimen.vod_srt_txtSize_7));

        subtitleListView = view.findViewById(R.id.srt_set_pop_list);
        sizeListView = view.findViewById(R.id.srt_set_pop_size);
        colorListView = view.findViewById(R.id.srt_set_pop_color);
        locationListView = view.findViewById(R.id.srt_set_pop_location);
        timeListView = view.findViewById(R.id.srt_set_pop_settingTime);

        setContentView(view);
    }

    // 实现Adapter的各项按钮的监听处理方法
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // parent tells the five lists apart, so exactly one branch runs per click.
        if (parent.equals(subtitleListView)) {
            // Message 233 carries the list position in arg1, mode in arg2 and the track text in
            // obj.
            Message message = handler.obtainMessage(233);
            message.arg1 = position;
            message.arg2 = mode;
            message.obj = ((SubtitleAdapter) subtitleListView.getAdapter()).getItem(position);
            selectedSubtitle = (String) ((SubtitleAdapter) subtitleListView.getAdapter()).getItem(position);
            handler.sendMessage(message);
            ((SubtitleAdapter) subtitleListView.getAdapter()).setSelectedPosition(position);
        } else if (parent.equals(sizeListView)) {
            // The listener is told first, then the row is highlighted and the value is saved
            // through MainApp; the same order holds for color and location.
            listener.onSizeChanged(Integer.valueOf(sizeOptions[position]));
            ((OptionAdapter) sizeListView.getAdapter()).setSelectedPosition(position);
            MainApp.setSubtitleSize(Integer.valueOf(sizeOptions[position]));
        } else if (parent.equals(colorListView)) {
            listener.onColorChanged(ColorPresets.colors[position]);
            ((OptionAdapter) colorListView.getAdapter()).setSelectedPosition(position);
            MainApp.setSubtitleColor(ColorPresets.colors[position]);
        } else if (parent.equals(locationListView)) {
            listener.onLocationChanged(Integer.valueOf(locationOptions[position]));
            ((OptionAdapter) locationListView.getAdapter()).setSelectedPosition(position);
            MainApp.setSubtitleLocation(Integer.valueOf(locationOptions[position]));
        } else if (parent.equals(timeListView)) {
            // The listener gets the offset, and a 233 message is posted too. Here arg1 is the time
            // list position and obj is the last chosen track, or null if none was chosen yet.
            listener.onTimeChanged(Integer.valueOf(timeOptions[position]));
            Message message = handler.obtainMessage(233);
            message.arg1 = position;
            message.arg2 = mode;
            message.obj = selectedSubtitle;
            handler.sendMessage(message);
            ((OptionAdapter) timeListView.getAdapter()).setSelectedPosition(position);
        }

        // Removing before reposting means each click restarts one full 20 s countdown instead of
        // stacking dismiss tasks.
        handler.removeCallbacks(dismissTask3);
        handler.postDelayed(dismissTask3, dismissDelay2);
    }

    public final void setupAdapters() {
        // Stays null for any mode other than 2, and SubtitleAdapter receives that null.
        String[] subtitleArray = null;
        // 仅模式2使用传入的字幕列表
        if (mode == 2) {
            // A copy of subtitleList; an empty list gives an empty array.
            subtitleArray = new String[subtitleList.size()];
            for (int i = 0; i < subtitleList.size(); i++) {
                subtitleArray[i] = subtitleList.get(i);
            }
        }
        SubtitleAdapter subtitleOptionAdapter = new SubtitleAdapter(subtitleArray, context, this.mode);
        subtitleListView.setAdapter(subtitleOptionAdapter);

        lastAdapter = new OptionAdapter(sizeOptions, context);
        sizeListView.setAdapter(lastAdapter);

        lastAdapter = new OptionAdapter(colorOptions, context);
        colorListView.setAdapter(lastAdapter);

        lastAdapter = new OptionAdapter(locationOptions, context);
        locationListView.setAdapter(lastAdapter);

        lastAdapter = new OptionAdapter(timeOptions, context);
        timeListView.setAdapter(lastAdapter);
    }

    public final void bindListeners() {
        subtitleListView.setOnItemClickListener(this);
        sizeListView.setOnItemClickListener(this);
        colorListView.setOnItemClickListener(this);
        locationListView.setOnItemClickListener(this);
        timeListView.setOnItemClickListener(this);
    }

    public void setSubtitles(ArrayList<String> subtitles) {
        this.mode = 2;
        // A null list becomes empty so setupAdapters can read its size.
        this.subtitleList = (subtitles != null) ? subtitles : new ArrayList<>();
        setupAdapters();
        bindListeners();
    }

    /**
     * Highlights the entries that match the current settings. MainApp values are the defaults, and
     * the listener's SubtitleInfo overrides them when getHasSrtConfig is true. Each list stops at
     * its first match and keeps its old highlight if nothing matches. Afterwards, track 0 is
     * selected and posted as message 233.
     */
    public final void syncSelection() {
        // 从监听器获取当前字幕配置参数
        SubtitleInfo playInfo = listener.getCurrentSettings();

        int fontSize = MainApp.getSubtitleSize();
        int[] fontColor = MainApp.getSubtitleColor();
        int subtitlePos = MainApp.getSubtitleLocation();
        // Without listener config this stays 0, which no timeOptions entry matches.
        int subtitleTime = 0;

        // With config, size, location and offset always come from playInfo. A color index at or
        // past ColorPresets.colors.length keeps MainApp's color instead.
        if (playInfo != null && playInfo.getHasSrtConfig()) {
            fontSize = playInfo.getFontSize();
            // 颜色序号超出预设范围时保留默认颜色
            fontColor = playInfo.getFontColor() >= ColorPresets.colors.length ? fontColor : ColorPresets.colors[playInfo.getFontColor()];
            subtitlePos = playInfo.getLocation();
            subtitleTime = playInfo.getSrtTimes();
        }

        // 字体大小
        for (int i = 0; i < sizeOptions.length; ++i) {
            if (fontSize == Integer.valueOf(sizeOptions[i])) {
                ((OptionAdapter) sizeListView.getAdapter()).setSelectedPosition(i);
                break;
            }
        }

        // 字体颜色
        for (int i = 0; i < ColorPresets.colors.length; ++i) {
            // Colors are compared by their first element only.
            if (fontColor[0] == ColorPresets.colors[i][0]) {
                ((OptionAdapter) colorListView.getAdapter()).setSelectedPosition(i);
                break;
            }
        }

        // 字幕位置
        for (int i = 0; i < locationOptions.length; ++i) {
            if (subtitlePos == Integer.valueOf(locationOptions[i])) {
                ((OptionAdapter) locationListView.getAdapter()).setSelectedPosition(i);
                break;
            }
        }

        // 字幕时间调整
        for (int i = 0; i < timeOptions.length; ++i) {
            if (subtitleTime == Integer.valueOf(timeOptions[i])) {
                ((OptionAdapter) timeListView.getAdapter()).setSelectedPosition(i);
                break;
            }
        }

        // 主动发送消息选中第一条字幕
        try {
            // Any exception here, such as from reading item 0 or casting the adapter, is only
            // logged, so showAtLocation still goes on to show the popup.
            Message message = handler.obtainMessage(233);
            message.arg1 = 0;
            message.arg2 = mode;
            message.obj = ((SubtitleAdapter) subtitleListView.getAdapter()).getItem(0);
            selectedSubtitle = (String) ((SubtitleAdapter) subtitleListView.getAdapter()).getItem(0);
            handler.sendMessage(message);
            ((SubtitleAdapter) subtitleListView.getAdapter()).setSelectedPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        syncSelection(); // 显示前更新选中状态
        // Starts the 20 s countdown; if nothing is clicked, the popup closes after that delay.
        handler.postDelayed(dismissTask3, dismissDelay2);
        super.showAtLocation(parent, gravity, x, y);
    }
}
