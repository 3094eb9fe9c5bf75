package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.FragmentMultiKeyboardBinding;
import android.media.ViviTV.databinding.SearchKeybordT9V2Binding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The keyboard with two modes: the full keyboard, or the T9 pad whose keys type their digit (the
 * search then matches the digits against the titles' letters). The mode chosen is kept as the
 * app's keyboard type.
 */
public class KeyboardFragmentV2 extends KeyboardFragmentBase {
    public static final String[] T9_KEYS = {"1", "2 ABC", "3 DEF", "4 GHI", "5 JKL", "6 MNO",
            "7 PQRS", "8 TUV", "9 WXYZ", "0"};

    public FragmentMultiKeyboardBinding binding;
    public SearchKeybordT9V2Binding t9Binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMultiKeyboardBinding.inflate(inflater, container, false);
        Context context = getActivity();
        addKeyRows(context, binding.keyboardFullMultiple.rootView, KeyboardFragmentDefault.LETTERS
                + KeyboardFragmentDefault.DIGITS, 6);

        t9Binding = SearchKeybordT9V2Binding.inflate(inflater, binding.rlKeyboardWrapper, true);
        t9Binding.gvKeyboardT9.setNumColumns(3);
        t9Binding.gvKeyboardT9.setAdapter(new ArrayAdapter<String>(context, R.layout.layout_hot_word_list_item,
                R.id.tv_word_layout_hot_word_list_item, T9_KEYS));
        t9Binding.gvKeyboardT9.setOnItemClickListener((parent, view, position, id) ->
                input(T9_KEYS[position].substring(0, 1)));

        binding.btnBackspace.setOnClickListener(v -> backspace());
        binding.btnClear.setOnClickListener(v -> clear());
        binding.rbKeyboardFull.setOnClickListener(v -> setMode("full"));
        binding.rbKeyboardT9.setOnClickListener(v -> setMode("t9"));
        setMode(MainApp.getKeyboardType());
        return binding.getRoot();
    }

    /**
     * "full" or "t9"; switching clears the keyword, since digits and letters do not mix.
     */
    public final void setMode(String mode) {
        boolean t9 = "t9".equals(mode);
        if (!mode.equals(MainApp.getKeyboardType()) && keyword.length() > 0) {
            clear();
        }
        MainApp.setKeyboardType(t9 ? "t9" : "full");
        binding.rbKeyboardT9.setChecked(t9);
        binding.rbKeyboardFull.setChecked(!t9);
        binding.keyboardFullMultiple.rootView.setVisibility(t9 ? View.GONE : View.VISIBLE);
        binding.rlKeyboardWrapper.setVisibility(t9 ? View.VISIBLE : View.GONE);
    }
}
