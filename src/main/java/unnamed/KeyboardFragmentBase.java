/*
 * Keeps the typed keyword in one StringBuilder that input, backspace and clear edit. Each change
 * goes through notifyKeyword, which hands the whole current string to the listener when one is
 * set. Subclasses build their keys with addKeyRows, whose buttons all share keyClickListener, so a
 * click types that button's label.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.media.ViviTV.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * An on-screen keyboard for the search: it keeps the keyword typed so far and tells its listener
 * the whole keyword after every key. Its keys are buttons whose text is what they type.
 */
public abstract class KeyboardFragmentBase extends Fragment {

    public interface KeywordListener {
        void onKeywordChanged(KeyboardFragmentBase fragment, String keyword);
    }

    public KeywordListener keywordListener;
    public final StringBuilder keyword = new StringBuilder();

    /**
     * Casts the clicked view to Button, so it must only be set on buttons; the full label text is
     * appended, e.g. a key labelled "A" adds "A".
     */
    public View.OnClickListener keyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            input(((Button) v).getText().toString());
        }
    };

    public void setKeywordListener(KeywordListener keywordListener) {
        this.keywordListener = keywordListener;
    }

    public String getKeyword() {
        return keyword.toString();
    }

    public void input(String text) {
        keyword.append(text);
        notifyKeyword();
    }

    /**
     * On an empty keyword nothing changes and the listener is not told.
     */
    public void backspace() {
        if (keyword.length() > 0) {
            keyword.deleteCharAt(keyword.length() - 1);
            notifyKeyword();
        }
    }

    /**
     * Unlike backspace, this notifies even when the keyword is already empty.
     */
    public void clear() {
        keyword.setLength(0);
        notifyKeyword();
    }

    public final void notifyKeyword() {
        if (keywordListener != null) {
            keywordListener.onKeywordChanged(this, keyword.toString());
        }
    }

    /**
     * Adds rows of key buttons to a vertical container, columns keys a row.
     */
    public final void addKeyRows(Context context, LinearLayout container, String keys, int columns) {
        // Stays null until i is 0; since 0 % columns is 0, the first key always creates a row
        // first. columns must be positive, as i % 0 throws ArithmeticException.
        LinearLayout row = null;
        for (int i = 0; i < keys.length(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                container.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            Button key = new Button(context);
            key.setText(String.valueOf(keys.charAt(i)));
            key.setAllCaps(false);
            key.setFocusable(true);
            key.setBackgroundResource(R.drawable.bg_focusable_row);
            key.setOnClickListener(keyClickListener);
            // Zero width with weight 1 splits each row evenly; with 10 keys and 6 columns the
            // second row's 4 keys each get a quarter of the width.
            row.addView(key, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
