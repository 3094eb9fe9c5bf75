/*
 * Draws five vertical strokes whose top and bottom ends slide with a triangle wave driven by one
 * shared ValueAnimator. The first onDraw records the view size and calls scheduleAnimation, which
 * plays a 2500 ms pass from -1 to 1 and reposts itself each duration until stopAnimation sets
 * stopped. While a pass runs, onDraw invalidates itself so every frame reads the current value.
 */
package android.media.ViviTV.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class FiveLine extends View {
  public ValueAnimator animator;
  public boolean initialized = false;
  public float viewWidth = 0;
  public float viewHeight = 0;
  public float progress = 0;
  public boolean stopped = false;
  public Paint paint;
  // 存储每条线的相位偏移值
  public float[] phaseOffsets = {0.6f, 0.3f, 0, 0.3f, 0.6f}; // 5条线分别固定偏移量

  // 三角波：把输入折叠到0到1之间
  public final float triangleWave(float t) {
    // Folds any input from -2 to 2 into 0..1: -0.4 becomes 0.4, -1.2 becomes 0.8, 1.3 becomes 0.7,
    // -1 and 1 give 1, and 0 gives 0.
    if (t <= 0 && t > -1) {
      t = Math.abs(t);
    }
    if (t <= -1) {
      t += 2;
    }
    if (t > 1) {
      return -t + 2;
    }
    return t;
  }

  public final ValueAnimator createAnimator() {
    // Plays once at constant speed and starts immediately; the caller keeps the instance so it can
    // restart it.
    ValueAnimator animator = ValueAnimator.ofFloat(-1, 1);
    animator.setDuration(2500);
    animator.setInterpolator(new LinearInterpolator());
    animator.start();
    return animator;
  }
  public void setPhaseOffsets(float[] offsets) {
    // Arrays shorter than five are ignored; the caller's array is kept by reference, so its later
    // changes reach later draws, and entries past index 4 are unused.
    if (offsets.length >= 5) {
      this.phaseOffsets = offsets;
    }
  }
  public void scheduleAnimation() {
    // The first call creates the animator; later calls restart the same instance from -1.
    if (animator == null) {
      animator = createAnimator();
    } else {
      animator.start();
    }

    // Reposting after one duration restarts each pass and invalidates, resuming the draw loop that
    // pauses when a pass ends.
    if (!stopped) {
      postDelayed(new Runnable() {
        @Override
        public void run() {
          scheduleAnimation();
          invalidate();
        }
      }, animator.getDuration());
    }
  }

  public void stopAnimation() {
    // Only stops further reposts; the current pass still plays to its end.
    stopped = true;
  }

  public FiveLine(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStrokeWidth(7);
    paint.setColor(Color.parseColor("#fb600b"));
    paint.setStrokeCap(Paint.Cap.ROUND);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Size is read only on the first draw, and scheduleAnimation must run before getAnimatedValue
    // so animator is set.
    if (!initialized) {
      viewWidth = getWidth();
      viewHeight = getHeight();
      initialized = true;
      scheduleAnimation();
    }
    progress = (float) animator.getAnimatedValue();

    // Strokes sit at 1, 2.5, 4, 5.5 and 7 eighths of the width; the default offsets mirror the
    // left and right pairs.
    float interval = viewWidth / 8;
    float startX = interval * 1;
    // For the center stroke with offset 0: at progress 0 the top is 0 and the bottom is
    // viewHeight, a full line; at 0.5 both ends meet at half height; at 1 the ends swap edges.
    float height = triangleWave(progress + phaseOffsets[2]);
    float startY = height * viewHeight + 0;
    float endX = startX;
    float endY = viewHeight - triangleWave(progress) * viewHeight;
    canvas.drawLine(startX, startY, endX, endY, paint);

    startX = interval *2.5f;
    height = triangleWave(progress + phaseOffsets[1]);
    startY = height * viewHeight + 0;
    endX = startX;
    // Bottom ends use fixed offsets, so setPhaseOffsets moves only the top ends.
    endY = viewHeight - triangleWave(progress + 0.3f) * viewHeight;
    canvas.drawLine(startX, startY, endX, endY, paint);

    startX = interval *4;
    height = triangleWave(progress + phaseOffsets[0]);
    startY = height * viewHeight + 0;
    endX = startX;
    endY = viewHeight - triangleWave(progress + 0.6f) * viewHeight;
    canvas.drawLine(startX, startY, endX, endY, paint);

    startX = interval *5.5f;
    height = triangleWave(progress + phaseOffsets[3]);
    startY = height * viewHeight + 0;
    endX = startX;
    endY = viewHeight - triangleWave(progress + 0.3f) * viewHeight;
    canvas.drawLine(startX, startY, endX, endY, paint);

    startX = interval *7;
    height = triangleWave(progress + phaseOffsets[4]);
    startY = height * viewHeight + 0;
    endX = startX;
    endY = viewHeight - triangleWave(progress + 0.6f) * viewHeight;
    canvas.drawLine(startX, startY, endX, endY, paint);
    // Once a pass ends, drawing pauses until the posted runnable restarts it.
    if (animator.isRunning()) {
      invalidate();
    }
  }
}
