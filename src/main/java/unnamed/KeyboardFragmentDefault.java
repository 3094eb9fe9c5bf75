/*
 * Builds the full keyboard view. A vertical container added to the layout holds the key rows, and
 * showKeys refills it with letters or digits as the switch button flips the digits flag. Clear and
 * delete go to the base class's keyword editing.
 */
package unnamed;

import android.media.ViviTV.databinding.FragmentFullQwertyKeyboardBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The full keyboard: letter keys, or digit keys after the switch key, with clear and delete.
 */
public class KeyboardFragmentDefault extends KeyboardFragmentBase {
    public static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static final String DIGITS = "1234567890";

    public FragmentFullQwertyKeyboardBinding binding;
    public LinearLayout keyRows;
    public boolean digits = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFullQwertyKeyboardBinding.inflate(inflater, container, false);
        keyRows = new LinearLayout(getActivity());
        keyRows.setOrientation(LinearLayout.VERTICAL);
        // Index 0 puts the key rows ahead of the layout's own children.
        binding.searchKeybordFullLayout.rootView.addView(keyRows, 0);
        showKeys();
        binding.searchKeybordFullLayout.searchKeybordFullClear.setOnClickListener(v -> clear());
        binding.searchKeybordFullLayout.searchKeybordFullDel.setOnClickListener(v -> backspace());
        binding.searchKeybordFullLayout.searchKeybordFullENCH.setOnClickListener(v -> {
            digits = !digits;
            showKeys();
        });
        return binding.getRoot();
    }

    public final void showKeys() {
        // Old rows are removed first, so a toggle replaces the keys instead of stacking a second
        // set below them. At 6 a row, the 26 letters give 5 rows (the last with 2) and the 10
        // digits give 2 rows.
        keyRows.removeAllViews();
        addKeyRows(getActivity(), keyRows, digits ? DIGITS : LETTERS, 6);
        // The switch label names the set a press switches to.
        binding.searchKeybordFullLayout.searchKeybordFullENCH.setText(digits ? "ABC" : "123");
    }
}
