package android.media.ViviTV.player;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.tordarel.baselibrary.utils.SafePopupWindow;
import unnamed.FileUtils;
import unnamed.ToastUtil;

/**
 * The player's menu: the source being played, the subtitle files found for it and the settings
 * entry. The screen behind it answers through its PlayerHost.
 */
public class PlayerController extends SafePopupWindow {

    /** What the menu asks of the screen it belongs to. */
    public interface PlayerHost {
        String getSubtitleName(int index);

        void showSubtitleList(ArrayList<String> list);

        String getCurrentSubtitle();

        int getPlayerType();

        void onClosed();

        int getSubtitleIndex();

        void refreshEpisodes(boolean force);

        void onMenuHidden();

        void showSettings();

        ArrayList<String> getSubtitleList();

        void onAttached(PlayerController controller);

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

    /** The last subtitle search result, shown in the menu: whether files were found, and the message. */
    public static boolean subtitleFound;
    public static String subtitleMessage = "";

    public final PlayerHost host;
    public final TextView sourceView;
    public final TextView subtitleView;
    public int sourceIndex;

    public PlayerController(Context context, PlayerHost host) {
        super(context);
        this.host = host;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        sourceView = new TextView(context);
        subtitleView = new TextView(context);
        layout.addView(sourceView);
        layout.addView(subtitleView);
        setContentView(layout);
        host.onAttached(this);
    }

    public void setSourceIndex(int sourceIndex) {
        this.sourceIndex = sourceIndex;
        sourceView.setText(String.valueOf(sourceIndex + 1));
    }

    public void hide() {
        if (isShowing()) {
            dismiss();
        }
        host.onMenuHidden();
    }

    /** Records a subtitle search's result for the menu and tells the user when files were found. */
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
        File dir = new File(MainApp.getAppContext().getCacheDir(), "srt");
        File[] files = dir.listFiles();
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
