/*
 * Binds a label layout whose RelativeLayout root holds one TextView found under tv_label_name.
 * inflate creates it detached, optionally adds it to the parent, then hands the root to bind.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEpisodeJmpLabelBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public static LayoutEpisodeJmpLabelBinding bind(@NonNull View rootView) {
        // Only one child is required, so id never changes and any failure names tv_label_name.
        int id = R.id.tv_label_name;
        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            // NOT FOUND the id, throw NullPointerException.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast to RelativeLayout follows the successful lookup. A root of another type throws
        // ClassCastException here, not the missing-view error.
        return new LayoutEpisodeJmpLabelBinding((RelativeLayout) rootView, labelText);
    }

    @NonNull
    public static LayoutEpisodeJmpLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEpisodeJmpLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; addView does when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_episode_jmp_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    public LayoutEpisodeJmpLabelBinding(@NonNull RelativeLayout rootView,
                                        @NonNull TextView tvLabelName) {
        this.rootLayout = rootView;
        this.labelText = tvLabelName;
    }
}
