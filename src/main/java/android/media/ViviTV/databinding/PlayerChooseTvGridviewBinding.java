/*
 * Wraps a layout whose root is itself an ExpendGridView and exposes it through typed fields.
 * Either inflate overload builds the view from the layout and calls bind, which checks for null,
 * casts the root once and stores the same object in rootGrid and grid.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.ExpendGridView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PlayerChooseTvGridviewBinding implements ViewBinding {
    @NonNull
    public final ExpendGridView rootGrid;

    @NonNull
    public final ExpendGridView grid;

    public PlayerChooseTvGridviewBinding(@NonNull ExpendGridView rootGrid,
            @NonNull ExpendGridView grid) {
        this.rootGrid = rootGrid;
        this.grid = grid;
    }

    @Override
    @NonNull
    public ExpendGridView getRoot() {
        return rootGrid;
    }

    @NonNull
    public static PlayerChooseTvGridviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerChooseTvGridviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded: the inflater only reads layout params from parent. The
        // explicit addView below needs parent to be non-null when the flag is true.
        View root = inflater.inflate(R.layout.player_choose_tv_gridview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerChooseTvGridviewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here.
        ExpendGridView grid = (ExpendGridView) rootView;

        return new PlayerChooseTvGridviewBinding((ExpendGridView) rootView, grid);
    }
}
