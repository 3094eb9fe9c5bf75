/*
 * Binds a list-row layout whose RelativeLayout root holds one TextView, and exposes both as final
 * fields. Callers either call one of the inflate overloads, which end in bind, or pass an already
 * inflated root straight to bind. bind looks up the child by ID and fails fast with a
 * NullPointerException that names the resource when the child is absent.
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

public final class LayoutMatchEventLeftMenuItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView tvMatchEventMenuDate;

    public LayoutMatchEventLeftMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMatchEventMenuDate) {
        this.rootLayout = rootView;
        this.tvMatchEventMenuDate = tvMatchEventMenuDate;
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

    @NonNull
    public static LayoutMatchEventLeftMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMatchEventLeftMenuItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. The add happens below only when asked, so a true flag
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_match_event_left_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMatchEventLeftMenuItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump to the shared error path while id still
        // holds the ID that was not found.
        missingId: {
            id = R.id.tv_match_event_menu_date;
            TextView tvMatchEventMenuDate = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchEventMenuDate == null) {
                break missingId;
            }

            return new LayoutMatchEventLeftMenuItemBinding((RelativeLayout) rootView, tvMatchEventMenuDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
