/*
 * Wraps a layout whose root view is itself a ListView and gives typed access to it after inflating
 * or binding. inflate builds the view and hands it to bind, which casts the root and stores it in
 * both fields.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PlayerChooseArtListBinding implements ViewBinding {
    @NonNull
    public final ListView rootList;

    @NonNull
    public final ListView list;

    public PlayerChooseArtListBinding(@NonNull ListView rootList, @NonNull ListView list) {
        this.rootList = rootList;
        this.list = list;
    }

    @Override
    @NonNull
    public ListView getRoot() {
        return rootList;
    }

    @NonNull
    public static PlayerChooseArtListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerChooseArtListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout params from parent
        // without adding the view. The add happens below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.player_choose_art_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerChooseArtListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ListView fails here with ClassCastException.
        ListView list = (ListView) rootView;

        return new PlayerChooseArtListBinding((ListView) rootView, list);
    }
}
