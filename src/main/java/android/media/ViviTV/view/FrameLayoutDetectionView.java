/*
 * Passes every touch on the layout to two gesture detectors and turns flings and taps into
 * ActionListener callbacks. initGestureDetectors must run before touches arrive, since
 * onTouchEvent uses both detectors without a null check. Mostly horizontal flings longer than 200
 * pixels become swipe callbacks, vertical flings are only logged, and taps come from the second
 * detector.
 */
package android.media.ViviTV.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrameLayoutDetectionView extends FrameLayout {
  public Context context;
  public static String TAG = "FrameLayoutDetection";

  public FrameLayoutDetectionView(@NonNull Context context) {
    super(context);
  }

  public FrameLayoutDetectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public FrameLayoutDetectionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public ActionListener actionListener;
  public GestureDetector flingDetector,tapDetector;

  /**
   * Each callback is skipped while no listener is set.
   */
  public interface ActionListener{
    void onDoubleTap();

    void onSingleTap();

    void onSwipeRight();

    void onSwipeLeft();
  }

  public void initGestureDetectors(Context context) {

    flingDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
      public static final float SWIPE_THRESHOLD = 200;

      @Override
      public boolean onDown(MotionEvent e) {
        return false;
      }

      @Override
      public void onShowPress(MotionEvent e) {

      }

      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        return false;
      }

      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
      }

      @Override
      public void onLongPress(MotionEvent e) {

      }

      @Override
      public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // Distances are start minus end: a finger moving from x 500 to 200 gives sx 300, above the
        // threshold, and reports onSwipeRight, while moving right by more than 200 reports
        // onSwipeLeft.
        float sx = e1.getX() - e2.getX();
        float sy = e1.getY() - e2.getY();
        // Equal distances count as vertical.
        if (Math.abs(sx) > Math.abs(sy)) {

          if (sx < -SWIPE_THRESHOLD) {
            if (actionListener != null) {
              actionListener.onSwipeLeft();
            }
          } else if (sx > SWIPE_THRESHOLD) {
            // A mostly horizontal fling of more than the threshold the other way reports
            // onSwipeRight; shorter flings report nothing.
            if (actionListener != null) {
              actionListener.onSwipeRight();
            }
          }
        } else {// 竖方向
          // sy below -200 means the finger moved down; every other vertical fling, short ones
          // included, takes the second log.
          if (sy < -SWIPE_THRESHOLD) {
            Log.i(TAG, "向下");
          } else {
            Log.i(TAG, "向上");
          }
        }


        // The fling counts as handled whatever its direction or length.
        return true;
      }
    });
    tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDoubleTap(MotionEvent e) {
        if (actionListener != null) {
          actionListener.onDoubleTap();
        }
        return super.onDoubleTapEvent(e);
      }

      @Override
      public boolean onSingleTapConfirmed(MotionEvent e) {
        // This fires only after the double-tap timeout passes with no second tap, so a double tap
        // does not also report onSingleTap.
        if (actionListener != null) {
          actionListener.onSingleTap();
        }
        return super.onSingleTapConfirmed(e);
      }
    });
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Both detectors see each event; returning true keeps the rest of the gesture coming to this
    // layout so flings and taps can be recognized.
    flingDetector.onTouchEvent(event);
    tapDetector.onTouchEvent(event);
    return true;
  }

  public void setITFrameLayoutViewAction(ActionListener actionListener) {
    // Passing null turns off all callbacks.
    this.actionListener = actionListener;
  }
}
