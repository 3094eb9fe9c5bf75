/*
 * Ties a TxtReaderView, a PlaybackSession and a Scroller together and forwards bitmap, size and
 * text-scale queries to the view. The page animation is created lazily as a SelectionHighlighter
 * on first read unless one was set earlier. lineHeight starts at 400, but the constructor replaces
 * it with RenderOptions.getLineHeight for the session's context, so the constructor needs a config
 * whose context is usable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.widget.Scroller;

import com.bifan.txtreaderlib.main.TxtReaderView;

public class TxtPageManager {

    public SelectionRenderer pageAnimation;
    public TxtReaderView readerView;
    public int lineHeight = 400;
    public Scroller scroller;
    public PlaybackSession config;
    public Path clipPath = new Path();

    public TxtPageManager(TxtReaderView readerView, PlaybackSession config, Scroller scroller) {
        this.readerView = readerView;
        this.config = config;
        this.scroller = scroller;
        lineHeight = RenderOptions.getLineHeight(config.context);
    }

    public Bitmap getReaderBitmap() {
        return readerView.getCurrentPageBitmap();
    }

    public int getReaderHeight() {
        return readerView.getHeight();
    }

    public float getReaderScale() {
        return readerView.getTextScale();
    }

    public SelectionRenderer getPageAnimation() {
        if (pageAnimation == null) {
            pageAnimation = new SelectionHighlighter();
        }
        return pageAnimation;
    }

    public void setPageAnimation(SelectionRenderer pageAnimation) {
        this.pageAnimation = pageAnimation;
    }

    /**
     * Backed by the view's next-page bitmap, while getReaderBitmap returns the current page.
     */
    public Bitmap getReaderCacheBitmap() {
        return readerView.getNextPageBitmap();
    }

    public int getReaderWidth() {
        return readerView.getWidth();
    }

}
