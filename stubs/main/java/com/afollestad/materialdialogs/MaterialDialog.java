// Stand-in for com.afollestad.materialdialogs.MaterialDialog (material-dialogs, built on the support library): a title, a text or a progress bar, and up to two buttons; the Builder with the members the code calls.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The views are made in code: the title, the content, an indeterminate or determinate progress
 * bar when the builder asked for one, then the negative and positive buttons. A button runs its
 * callback and then dismisses the dialog.
 */
public class MaterialDialog extends Dialog implements View.OnClickListener {

    /** A button's callback. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public final Builder builder;
    public final TextView titleView;
    public final TextView contentView;
    public final ProgressBar progressBar;
    public final Button positiveButton;
    public final Button negativeButton;

    public MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.backgroundColor != 0) {
            root.setBackgroundColor(builder.backgroundColor);
        }
        titleView = new TextView(context);
        titleView.setText(builder.title);
        if (builder.titleColorSet) {
            titleView.setTextColor(builder.titleColor);
        }
        titleView.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        root.addView(titleView);
        contentView = new TextView(context);
        contentView.setText(builder.content);
        if (builder.contentColor != 0) {
            contentView.setTextColor(builder.contentColor);
        }
        contentView.setVisibility(TextUtils.isEmpty(builder.content) ? View.GONE : View.VISIBLE);
        root.addView(contentView);
        if (builder.progressMax >= 0) {
            progressBar = builder.indeterminate ? new ProgressBar(context)
                    : new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setIndeterminate(builder.indeterminate);
            progressBar.setMax(builder.progressMax);
            root.addView(progressBar);
        } else {
            progressBar = null;
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = button(context, builder.negativeText, builder.negativeColor);
        positiveButton = button(context, builder.positiveText, builder.positiveColor);
        buttons.addView(negativeButton);
        buttons.addView(positiveButton);
        root.addView(buttons);
        setContentView(root);
        if (builder.backgroundColor != 0 && getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
        }
        setCancelable(builder.cancelable);
        setOnCancelListener(builder.cancelListener);
        if (builder.positiveFocus) {
            positiveButton.requestFocus();
        }
    }

    private Button button(Context context, CharSequence text, int color) {
        Button button = new Button(context);
        button.setText(text);
        if (color != 0) {
            button.setTextColor(color);
        }
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View v) {
        if (v == positiveButton && builder.onPositiveCallback != null) {
            builder.onPositiveCallback.onClick(this, DialogAction.POSITIVE);
        } else if (v == negativeButton && builder.onNegativeCallback != null) {
            builder.onNegativeCallback.onClick(this, DialogAction.NEGATIVE);
        }
        // Dismisses after every button click; the library does this too, but only while
        // autoDismiss is on, which is its default.
        dismiss();
    }

    /** Collects the dialog's texts, colours and callbacks. */
    public static class Builder {
        public final Context context;
        public CharSequence title;
        /** The title's colour, used when titleColorSet is set. */
        public int titleColor;
        public boolean titleColorSet;
        public SingleButtonCallback onPositiveCallback;
        public SingleButtonCallback onNegativeCallback;
        public CharSequence content;
        public int contentColor;
        public CharSequence positiveText;
        public int positiveColor;
        public boolean positiveFocus;
        public CharSequence negativeText;
        public int negativeColor;
        public int backgroundColor;
        /** The theme (light or dark). */
        public Theme theme;
        public DialogInterface.OnCancelListener cancelListener;
        public boolean cancelable = true;
        public boolean indeterminate;
        /** -1: no progress bar. */
        public int progressMax = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            title = context.getText(titleRes);
            return this;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleColorRes(int colorRes) {
            titleColor = context.getResources().getColor(colorRes);
            titleColorSet = true;
            return this;
        }

        public Builder content(CharSequence text) {
            content = text;
            return this;
        }

        public Builder content(int textRes) {
            return content(context.getText(textRes));
        }

        /** The flag (HTML) is not read. */
        public Builder content(int textRes, boolean html) {
            return content(textRes);
        }

        public Builder contentColor(int color) {
            contentColor = color;
            return this;
        }

        public Builder contentColorRes(int colorRes) {
            return contentColor(context.getResources().getColor(colorRes));
        }

        public Builder positiveText(int textRes) {
            positiveText = context.getText(textRes);
            return this;
        }

        public Builder positiveColor(int color) {
            positiveColor = color;
            return this;
        }

        public Builder positiveColorRes(int colorRes) {
            return positiveColor(context.getResources().getColor(colorRes));
        }

        /** Whether the positive button takes the focus. */
        public Builder positiveFocus(boolean focus) {
            positiveFocus = focus;
            return this;
        }

        public Builder negativeText(int textRes) {
            negativeText = context.getText(textRes);
            return this;
        }

        public Builder negativeColor(int color) {
            negativeColor = color;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositiveCallback = callback;
            return this;
        }

        public Builder cancelListener(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public Builder cancelable(boolean value) {
            cancelable = value;
            return this;
        }

        /** A progress bar: indeterminate, or up to max. */
        public Builder progress(boolean indeterminate, int max) {
            this.indeterminate = indeterminate;
            progressMax = max;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        /** Builds and shows the dialog. */
        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
