package unnamed;

import android.view.View;

/**
 * The key handling a row adapter gives each of its item views.
 */
public interface KeyHandler extends View.OnKeyListener {
}
