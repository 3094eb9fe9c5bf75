/*
 * Binds a notification item layout: a RelativeLayout root holding one FixedWHRatioImageView. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds the image by ID and
 * returns the binding, or throws a NullPointerException naming the ID when the image is absent.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.FixedWHRatioImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutNotificationItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Found under iv_main_layout_notification_item. The lookup assigns to FixedWHRatioImageView,
     * so a view of another class under that ID makes bind fail with ClassCastException.
     */
    @NonNull
    public final FixedWHRatioImageView ivMainLayoutNotificationItem;

    public LayoutNotificationItemBinding(@NonNull RelativeLayout rootView,
            @NonNull FixedWHRatioImageView ivMainLayoutNotificationItem) {
        this.rootLayout = rootView;
        this.ivMainLayoutNotificationItem = ivMainLayoutNotificationItem;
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
    public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the inflated root itself, which is what bind
        // needs. Attaching is done by addView only for a true flag, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.layout_notification_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotificationItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_main_layout_notification_item;
            FixedWHRatioImageView ivMainLayoutNotificationItem = ViewBindings.findChildViewById(rootView, id);
            if (ivMainLayoutNotificationItem == null) {
                break missingId;
            }

            return new LayoutNotificationItemBinding((RelativeLayout) rootView,
                    ivMainLayoutNotificationItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
