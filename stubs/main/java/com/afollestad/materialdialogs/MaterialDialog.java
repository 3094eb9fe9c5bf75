// Stand-in for material-dialogs (com.afollestad.materialdialogs): a progress dialog with a title and a text.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A dialog showing a title, a text and, when asked, a spinning progress bar. The Builder is also
 * called by the library's shrunk names: i1/j1 title, z/C content, m1 title colour, F content
 * colour, U0 widget colour, t cancelable, Y0 progress, d1 show.
 */
public class MaterialDialog extends Dialog {

    public final Builder builder;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (builder.title != null) {
            TextView title = new TextView(builder.context);
            title.setText(builder.title);
            if (builder.titleColor != 0) {
                title.setTextColor(builder.titleColor);
            }
            layout.addView(title);
        }
        if (builder.content != null) {
            TextView content = new TextView(builder.context);
            content.setText(builder.content);
            if (builder.contentColor != 0) {
                content.setTextColor(builder.contentColor);
            }
            layout.addView(content);
        }
        if (builder.progress) {
            ProgressBar bar = new ProgressBar(builder.context);
            bar.setIndeterminate(builder.indeterminate);
            if (!builder.indeterminate) {
                bar.setMax(builder.progressMax);
            }
            layout.addView(bar);
        }
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setCancelable(builder.cancelable);
    }

    public static class Builder {
        public final Context context;
        public CharSequence title;
        public CharSequence content;
        public int titleColor;
        public int contentColor;
        public int widgetColor;
        public boolean cancelable = true;
        public boolean progress;
        public boolean indeterminate;
        public int progressMax;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            this.progress = true;
            this.indeterminate = indeterminate;
            this.progressMax = max;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }

        public Builder i1(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder j1(CharSequence title) {
            return title(title);
        }

        public Builder z(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder C(CharSequence content) {
            return content(content);
        }

        public Builder m1(int colorRes) {
            titleColor = context.getResources().getColor(colorRes);
            return this;
        }

        public Builder F(int colorRes) {
            contentColor = context.getResources().getColor(colorRes);
            return this;
        }

        public Builder U0(int colorRes) {
            widgetColor = context.getResources().getColor(colorRes);
            return this;
        }

        public Builder t(boolean cancelable) {
            return cancelable(cancelable);
        }

        public Builder Y0(boolean indeterminate, int max) {
            return progress(indeterminate, max);
        }

        public MaterialDialog d1() {
            return show();
        }
    }
}
