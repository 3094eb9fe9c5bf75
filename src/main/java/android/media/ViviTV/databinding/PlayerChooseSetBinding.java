/*
 * Binds a LinearLayout root to the two ViewStubs and the RadioGroup it must contain, and fails
 * fast when any one is absent. inflate creates the view tree from the layout and passes it to
 * bind, which looks up each child by id in a fixed order. The stubs are held as placeholders;
 * their content exists only once a caller inflates them.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerChooseSetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ViewStub artStub;

    @NonNull
    public final RadioGroup tableGroup;

    @NonNull
    public final ViewStub tvStub;

    public PlayerChooseSetBinding(@NonNull LinearLayout rootLayout, @NonNull ViewStub artStub,
            @NonNull RadioGroup tableGroup, @NonNull ViewStub tvStub) {
        this.rootLayout = rootLayout;
        this.artStub = artStub;
        this.tableGroup = tableGroup;
        this.tvStub = tvStub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PlayerChooseSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerChooseSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching is done separately below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.player_choose_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerChooseSetBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so on breaking out of this block it names the first
        // child that was not found; later lookups are skipped.
        missingId: {
            id = R.id.player_choose_art;
            ViewStub artStub = ViewBindings.findChildViewById(rootView, id);
            if (artStub == null) {
                break missingId;
            }

            id = R.id.player_choose_table;
            RadioGroup tableGroup = ViewBindings.findChildViewById(rootView, id);
            if (tableGroup == null) {
                break missingId;
            }

            id = R.id.player_choose_tv;
            ViewStub tvStub = ViewBindings.findChildViewById(rootView, id);
            if (tvStub == null) {
                break missingId;
            }

            // The root cast runs only after all children are found, so a root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view error.
            return new PlayerChooseSetBinding((LinearLayout) rootView, artStub, tableGroup,
                    tvStub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
