// Stand-in for com.afollestad.materialdialogs.MaterialDialog (material-dialogs, built on the support library): a title, a text or a progress bar, and up to two buttons; the Builder under the shrunk names the code calls.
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
        titleView.setText(builder.b);
        if (builder.C0) {
            titleView.setTextColor(builder.i);
        }
        titleView.setVisibility(TextUtils.isEmpty(builder.b) ? View.GONE : View.VISIBLE);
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
        if (v == positiveButton && builder.A != null) {
            builder.A.onClick(this, DialogAction.POSITIVE);
        } else if (v == negativeButton && builder.B != null) {
            builder.B.onClick(this, DialogAction.NEGATIVE);
        }
        dismiss();
    }

    /** Collects the dialog's texts, colours and callbacks. */
    public static class Builder {
        public final Context context;
        /** The title. */
        public CharSequence b;
        /** The title's colour, used when C0 is set. */
        public int i;
        public boolean C0;
        /** The positive and the negative button's callbacks. */
        public SingleButtonCallback A;
        public SingleButtonCallback B;
        public CharSequence content;
        public int contentColor;
        public CharSequence positiveText;
        public int positiveColor;
        public boolean positiveFocus;
        public CharSequence negativeText;
        public int negativeColor;
        public int backgroundColor;
        /** The theme (light or dark). */
        public Theme K;
        public DialogInterface.OnCancelListener cancelListener;
        public boolean cancelable = true;
        public boolean indeterminate;
        /** -1: no progress bar. */
        public int progressMax = -1;

        public Builder(Context context) {
            this.context = context;
        }

        /** Title from a resource. */
        public Builder i1(int titleRes) {
            b = context.getText(titleRes);
            return this;
        }

        /** Content. */
        public Builder C(CharSequence text) {
            content = text;
            return this;
        }

        /** Content from a resource. */
        public Builder z(int textRes) {
            return C(context.getText(textRes));
        }

        /** Content colour. */
        public Builder D(int color) {
            contentColor = color;
            return this;
        }

        /** Positive button text from a resource. */
        public Builder W0(int textRes) {
            positiveText = context.getText(textRes);
            return this;
        }

        /** Positive button colour. */
        public Builder R0(int color) {
            positiveColor = color;
            return this;
        }

        /** Whether the positive button takes the focus. */
        public Builder V0(boolean focus) {
            positiveFocus = focus;
            return this;
        }

        /** Negative button text from a resource. */
        public Builder E0(int textRes) {
            negativeText = context.getText(textRes);
            return this;
        }

        /** Negative button colour. */
        public Builder z0(int color) {
            negativeColor = color;
            return this;
        }

        /** Background colour. */
        public Builder f(int color) {
            backgroundColor = color;
            return this;
        }

        /** Positive button callback. */
        public Builder Q0(SingleButtonCallback callback) {
            A = callback;
            return this;
        }

        /** Cancel listener. */
        public Builder s(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        /** Cancelable. */
        public Builder t(boolean value) {
            cancelable = value;
            return this;
        }

        /** A progress bar: indeterminate, or up to max. */
        public Builder Y0(boolean indeterminate, int max) {
            this.indeterminate = indeterminate;
            progressMax = max;
            return this;
        }

        /** Builds the dialog. */
        public MaterialDialog m() {
            return new MaterialDialog(this);
        }

        /** Builds and shows the dialog. */
        public MaterialDialog d1() {
            MaterialDialog dialog = m();
            dialog.show();
            return dialog;
        }

        // live (part 07-live): the names the live screens call

        /** Content from a resource; the flag (HTML) is not read. */
        public Builder content(int textRes, boolean html) {
            content = context.getText(textRes);
            return this;
        }

        /** A progress bar: indeterminate, or up to max. */
        public Builder progress(boolean indeterminate, int max) {
            return Y0(indeterminate, max);
        }

        /** Builds the dialog. */
        public MaterialDialog build() {
            return m();
        }

        // vod (part 05-vod): the names the request task's dialogs call

        /** Title. */
        public Builder j1(CharSequence title) {
            b = title;
            return this;
        }

        /** Title colour from a resource. */
        public Builder m1(int colorRes) {
            i = context.getResources().getColor(colorRes);
            C0 = true;
            return this;
        }

        /** Content colour from a resource. */
        public Builder F(int colorRes) {
            return D(context.getResources().getColor(colorRes));
        }

        /** Button colour from a resource. */
        public Builder U0(int colorRes) {
            return R0(context.getResources().getColor(colorRes));
        }
    }
}
