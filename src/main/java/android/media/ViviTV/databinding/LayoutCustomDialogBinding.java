/*
 * Holds typed references to a dialog layout with a title row (ImageView and TextView), a content
 * area with a TextView and an EditText, and yes, no and more buttons. bind walks ten child ids in
 * a fixed order through nested null checks and returns only when every one is found; otherwise it
 * throws, naming the first missing id. Both inflate overloads inflate detached, optionally add the
 * view to the parent, then call bind. The root RelativeLayout is stored twice, as rootLayout and
 * rootContainer.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCustomDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final Button moreButton;

    @NonNull
    public final Button noButton;

    @NonNull
    public final Button yesButton;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final ImageView titleImage;

    /**
     * Set from the constructor's llCustomDialog argument. Through bind it is the root itself, not
     * a separate child view.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Looked up under the id rl_buttons yet declared and cast as LinearLayout. Changing the view
     * type in the layout means changing this field and the cast together, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public static LayoutCustomDialogBinding bind(@NonNull View rootView) {
        // The local id is overwritten before each lookup, so when the chain falls through it names
        // the first view not found. For example, if btn_more, btn_no and btn_yes exist but
        // edt_input does not, the message names edt_input and the later five ids are never
        // searched.
        int id = R.id.btn_more;
        Button moreButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (moreButton != null) {
            id = R.id.btn_no;
            Button noButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (noButton != null) {
                id = R.id.btn_yes;
                Button yesButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (yesButton != null) {
                    id = R.id.edt_input;
                    EditText inputEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (inputEdit != null) {
                        id = R.id.iv_title;
                        ImageView titleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (titleImage != null) {
                            // The root is cast here, after five successful lookups and before the
                            // other five. A root that is not a RelativeLayout therefore throws
                            // ClassCastException at this point, even if later views are also
                            // missing.
                            RelativeLayout root = (RelativeLayout) rootView;
                            id = R.id.ll_content;
                            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (contentLayout != null) {
                                id = R.id.rl_buttons;
                                LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (buttonsLayout != null) {
                                    id = R.id.rl_title;
                                    RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (titleLayout != null) {
                                        id = R.id.tv_content;
                                        TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (contentText != null) {
                                            id = R.id.tv_title;
                                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (titleText != null) {
                                                // root fills both the first and the seventh
                                                // argument, which is how rootLayout and
                                                // rootContainer become the same object.
                                                return new LayoutCustomDialogBinding(root,
                                                                                    moreButton,
                                                                                    noButton,
                                                                                    yesButton,
                                                                                    inputEdit,
                                                                                    titleImage,
                                                                                    root,
                                                                                    contentLayout,
                                                                                    buttonsLayout,
                                                                                    titleLayout,
                                                                                    contentText,
                                                                                    titleText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached whenever any check in the chain fails. getResourceName turns the numeric id into
        // its package:type/entry name, so the message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, so attaching happens only through addView.
        // parent still supplies layout params, and attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_custom_dialog, parent, false);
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

    /**
     * Stores its arguments as given, with no null checks or lookups. Only bind ties them to one
     * inflated layout.
     */
    public LayoutCustomDialogBinding(@NonNull RelativeLayout rootView,
                                     @NonNull Button btnMore,
                                     @NonNull Button btnNo,
                                     @NonNull Button btnYes,
                                     @NonNull EditText edtInput,
                                     @NonNull ImageView ivTitle,
                                     @NonNull RelativeLayout llCustomDialog,
                                     @NonNull LinearLayout llContent,
                                     @NonNull LinearLayout rlButtons,
                                     @NonNull RelativeLayout rlTitle,
                                     @NonNull TextView tvContent,
                                     @NonNull TextView tvTitle) {
        this.rootLayout = rootView;
        this.moreButton = btnMore;
        this.noButton = btnNo;
        this.yesButton = btnYes;
        this.inputEdit = edtInput;
        this.titleImage = ivTitle;
        this.rootContainer = llCustomDialog;
        this.contentLayout = llContent;
        this.buttonsLayout = rlButtons;
        this.titleLayout = rlTitle;
        this.contentText = tvContent;
        this.titleText = tvTitle;
    }
}
