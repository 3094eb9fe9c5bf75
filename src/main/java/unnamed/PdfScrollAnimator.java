/*
 * Drives PDFView scrolling and zooming from two sources. Flings run on an OverScroller whose
 * positions reach the view only when computeScroll is called, so the owner must keep calling it
 * during a fling. Offset and zoom animations run on one ValueAnimator, with inner listeners moving
 * or zooming the view on each frame. The flinging and animating flags feed isBusy, and every new
 * fling or animation first calls stopAnimation, so at most one motion runs at a time.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.PdfViewAccess;

public class PdfScrollAnimator {
    public PDFView pdfView;
    /**
     * Set by fling; cleared by computeScroll after the scroller stops, or by forceFinish.
     */
    public boolean flinging = false;
    /**
     * Holds the current offset or zoom animation, or null after stopAnimation.
     */
    public ValueAnimator animator;
    public OverScroller scroller;
    /**
     * Set by animateTo and cleared by the X and Y listeners on end or cancel; animateXY neither
     * sets nor clears it.
     */
    public boolean animating = false;


    public PdfScrollAnimator(PDFView pdfView) {
        this.pdfView = pdfView;
        scroller = new OverScroller(pdfView.getContext());
    }

    public static PDFView getPdfView(PdfScrollAnimator scrollAnimator) {
        return scrollAnimator.pdfView;
    }

    public static boolean setAnimating(PdfScrollAnimator scrollAnimator, boolean animating) {
        scrollAnimator.animating = animating;
        return animating;
    }

    public static void notifyScrollFinished(PdfScrollAnimator scrollAnimator) {
        scrollAnimator.onScrollFinished();
    }

    public void computeScroll() {
        // computeScrollOffset returns true while the fling is still moving, and each such call
        // pushes the new position to the view.
        if (scroller.computeScrollOffset()) {
            pdfView.moveTo(scroller.getCurrX(), scroller.getCurrY());
            PdfViewAccess.loadPageByOffset(pdfView);
        } else if (flinging) {
            flinging = false;
            pdfView.loadPages();
            onScrollFinished();
            pdfView.performPageSnap();
        }
    }

    /**
     * Does nothing when the view has no scroll handle.
     */
    public final void onScrollFinished() {
        if (PdfViewAccess.getScrollHandle(pdfView) != null) {
            PdfViewAccess.getScrollHandle(pdfView).hideDelayed();
        }
    }


    public boolean isBusy() {
        return flinging || animating;
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        stopAnimation();
        flinging = true;
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    /**
     * centerX is the target offset on the swipe axis: a Y offset when swiping vertically,
     * otherwise an X offset.
     */
    public void animateTo(float centerX) {
        if (pdfView.isSwipeVertical()) {
            animateY(pdfView.getCurrentYOffset(), centerX);
        } else {
            animateX(pdfView.getCurrentXOffset(), centerX);
        }
        // Set after the animation starts, because the animateX or animateY call cancels the
        // previous animator first, and that animator's cancel callback resets the flag to false.
        animating = true;
    }

    public void animateX(float from, float to) {
        // Cancels any running animator and fling first, so two motions never move the view at
        // once.
        stopAnimation();
        animator = ValueAnimator.ofFloat(from, to);
        XAnimationListener animationListener = new XAnimationListener();
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animationListener);
        animator.addListener(animationListener);
        // Each offset or zoom animation lasts 400 ms and slows down toward its end.
        animator.setDuration(400);
        animator.start();
    }

    public void animateY(float from, float to) {
        stopAnimation();
        animator = ValueAnimator.ofFloat(from, to);
        YAnimationListener animationListener = new YAnimationListener();
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animationListener);
        animator.addListener(animationListener);
        animator.setDuration(400);
        animator.start();
    }

    /**
     * x and y are the zoom pivot; only the zoom level is animated, from fromZoom to toZoom.
     */
    public void animateXY(float x, float y, float fromZoom, float toZoom) {
        stopAnimation();
        animator = ValueAnimator.ofFloat(fromZoom, toZoom);
        animator.setInterpolator(new DecelerateInterpolator());
        ZoomAnimationListener zoomAnimationListener = new ZoomAnimationListener(x, y);
        animator.addUpdateListener(zoomAnimationListener);
        animator.addListener(zoomAnimationListener);
        animator.setDuration(400);
        animator.start();
    }


    /**
     * Passes the animated zoom value to the view together with a fixed pivot point.
     */
    public class ZoomAnimationListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
        public final float centerX;
        public final float centerY;

        public ZoomAnimationListener(float centerX, float centerY) {
            this.centerX = centerX;
            this.centerY = centerY;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The cast is safe because the animator was built with ofFloat.
            float scale = (float) animation.getAnimatedValue();
            pdfView.zoomCenteredTo(scale, new PointF(centerX, centerY));
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        /**
         * Unlike cancellation, a normal end also calls pdfView.performPageSnap().
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            pdfView.loadPages();
            pdfView.performPageSnap();
            onScrollFinished();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            pdfView.loadPages();
            onScrollFinished();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    public class YAnimationListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float offsetY = (float) animation.getAnimatedValue();
            // Only the Y offset animates; the current X offset is read again on each frame.
            pdfView.moveTo(pdfView.getCurrentXOffset(), offsetY);
            PdfViewAccess.loadPageByOffset(pdfView);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            pdfView.loadPages();
            PdfScrollAnimator.this.animating = false;
            onScrollFinished();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            pdfView.loadPages();
            PdfScrollAnimator.this.animating = false;
            onScrollFinished();
        }
    }

    public class XAnimationListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float offsetX = (float) animation.getAnimatedValue();
            // Only the X offset animates; the current Y offset is read again on each frame.
            pdfView.moveTo(offsetX, pdfView.getCurrentYOffset());
            PdfViewAccess.loadPageByOffset(pdfView);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            pdfView.loadPages();
            PdfScrollAnimator.this.animating = false;
            onScrollFinished();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            pdfView.loadPages();
            PdfScrollAnimator.this.animating = false;
            onScrollFinished();
        }
    }

    /**
     * Cancelling runs the old listener's cancel callback, which loads pages and hides the scroll
     * handle. Clearing the field stops a later call from cancelling it again.
     */
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        forceFinish();
    }

    /**
     * Clearing flinging first stops computeScroll from running its end-of-fling steps after a
     * forced stop.
     */
    public void forceFinish() {
        flinging = false;
        scroller.forceFinished(true);
    }
}
