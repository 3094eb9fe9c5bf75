/*
 * Modal buffering indicator: the constructor inflates a layout that holds a title text and an
 * animated image, and show and dismiss start and stop that frame animation so it runs only while
 * the dialog is up. The window is centered once during construction, and the title can be set from
 * a resource or a string, or hidden.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 缓冲中的对话框，包含缓冲图标和消息文本
 */
public class BufferingDialog extends Dialog {
    // 图标动画，使用AnimationDrawable实现
    public AnimationDrawable loadingAnimation;

    public TextView titleView;

    public BufferingDialog(Context context) {
        super(context, R.style.MyDialog);

        MainApp.init(context);

        View view = LayoutInflater.from(context).inflate(
                R.layout.itv_buffering_dialog, null);
        titleView = (TextView) view.findViewById(R.id.buffering_title);


        ImageView loadingImage = (ImageView) view.findViewById(R.id.buffering_img);
        // The image's drawable in the layout must be an AnimationDrawable; any other drawable type
        // fails this cast with a ClassCastException and the constructor throws.
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();

        setCancelable(true);
        setContentView(view);

        applyGravity();
    }


    public final void applyGravity() {
        // Returns without change when the dialog has no window or no attributes; any exception
        // while applying the centered gravity is printed and otherwise ignored.
        if (getWindow() == null) {
            return;
        }

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        if (layoutParams == null) {
            return;
        }

        try {
            layoutParams.gravity = Gravity.CENTER;
            getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTitleText(int resId) {
        titleView.setText(resId);
    }

    public void setTitleText(String string) {
        titleView.setText(string);
    }

    public void hideTitle() {
        titleView.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        // Stopping before super.dismiss keeps the frames from running after the dialog is gone;
        // the null and running checks let repeated dismisses pass without error.
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
        super.dismiss();
    }

    @Override
    public void show() {
        try {
            // If super.show throws, the exception is swallowed and the animation is never started,
            // so the caller gets no sign that showing failed.
            super.show();
            if (loadingAnimation != null && !loadingAnimation.isRunning()) {
                loadingAnimation.start();
            }
        } catch (Exception ignored) {
        }
    }
}
