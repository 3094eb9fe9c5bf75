package unnamed;

import android.widget.RadioButton;

/**
 * Checks a tab once the focus has rested on it: posted with a delay when the tab takes the focus,
 * it checks the tab only if the tab still has the focus when it runs.
 */
public class DelayedCheckRunnable implements Runnable {
    public RadioButton button;

    public void setButton(RadioButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        if (button != null && button.hasFocus() && !button.isChecked()) {
            button.setChecked(true);
        }
    }
}
