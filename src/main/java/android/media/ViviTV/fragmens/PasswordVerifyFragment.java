package android.media.ViviTV.fragmens;

import android.content.DialogInterface;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.FragmentPasswordVerifyBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ToastUtil;

/**
 * Asks for a password with an on-screen number pad before protected content opens. The entry is
 * compared with the expected password on this device; a wrong entry is refused and cleared.
 */
public class PasswordVerifyFragment extends DialogFragment {
    public static final String ARG_PASSWORD = "password";
    /** The pad's keys: digits, then clear and confirm. */
    public static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "C", "0", "OK"};

    public interface Callback {
        /** The password was right; the dialog closes next. */
        void onVerified(PasswordVerifyFragment fragment);

        /** The dialog has closed, with or without the right password. */
        void onDismissed(boolean verified);
    }

    public FragmentPasswordVerifyBinding binding;
    public String password;
    public Callback callback;
    public boolean verified;

    /**
     * Shows the dialog under the tag, unless one with that tag is already up or the activity is
     * going away.
     */
    public static PasswordVerifyFragment show(FragmentActivity activity, String tag, String password, Callback callback) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        if (activity.getSupportFragmentManager().findFragmentByTag(tag) != null) {
            return null;
        }
        PasswordVerifyFragment fragment = new PasswordVerifyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PASSWORD, password);
        fragment.setArguments(args);
        fragment.callback = callback;
        fragment.show(activity.getSupportFragmentManager(), tag);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        password = getArguments() != null ? getArguments().getString(ARG_PASSWORD) : null;
        binding = FragmentPasswordVerifyBinding.inflate(inflater, container, false);
        binding.edtPassword.setHint(R.string.hint_password);
        binding.btnClose.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.btnReturnOrChangePwd.setOnClickListener(v -> binding.edtPassword.setText(""));
        binding.rvKeys.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvKeys.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new Button(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Button key = (Button) holder.itemView;
                String label = KEYS[position];
                key.setText(label);
                key.setOnClickListener(v -> onKey(label));
            }

            @Override
            public int getItemCount() {
                return KEYS.length;
            }
        });
        return binding.getRoot();
    }

    public final void onKey(String key) {
        String entered = binding.edtPassword.getText().toString();
        if ("C".equals(key)) {
            binding.edtPassword.setText("");
        } else if ("OK".equals(key)) {
            verify(entered);
        } else {
            binding.edtPassword.setText(entered + key);
        }
    }

    /** The entry must equal the expected password; anything else is refused and cleared. */
    public final boolean verify(String entered) {
        if (!TextUtils.isEmpty(password) && password.equals(entered)) {
            verified = true;
            if (callback != null) {
                callback.onVerified(this);
            }
            dismissAllowingStateLoss();
            return true;
        }
        binding.edtPassword.setText("");
        ToastUtil.fromResource(getActivity(), R.string.tip_pwd_failed, 0).show();
        return false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onDismissed(verified);
        }
    }
}
