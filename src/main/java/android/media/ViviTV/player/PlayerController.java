package android.media.ViviTV.player;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.databinding.PlayerMenuContrlBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;

import cn.tordarel.baselibrary.utils.SafePopupWindow;
import unnamed.AspectRatio;
import unnamed.AspectRatioFormatter;
import unnamed.FileUtils;
import unnamed.ToastUtil;

/**
 * The player's menu (player_menu_contrl): the favourite entry, the number of sources, the scale
 * mode and the report entry. What it shows comes from its Listener, the player. The VOD player
 * also keeps its subtitle search's result here (showSubtitleResult, clearCache).
 */
public class PlayerController extends SafePopupWindow implements View.OnClickListener {

    public interface Listener {
        String getItemName(int position);

        void setItemNames(ArrayList<String> names);

        String getCurrentName();

        int getPlayMode();

        void onReportError();

        int getDuration();

        void onVisibilityChanged(boolean visible);

        void onPlayPrevious();

        void onPlayNext();

        ArrayList<String> getItemNames();

        void attach(PlayerController controller);

        int getCurrentPosition();
    }

    /** The screen's sources as the menu lists them. */
    public interface Callback {
        boolean hasMultipleSources();

        String formatLabel(String label);
    }

    /** Hears when playback is paused or resumed from the menu. */
    public interface StateListener {
        void onPauseStateChanged();
    }

    /** Hears the menu's events. */
    public interface EventListener {
    }

    /** The last subtitle search result: whether files were found, and the message. */
    public static boolean subtitleFound;
    public static String subtitleMessage = "";

    public final Context context;
    public final Listener listener;
    public final PlayerMenuContrlBinding binding;
    public int focusIndex;
    public boolean playbackEnabled;

    public PlayerController(Context context, Listener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        binding = PlayerMenuContrlBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        binding.report.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.report && listener != null) {
            listener.onReportError();
        }
    }

    public int getFocusIndex() {
        return focusIndex;
    }

    /**
     * Moves focus to the entry at index (0 favourite, then the others in their order).
     */
    public void setFocusIndex(int index) {
        focusIndex = index;
        ViewGroup entries = (ViewGroup) binding.getRoot();
        if (index >= 0 && index < entries.getChildCount()) {
            entries.getChildAt(index).requestFocus();
        }
    }

    public void setPlaybackEnabled(boolean enabled) {
        playbackEnabled = enabled;
        binding.epgWrapper.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the current scale mode's name.
     */
    public void setEpgCursor(AspectRatio ratio) {
        binding.scalorTv.setText(AspectRatioFormatter.getAspectRatioName(context, ratio));
    }

    public void setSourceCount(int count) {
        binding.sourceTv.setText(String.valueOf(count));
    }

    public void setFavoriteText(String text) {
        binding.favTv.setText(text);
    }

    public void setFavoriteLabel(String text) {
        setFavoriteText(text);
    }

    /** Shows the number of the source being played (index from 0). */
    public void setSourceIndex(int sourceIndex) {
        binding.sourceTv.setText(String.valueOf(sourceIndex + 1));
    }

    public void hide() {
        if (isShowing()) {
            dismiss();
        }
    }

    /** Records a subtitle search's result and tells the user when files were found. */
    public static void showSubtitleResult(boolean found, String message) {
        subtitleFound = found;
        subtitleMessage = message == null ? "" : message;
        if (found && !subtitleMessage.isEmpty() && MainApp.getAppContext() != null) {
            ToastUtil.makeText(MainApp.getAppContext(), subtitleMessage, 0).show();
        }
    }

    /**
     * Deletes the downloaded subtitle files (the app cache's srt folder). With all false the file
     * named by keep stays.
     */
    public static void clearCache(boolean all, String keep) {
        if (MainApp.getAppContext() == null) {
            return;
        }
        File[] files = new File(MainApp.getAppContext().getCacheDir(), "srt").listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!all && file.getPath().equals(keep)) {
                continue;
            }
            FileUtils.deleteTree(file);
        }
    }
}
