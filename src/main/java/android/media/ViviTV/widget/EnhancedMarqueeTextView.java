/*
 * A TextView that draws its own text along a straight horizontal path and redraws itself about 24
 * times a second to scroll it right to left. On the first draw after a text or text-size change,
 * onDraw measures the text, moves the offset to the right edge and rebuilds the path. Each later
 * frame lowers scrollOffset by scrollSpeed and puts it back at the right edge once it reaches
 * scrollResetPoint. Text scrolls only when it is wider than the view or notLineRoll is set;
 * otherwise it is drawn left-aligned. Speed is scaled from the screen width.
 */
package android.media.ViviTV.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class EnhancedMarqueeTextView extends TextView {

    /**
     * Integer division, so each frame lasts 41 ms, not 41.67.
     */
    public static final int FRAME_DELAY_MS = 1000/24;
    /**
     * Static, so every instance shares it, and the most recent initSpeed call from any instance
     * sets it for all of them.
     */
    public static float baseSpeed;
    public float scrollOffset = 0.0f;
    public int textWidth = 0;
    // reset scroll position when it reaches this point
    public int scrollResetPoint = 0;
    // whether the parameters have been initialized
    public boolean initialized = false;
    // scroll speed in pixels per frame
    public float scrollSpeed = 0.0f;
    public int textHeight = 0;
    public float textBaseline = 0f;
    public Path textPath;
    /**
     * The offset only advances when at least one frame interval has passed since this time, so
     * extra draws in between do not speed up the scroll.
     */
    public long lastFrameTime = 0;
    public Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public Rect textBounds;
    /**
     * Distance between the bottom and the descent of the font metrics.
     */
    public int bottomOffset = 0;

    /**
     * Whether the text scrolls even when it fits inside the view.
     */
    public boolean notLineRoll = false;

    public EnhancedMarqueeTextView(Context context) {
        super(context);
        initSpeed();
    }

    public EnhancedMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSpeed();
    }

    public EnhancedMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSpeed();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!initialized) {
            resetScroll();
            initialized = true;
        }

        // Returning here skips postInvalidateDelayed, so the redraw loop stops while the text is
        // empty.
        if (getText().length() == 0) return;

        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - lastFrameTime;

        if(getText().length()>0 && notLineRoll){

            float newOffset = scrollOffset;

            if (elapsedTime >= FRAME_DELAY_MS){
                newOffset -= scrollSpeed;
            }

            // The test uses the offset from before this frame's step, so the text can move one
            // step past the reset point before it jumps back.
            if (scrollOffset <= scrollResetPoint)
                resetScrollOffset();
            else
                scrollOffset = newOffset;

        }else if(getText().length() > 0 && textWidth>getMeasuredWidth()){

            float newOffset = scrollOffset;

            if (elapsedTime >= FRAME_DELAY_MS){
                newOffset -= scrollSpeed;
            }

            if (scrollOffset <= scrollResetPoint)
                resetScrollOffset();
            else
                scrollOffset = newOffset;

        }else{

            /**
             * Text fits inside the view, so it does not scroll.
             */

            scrollOffset = textWidth;

        }

        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        // The negative vertical offset lifts the text above the path, which runs along the bottom
        // of the view, by the computed baseline distance.
        canvas.drawTextOnPath(getText().toString(), textPath, scrollOffset, -textBaseline, paint);

        postInvalidateDelayed(FRAME_DELAY_MS);

        if (elapsedTime >= FRAME_DELAY_MS)
            lastFrameTime = currentTime;
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
        updateFontMetrics();
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        super.setTypeface(tf, style);
        updateFontMetrics();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        buildPath();

        // Shift the scroll offset by the change in width
        scrollOffset += (w - oldw);

        computeBaseline();
    }

    @Override
    public void onTextChanged (CharSequence text, int start,
                                  int lengthBefore, int lengthAfter){
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        initialized = false;
    }

    /**
     * Called when the visibility of the view or an ancestor of the view is changed.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility){
        super.onVisibilityChanged(changedView, visibility);
        if(View.INVISIBLE == visibility || View.GONE == visibility)
            resetScrollOffset();
    }

    public void setNotLineRoll(boolean notLineRoll) {
        this.notLineRoll = notLineRoll;
    }

    /**
     * Multiplies the shared baseSpeed; for example, a factor of 2 doubles it, and 0 stops the
     * scroll.
     */
    public void setSpeed(float flag){

        scrollSpeed = baseSpeed*flag;

    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        initialized = false;
    }

    public final void buildPath(){
        if (textPath == null)
            textPath = new Path();
        else
            textPath.reset();

        // Path extends past both edges of the view by the text width
        textPath.moveTo(-(textWidth), getMeasuredHeight());
        textPath.lineTo(getMeasuredWidth()+textWidth, getMeasuredHeight());
    }

    public final void resetScroll(){
        measureText();
        resetScrollOffset();
        buildPath();
    }

    public final void initSpeed(){
        // On a 1920 px wide screen, this is 2.4, giving baseSpeed = 2.4 * 40 / 41 ≈ 2.34 px per
        // frame.
        float densityFactor = ((float)getContext().getResources().getDisplayMetrics().widthPixels / 1.0f) / 800.0f;

        baseSpeed = densityFactor * 40.0f / (float) FRAME_DELAY_MS;
        // Replaces any multiplier set earlier through setSpeed.
        scrollSpeed = baseSpeed;
    }

    public final void updateFontMetrics() {
        if (getPaint() == null) return;

        if (fontMetrics == null)
            fontMetrics = new Paint.FontMetricsInt();

        getPaint().getFontMetricsInt(fontMetrics);

        bottomOffset = fontMetrics.bottom - fontMetrics.descent;
    }

    public final void reinitSpeed(){
        initSpeed();
    }

    public final void measureText(){
        Paint paint = getPaint();
        String text = getText().toString();


        if(textBounds == null)
            textBounds = new Rect();

        if (TextUtils.isEmpty(text)) {
            textWidth = 0;
            textHeight = 0;
            textBaseline = 0;
        } else {
            paint.getTextBounds(text, 0, text.length(), textBounds);
            textWidth = textBounds.width();
            textHeight = textBounds.height();
            computeBaseline();
        }

        // Zero is the offset at which the text has fully left the view on the left.
        scrollResetPoint = 0;
    }

    public final void computeBaseline(){
        // The text is centred in the padded area and measured up from the bottom; for example,
        // height 60, padding 10 and 10, textHeight 20 gives (60-20-20)/2+10 = 20.
        textBaseline =  (float)(getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - textHeight) * 1.0f/ 2.0f   + getPaddingBottom();
    }

    public final void resetScrollOffset(){
        scrollOffset =  getMeasuredWidth()+textWidth;
    }
}
