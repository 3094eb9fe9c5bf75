/*
 * VIP gating for playback: two predicates decide whether a video may play for the current user,
 * and showVipDialog builds a two-button MessageDialog that forwards button taps to a
 * VipDialogListener. A video passes when isPositivePlay is true for a detail, or getVipType is 1
 * for a list item, or when MainApp reports the user as VIP. DefaultVipDialogListener opens the VIP
 * page on confirm and does nothing on cancel.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.view.View;

public class VipVideoDialogs {

    /**
     * 判断是否VIP可以播放
     *
     * @param videoDetailInfo 视频详情信息
     * @return true表示可以播放，false表示不可以播放
     */
    public static final boolean isVipAllowed(VideoDetailInfo videoDetailInfo) {
        if (videoDetailInfo == null) {
            // Null is never allowed; otherwise the video's own flag is checked before the user's
            // VIP status.
            return false;
        }
        return videoDetailInfo.isPositivePlay() || MainApp.getInstance().isVip();
    }

    /**
     * 判断视频项是否可以播放
     *
     * @param videoInfo 视频信息
     * @return true表示可以播放，false表示不可以播放
     */
    public static final boolean isVipItem(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return false;
        }
        // Returns true for vip type 1 regardless of the user, and for any item when the user is
        // VIP; any other type gives false for a non-VIP user.
        return videoInfo.getVipType() == 1 || MainApp.getInstance().isVip();
    }

    /**
     * VIP视频对话框监听
     */
    public interface VipDialogListener {
        /**
         * 确认
         *
         * @param dialog 当前显示的对话框
         */
        void onConfirm(MessageDialog dialog);

        /**
         * 取消
         *
         * @param dialog 当前显示的对话框
         */
        void onCancel(MessageDialog dialog);
    }

    /**
     * 默认的VIP视频对话框监听
     */
    public static class DefaultVipDialogListener implements VipDialogListener {
        /**
         * 取消
         *
         * @param dialog 当前显示的对话框
         */
        @Override
        public void onCancel(MessageDialog dialog) {
        }

        /**
         * 确认
         *
         * @param dialog 当前显示的对话框
         */
        @Override
        public void onConfirm(MessageDialog dialog) {
            // Opens the page from the dialog's own context and does not dismiss the dialog;
            // loadPlayableMovie's listener dismisses it itself.
            SettingFragmentActivity.openVipPage(dialog.getContext());
        }
    }

    /**
     * 显示VIP视频对话框
     *
     * @param context  上下文
     * @param listener 对话框监听
     */
    public static void showVipDialog(Context context, final VipDialogListener listener) {
        // A null context shows nothing and calls no listener.
        if (context == null) {
            return;
        }
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.setTitleRes(R.string.title_vip_video_dialog)
                .setMessageRes(R.string.content_vip_video_dialog)
                .setPositiveTextRes(R.string.ok_vip_video_dialog)
                .setNegativeTextRes(R.string.cancel_vip_video_dialog);
        // The listeners are set on builder.params directly, and each checks for null, so a null
        // listener makes both buttons skip any callback.
        builder.params.positiveListener = new MessageDialog.ButtonCallback() {
            @Override
            public void onClick2(MessageDialog dialog, View view) {
                if (listener == null) {
                    return;
                }
                listener.onConfirm(dialog);
            }
        };
        builder.params.negativeListener = new MessageDialog.ButtonCallback() {
            @Override
            public void onClick2(MessageDialog dialog, View view) {
                if (listener == null) {
                    return;
                }
                listener.onCancel(dialog);
            }
        };
        builder.create().show();
    }
}
