/*
 * Builds a message dialog as a DialogFragment with a content text and an optional pair of buttons.
 * The static factories read the texts from string resources and set cancelability, and
 * setButtonTexts is what turns on hasButtons, so a dialog made without it shows text only.
 * onCreateView inflates the layout over a transparent window and calls bindViews, which fills the
 * views and wires both buttons to onClick. A click dismisses the dialog, then forwards to the
 * listener if one is set.
 */
package android.media.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class CommonDialog extends DialogFragment implements View.OnClickListener {

    public interface ButtonClickListener {
        void onLeftButtonClick();
        void onRightButtonClick();
    }

    public ButtonClickListener clickListener;
    public String content;
    public boolean hasButtons;
    public Button rightButton,leftButton;
    public String leftButtonText,rightButtonText;

    /**
     * Runs from onCreateView, so the button fields stay null until the view is built and are
     * assigned only when hasButtons is true.
     */
    private void bindViews(@NonNull View view) {
        ((TextView) view.findViewById(R.id.text_content)).setText(nonNullText(content));

        LinearLayout buttonLayout = view.findViewById(R.id.linear_layout_bottom_button);
        buttonLayout.setVisibility(hasButtons ? View.VISIBLE : View.GONE);
        if (!hasButtons) {
            // Without buttons it stays cancelable, whatever createDialog asked, or nothing closes it.
            setCancelable(true);
            return;
        }
        leftButton = (Button)view.findViewById(R.id.btn_common_dialog_left);
        rightButton = (Button)view.findViewById(R.id.btn_common_dialog_right);
        leftButton.setText(nonNullText(leftButtonText));
        rightButton.setText(nonNullText(rightButtonText));
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    public static final CommonDialog createWithRightButton(Context context, int rightButtonId, int contentId) {
        // The left button always gets the cancel string, and both buttons are shown because both
        // texts are set.
        return createDialog(context, R.string.cancel, rightButtonId, contentId, false);
    }

    public static final CommonDialog createWithButtons(Context context, int leftButtonId, int rightButtonId, int contentId) {
        return createDialog(context, leftButtonId, rightButtonId, contentId, false);
    }

    public static final CommonDialog createDialog(
            Context context, int leftButtonId, int rightButtonId, int contentId, boolean setOutSideCancelable) {

        // With a null context no texts are set, so hasButtons stays false and bindViews later
        // forces the dialog cancelable.
        CommonDialog dialog = new CommonDialog();
        if (context != null) {
            Resources resources = context.getResources();
            dialog.setButtonTexts(resources.getString(leftButtonId), resources.getString(rightButtonId));
            dialog.setContent(resources.getString(contentId));
        }
        dialog.setCancelable(setOutSideCancelable);
        return dialog;
    }

    /**
     * Maps both null and "" to "", so a missing text shows as a blank label.
     */
    public final String nonNullText(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    public  void setContent(String content){
        this.content = content;
    }

    public void  setClickListener(ButtonClickListener listener){
        this.clickListener = listener;
    }
    public void setButtonTexts(String leftText, String rightText) {
        // Marks the dialog as having buttons even when either text is null or empty.
        hasButtons = true;
        leftButtonText = leftText;
        rightButtonText = rightText;
    }

    @Override
    public void onClick(View view){
        // The dialog is already dismissed when the listener callback runs.
        dismiss();
        if (clickListener == null) {
            return;
        }
        // Matched by reference against the buttons found in bindViews.
        if (view == leftButton) {
            clickListener.onLeftButtonClick();
        } else if (view == rightButton) {
            clickListener.onRightButtonClick();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A color int of 0 is fully transparent, so only the inflated layout is visible.
        int colorId = 0;
        if (window == null) {
            return null;
        }
        ViewGroup viewGroup = window.findViewById(android.R.id.content);
        // The content view is passed as parent with attachToRoot false, so the root layout
        // parameters resolve while the DialogFragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_common, viewGroup, false);
        Drawable background = new ColorDrawable(colorId);
        window.setBackgroundDrawable(background);
        bindViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Buttons exist only when texts were set
        if (rightButton != null) {
            // Puts the right button into the selected state as soon as the dialog is shown.
            rightButton.setSelected(true);
        }
    }

}
