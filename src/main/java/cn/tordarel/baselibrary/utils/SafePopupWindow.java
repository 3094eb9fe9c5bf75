/*
 * Wraps PopupWindow so that every show and update call runs inside a try block, and a successful
 * show posts a delayed dismiss task on the content view. Each show override calls the superclass,
 * then scheduleAutoDismiss, then the onShown hook, in that order. If the superclass show throws,
 * the exception is caught and both later steps are skipped. The scheduler reads autoDismiss,
 * dismissDelay and dismissTask, so changing them through the setters only affects later shows.
 */
package cn.tordarel.baselibrary.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 增强的 PopupWindow 基类，支持自动消失功能
 */
public class SafePopupWindow extends PopupWindow {
    /**
     * When false, scheduleAutoDismiss posts nothing, so the popup stays open until something else
     * dismisses it.
     */
    public boolean autoDismiss = true;
    /**
     * Delay in milliseconds passed to postDelayed; the default of 10000 closes the popup ten
     * seconds after it is shown.
     */
    public long dismissDelay = 10000;  // 10s
    /**
     * Bound once per instance, so removeCallbacks in scheduleAutoDismiss can find and cancel the
     * same Runnable that was posted before.
     */
    public Runnable dismissTask = this::dismissIfShowing;
    
    public SafePopupWindow() {
        super();
    }
    
    public SafePopupWindow(Context context) {
        super(context);
    }
    
    public SafePopupWindow(int width, int height) {
        super(width, height);
    }
    
    public SafePopupWindow(View contentView) {
        super(contentView);
    }
    
    public SafePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public SafePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public SafePopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    
    public SafePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
    
    public SafePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
    
    /**
     * 子类可重写此方法在弹窗显示后进行后续操作（如动画等）
     */
    public void onShown() {
        // 默认空实现，子类可重写
    }
    
    /**
     * 判断是否启用自动消失
     */
    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    /**
     * 获取自动消失延迟时间（毫秒）
     */
    public long getDismissDelay() {
        return dismissDelay;
    }
    
    /**
     * 调度自动消失任务
     */
    public void scheduleAutoDismiss() {
        // A content view is required because the task goes onto that view's message queue; without
        // one, nothing is scheduled.
        if (getContentView() != null && autoDismiss) {
            // Removing the pending task first makes a later show restart the countdown rather than
            // stack dismiss tasks. For example, if the popup is shown at 0 s, closed, and shown
            // again at 8 s, it closes at 18 s and not at 10 s.
            getContentView().removeCallbacks(dismissTask);
            getContentView().postDelayed(dismissTask, dismissDelay);
        }
    }
    
    /**
     * 设置是否自动消失
     */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /**
     * 设置自动消失延迟时间（毫秒）
     */
    public void setDismissDelay(long dismissDelay) {
        this.dismissDelay = dismissDelay;
    }

    /**
     * 安全的相对于锚点View显示PopupWindow
     */
    @Override
    public void showAsDropDown(View anchor) {
        try {
            super.showAsDropDown(anchor);
            // Runs only after the superclass show returns normally, so a failed show never queues
            // a dismiss.
            scheduleAutoDismiss();
            onShown();  // 子类可重写此方法进行后续操作
        } catch (Exception e) {
        }
    }
    
    /**
     * 安全的相对于锚点View显示PopupWindow，带偏移
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        try {
            super.showAsDropDown(anchor, xoff, yoff);
            scheduleAutoDismiss();
            onShown();  // 子类可重写此方法进行后续操作
        } catch (Exception e) {
        }
    }
    
    /**
     * 安全的相对于锚点View显示PopupWindow，带偏移和重力
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        try {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
            scheduleAutoDismiss();
            onShown();  // 子类可重写此方法进行后续操作
        } catch (Exception e) {
        }
    }
    
    /**
     * 安全的在指定位置显示PopupWindow
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        try {
            super.showAtLocation(parent, gravity, x, y);
            scheduleAutoDismiss();
            onShown();  // 子类可重写此方法进行后续操作
        } catch (Exception e) {
        }
    }
    
    /**
     * 安全的更新PopupWindow
     */
    @Override
    public void update() {
        // The update overrides neither reschedule nor cancel the dismiss task, so moving or
        // resizing the popup does not extend its lifetime.
        try {
            super.update();
        } catch (Exception e) {
        }
    }
    
    /**
     * 安全的更新PopupWindow位置和大小
     */
    @Override
    public void update(View anchor, int xoff, int yoff, int width, int height) {
        try {
            super.update(anchor, xoff, yoff, width, height);
        } catch (Exception e) {
        }
    }
    
    /**
     * 安全的更新PopupWindow位置
     */
    @Override
    public void update(View anchor, int xoff, int yoff) {
        try {
            super.update(anchor, xoff, yoff);
        } catch (Exception e) {
        }
    }
    
    /**
     * 安全的更新PopupWindow位置和大小
     */
    @Override
    public void update(int x, int y, int width, int height, boolean force) {
        try {
            super.update(x, y, width, height, force);
        } catch (Exception e) {
        }
    }

    /**
     * 确保窗口在显示状态时才执行 dismiss
     */
    private void dismissIfShowing() {
        // The delayed task may run after the popup has already been closed some other way; this
        // check turns that run into a no-op.
        if (!isShowing()) {
            return;
        }
        try {
            dismiss();
        } catch (Exception e) {
        }
    }
}
