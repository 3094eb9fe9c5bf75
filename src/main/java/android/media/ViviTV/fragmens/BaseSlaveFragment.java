/*
 * Base for subordinate fragments that work beside a main page. A left D-pad press hands control
 * back through navigationListener.onFragmentDetached. An up press moves focus to the stored
 * focusView. Subclasses set focusView and attach the up listener to their views.
 */
package android.media.ViviTV.fragmens;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.FragmentAttachListener;

/**
 * 从属碎片基类
 */
public abstract class BaseSlaveFragment extends Fragment {

    public View focusView;
    public FragmentAttachListener navigationListener;

    public View.OnKeyListener leftKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down is handled. Without a navigationListener the left press returns
            // false, so default focus handling goes on.
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (BaseSlaveFragment.this.navigationListener != null) {
                    BaseSlaveFragment.this.navigationListener.onFragmentDetached(BaseSlaveFragment.this);
                    return true;
                }
            }
            return false;
        }
    };

    public View.OnKeyListener upKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
                //返回是否移走焦点
                return requestFocusOnView();
            }
            return false;
        }
    };

    public View getFocusView() {
        return focusView;
    }

    public abstract void loadContent();

    public void onSlaveFocused() {
    }

    public boolean requestFocusOnView() {
        // Returns false when no focus view is set or it refuses focus, so the up key is not
        // consumed and normal navigation happens.
        return focusView != null && focusView.requestFocus();
    }

    public void attachUpKeyListener(View view) {
        if (view == null) {
            return;
        }
        // This replaces any key listener the view already had.
        view.setOnKeyListener(upKeyListener);
    }

    public void setFocusView(View view) {
        this.focusView = view;
    }

    public void setNavigationListener(FragmentAttachListener listener) {
        this.navigationListener = listener;
    }
}
