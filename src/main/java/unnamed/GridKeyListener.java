package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

/**
 * The key listener of a grid that tells its owner when a key would leave the grid: the left key
 * on the first column, the up key on the first row, the down key on the last row (where more
 * rows may be loaded) and the right key on the last column. onKeyEvent sees each key first and
 * consumes it by returning true.
 */
public abstract class GridKeyListener implements View.OnKeyListener {
    public final GridView gridView;

    public GridKeyListener(GridView gridView) {
        this.gridView = gridView;
    }

    public boolean onKeyEvent(View v, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * True consumes the key.
     */
    public boolean onLeftEdge() {
        return false;
    }

    /**
     * True consumes the key.
     */
    public boolean onTopEdge() {
        return false;
    }

    public void onBottomEdge() {
    }

    public void onRightEdge() {
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (onKeyEvent(v, keyCode, event)) {
            return true;
        }
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        int count = gridView.getCount();
        int position = gridView.getSelectedItemPosition();
        int columns = Math.max(1, gridView.getNumColumns());
        if (position < 0 || count == 0) {
            return keyCode == KeyEvent.KEYCODE_DPAD_LEFT && onLeftEdge();
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return position % columns == 0 && onLeftEdge();
            case KeyEvent.KEYCODE_DPAD_UP:
                return position < columns && onTopEdge();
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (position / columns == (count - 1) / columns) {
                    onBottomEdge();
                    // The focus stays in the grid while more rows may come.
                    return true;
                }
                return false;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (position % columns == columns - 1 || position == count - 1) {
                    onRightEdge();
                }
                return false;
            default:
                return false;
        }
    }
}
