// Stand-in for com.sunfusheng.marqueeview.MarqueeView (MarqueeView, not served): shows its texts one after another, sliding each up.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * One single-line text per item, the next one every three seconds, after the last the first again.
 * getPosition is the index of the text shown, -1 while there is none.
 */
public class MarqueeView extends ViewFlipper {

    public static final int INTERVAL_MS = 3000;
    public static final int ANIM_DURATION_MS = 500;

    private final List<CharSequence> texts = new ArrayList<>();

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float from, float to) {
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        anim.setDuration(ANIM_DURATION_MS);
        return anim;
    }

    /** Replaces the texts and starts from the first; fewer than two texts do not flip. */
    public <T extends CharSequence> void startWithList(List<T> list) {
        stopFlipping();
        removeAllViews();
        texts.clear();
        if (list != null) {
            texts.addAll(list);
        }
        for (CharSequence text : texts) {
            TextView view = new TextView(getContext());
            view.setText(text);
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER_VERTICAL);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (texts.size() > 1) {
            startFlipping();
        }
    }

    public int getPosition() {
        return getChildCount() == 0 ? -1 : getDisplayedChild();
    }
}
