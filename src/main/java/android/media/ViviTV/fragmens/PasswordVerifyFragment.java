/*
 * Shows a dialog with a ten-key digit pad and compares what is typed against a password the caller
 * supplies. show() first looks the key up in the private preferences file; if the stored value
 * matches, it reports success without building any dialog, and otherwise it closes the dialog
 * tracked in the static current field and opens a new one. Each edit of the text field runs
 * check(). On a full-length match, check() saves the password under the key, notes it for
 * resetVerification, calls onVerified and dismisses, and onDestroyView then reports onDismissed.
 * The static fields are shared by every instance.
 */
package android.media.ViviTV.fragmens;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.FragmentPasswordVerifyBinding;
import android.media.ViviTV.databinding.LayoutPvfKeyItemBinding;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ToastUtil;

/**
 * Asks for a password with an on-screen digit pad. A password once entered for a key is
 * remembered (preferences "pvf_local", which the settings' password reset clears), so show() for
 * that key passes at once as long as the password is the same.
 */
public class PasswordVerifyFragment extends DialogFragment {

    public static final String PREFS = "pvf_local";
    public static final String TAG = "PasswordVerifyFragment";
    /**
     * Labels of the pad cells in display order; the adapter indexes it by position, so its length
     * sets the item count.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};

    public interface Callback {
        void onVerified(PasswordVerifyFragment fragment);

        /**
         * The dialog closed; verified tells whether the password was accepted.
         */
        default void onDismissed(boolean verified) {
        }
    }

    /**
     * The live screens' name of the callback.
     */
    public interface PasswordVerifyCallback extends Callback {
    }

    /**
     * The dialog opened last by show(). onDestroyView clears it only while it still points at
     * itself, so a newer dialog stays tracked.
     */
    private static PasswordVerifyFragment current;
    /**
     * Set together with lastVerifiedKey by check(), so resetVerification can remove the one entry
     * saved last.
     */
    private static SharedPreferences lastPrefs;
    private static String lastVerifiedKey;

    public String key;
    public String password;
    public Callback callback;
    public boolean verified;
    public FragmentPasswordVerifyBinding binding;

    public static void show(FragmentActivity activity, String key, String password, Callback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // With a non-empty key and a matching stored password, onVerified gets null because no
        // dialog exists, and onDismissed is not called. An empty key always opens the dialog.
        if (!TextUtils.isEmpty(key) && password != null && password.equals(prefs.getString(key, null))) {
            if (callback != null) {
                callback.onVerified(null);
            }
            return;
        }
        // Closing the earlier dialog first means show() keeps at most one of its dialogs open.
        dismissCurrent();
        PasswordVerifyFragment fragment = new PasswordVerifyFragment();
        fragment.key = key;
        fragment.password = password;
        fragment.callback = callback;
        current = fragment;
        fragment.show(activity.getSupportFragmentManager(), TAG);
    }

    public static void dismissCurrent() {
        PasswordVerifyFragment fragment = current;
        current = null;
        // isAdded skips a fragment that is not attached. dismissAllowingStateLoss allows closing
        // after the activity has saved its state.
        if (fragment != null && fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Forgets the password entered last, so its key is asked for again.
     */
    public static void resetVerification() {
        if (lastPrefs != null && lastVerifiedKey != null) {
            // Only the key saved last is removed; entries saved earlier for other keys stay.
            lastPrefs.edit().remove(lastVerifiedKey).apply();
        }
        lastVerifiedKey = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentPasswordVerifyBinding.inflate(inflater, container, false);
        binding.btnClose.setText(R.string.cancel);
        binding.btnClose.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.btnReturnOrChangePwd.setText(R.string.backspace);
        binding.btnReturnOrChangePwd.setOnClickListener(v -> {
            Editable text = binding.edtPassword.getText();
            // Deleting fires afterTextChanged, so check() runs on the shorter text and returns
            // early because it is too short.
            if (text.length() > 0) {
                text.delete(text.length() - 1, text.length());
            }
        });
        binding.edtPassword.setHint(R.string.please_input_password);
        binding.edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                check(s.toString());
            }
        });
        // the remote's digit keys type as the pad's do
        requireDialog().setOnKeyListener((dialog, keyCode, event) -> {
            // Keys outside 0-9 return false so the dialog's own handling, such as back and
            // navigation, still runs.
            if (keyCode < KeyEvent.KEYCODE_0 || keyCode > KeyEvent.KEYCODE_9) {
                return false;
            }
            // Only the down event appends: KEYCODE_7 minus KEYCODE_0 is 7, so "7" is added. The up
            // event still returns true and is consumed.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                binding.edtPassword.append(String.valueOf(keyCode - KeyEvent.KEYCODE_0));
            }
            return true;
        });
        // Five columns over the ten KEYS lay the pad out as two rows, 1-5, then 6-9 and 0.
        binding.rvKeys.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.rvKeys.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutPvfKeyItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                LayoutPvfKeyItemBinding item = LayoutPvfKeyItemBinding.bind(holder.itemView);
                item.ibKey.setVisibility(View.GONE);
                item.btnKey.setText(KEYS[position]);
                // The position is read at click time, so the appended label follows the holder's
                // current position.
                item.btnKey.setOnClickListener(v -> binding.edtPassword.append(KEYS[holder.getAdapterPosition()]));
            }

            @Override
            public int getItemCount() {
                return KEYS.length;
            }
        });
        return binding.getRoot();
    }

    /**
     * A full-length input is checked: the right one is remembered and reported, a wrong one is
     * cleared with a toast.
     */
    public final void check(String input) {
        // Shorter input waits for more digits, and edits after success are ignored. With password
        // "1234": "123" returns here, "1235" is cleared with a toast, and "1234" passes.
        if (verified || password == null || input.length() < password.length()) {
            return;
        }
        if (!input.equals(password)) {
            // Clearing fires afterTextChanged again with empty text, which the length test above
            // returns from.
            binding.edtPassword.setText("");
            ToastUtil.makeText(getContext(), R.string.loginValid_passwordError, Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before the callback and the dismissal, so later edits are not checked again and
        // onDestroyView reports true.
        verified = true;
        if (!TextUtils.isEmpty(key)) {
            lastPrefs = requireContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            // Storing under the key lets a later show() with the same key and password skip the
            // dialog.
            lastPrefs.edit().putString(key, password).apply();
            lastVerifiedKey = key;
        }
        if (callback != null) {
            callback.onVerified(this);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing current only when it is still this dialog keeps a newer one that show()
        // installed.
        if (current == this) {
            current = null;
        }
        if (callback != null) {
            // Runs for every teardown of the view, whether by cancel or after success.
            callback.onDismissed(verified);
        }
    }
}
