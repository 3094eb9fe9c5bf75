/*
 * Reads its look from XML attributes once, in the constructor, and draws everything in onDraw from
 * the fields; the setters only change a field and invalidate. The ring lives in a square fitted
 * inside the padding and centred along the longer side. The square is inset by half the stroke, so
 * the stroke stays inside the view. Two arcs share that rect and the one ring paint, which is
 * recoloured between them.
 */
package android.media.ViviTV.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ViviTV.R;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring showing progress out of max: the whole sweep in the normal colour, the part progress /
 * max of it in the progress colour, from the start angle clockwise. With the label shown, its
 * centre holds the label text, or the progress in percent when there is none.
 */
public class CircleProgressView extends View {

    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF ringRect = new RectF();
    public int max = 100;
    public int progress = 0;
    public int normalColor = Color.parseColor("#33ffffff");
    public int progressColor = Color.parseColor("#1ecb77");
    public float strokeWidth;
    /**
     * Degrees as Canvas.drawArc takes them: 0 is three o'clock and angles grow clockwise, so 270
     * starts at the top.
     */
    public int startAngle = 270;
    public int sweepAngle = 360;
    public boolean showLabel = false;
    public String labelText;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        // Kept at least 1 so that the divisions by max in onDraw cannot divide by zero.
        max = Math.max(1, a.getInt(R.styleable.CircleProgressView_cpvMax, max));
        // Unlike setProgress, this value is not clamped; onDraw caps only the arc at max.
        progress = a.getInt(R.styleable.CircleProgressView_cpvProgress, progress);
        normalColor = a.getColor(R.styleable.CircleProgressView_cpvNormalColor, normalColor);
        progressColor = a.getColor(R.styleable.CircleProgressView_cpvProgressColor, progressColor);
        // The default stroke is 3dp, for example 9px at density 3.
        strokeWidth = a.getDimension(R.styleable.CircleProgressView_cpvStrokeWidth, 3 * density);
        startAngle = a.getInt(R.styleable.CircleProgressView_cpvStartAngle, startAngle);
        sweepAngle = a.getInt(R.styleable.CircleProgressView_cpvSweepAngle, sweepAngle);
        showLabel = a.getBoolean(R.styleable.CircleProgressView_cpvShowLabel, showLabel);
        labelText = a.getString(R.styleable.CircleProgressView_cpvLabelText);
        labelPaint.setColor(a.getColor(R.styleable.CircleProgressView_cpvLabelTextColor, Color.WHITE));
        labelPaint.setTextSize(a.getDimension(R.styleable.CircleProgressView_cpvLabelTextSize, 12 * density));
        boolean capRound = a.getBoolean(R.styleable.CircleProgressView_cpvCapRound, true);
        // Released once all values are read; the TypedArray must not be used after this.
        a.recycle();
        ringPaint.setStyle(Paint.Style.STROKE);
        // Round caps stretch each arc end by half the stroke width.
        ringPaint.setStrokeCap(capRound ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Progress is kept within 0 and max. */
    public void setProgress(int progress) {
        // With max 100, setProgress(150) stores 100 and setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    public void setNormalColor(int color) {
        this.normalColor = color;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float half = strokeWidth / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // A square no wider than the stroke would leave no inner radius, so nothing is drawn.
        if (size <= strokeWidth) {
            return;
        }
        // Centres the square in the padded area: for a 200x100 content box the size is 100 and
        // left moves in by 50.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        // Inset by half the stroke so the stroke's outer edge meets the square's edge.
        ringRect.set(left + half, top + half, left + size - half, top + size - half);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(normalColor);
        canvas.drawArc(ringRect, startAngle, sweepAngle, false, ringPaint);
        ringPaint.setColor(progressColor);
        // Progress 25 of max 100 with a 360 degree sweep draws a 90 degree arc.
        canvas.drawArc(ringRect, startAngle, sweepAngle * (float) Math.min(progress, max) / max, false, ringPaint);
        if (showLabel) {
            // Integer division truncates the percent: progress 2 of max 3 shows 66%.
            String text = labelText != null ? labelText : (progress * 100 / max) + "%";
            // Subtracting half the sum of descent and ascent (ascent is negative) shifts the
            // baseline so the text sits vertically centred on the ring.
            float baseline = ringRect.centerY() - (labelPaint.descent() + labelPaint.ascent()) / 2f;
            canvas.drawText(text, ringRect.centerX(), baseline, labelPaint);
        }
    }
}
