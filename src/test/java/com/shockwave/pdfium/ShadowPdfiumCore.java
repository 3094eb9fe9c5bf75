// Stand-in for pdfium's native part (libjniPdfium, Android-only .so files) behind the served PdfiumCore: reads the page count and page sizes, draws blank pages.
package com.shockwave.pdfium;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;

import com.shockwave.pdfium.util.Size;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A document is its pages' sizes in points, read from the PDF's page objects (their MediaBox, else
 * US Letter); a page handle is the document handle times PAGES plus the page index. Pages are drawn
 * white: the text itself is not rendered.
 */
@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {
    static final long PAGES = 100000L;
    static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])(.*?)endobj", Pattern.DOTALL);
    static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*\\]");
    static final Map<Long, List<double[]>> documents = new ConcurrentHashMap<>();
    static final AtomicLong nextDocument = new AtomicLong(1);

    /** Each page's width and height in points. */
    static List<double[]> readPages(byte[] data) {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        List<double[]> pages = new ArrayList<>();
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            Matcher box = MEDIA_BOX.matcher(page.group(1));
            if (box.find()) {
                pages.add(new double[]{Double.parseDouble(box.group(3)) - Double.parseDouble(box.group(1)),
                        Double.parseDouble(box.group(4)) - Double.parseDouble(box.group(2))});
            } else {
                pages.add(new double[]{612, 792});
            }
        }
        return pages;
    }

    static double[] page(long pagePtr) {
        return documents.get(pagePtr / PAGES).get((int) (pagePtr % PAGES));
    }

    @Implementation
    protected long nativeOpenMemDocument(byte[] data, String password) {
        if (data == null || !new String(data, 0, Math.min(5, data.length), StandardCharsets.ISO_8859_1).equals("%PDF-")) {
            throw new IllegalArgumentException("not a PDF");
        }
        long id = nextDocument.getAndIncrement();
        documents.put(id, readPages(data));
        return id;
    }

    @Implementation
    protected void nativeCloseDocument(long docPtr) {
        documents.remove(docPtr);
    }

    @Implementation
    protected int nativeGetPageCount(long docPtr) {
        return documents.get(docPtr).size();
    }

    @Implementation
    protected long nativeLoadPage(long docPtr, int pageIndex) {
        return docPtr * PAGES + pageIndex;
    }

    @Implementation
    protected Size nativeGetPageSizeByIndex(long docPtr, int pageIndex, int dpi) {
        double[] size = documents.get(docPtr).get(pageIndex);
        return new Size((int) (size[0] * dpi / 72), (int) (size[1] * dpi / 72));
    }

    @Implementation
    protected void nativeRenderPageBitmap(long pagePtr, Bitmap bitmap, int dpi, int startX, int startY,
                                          int drawSizeHor, int drawSizeVer, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    @Implementation
    protected String nativeGetDocumentMetaText(long docPtr, String tag) {
        return "";
    }

    @Implementation
    protected Long nativeGetFirstChildBookmark(long docPtr, Long bookmarkPtr) {
        return null;
    }

    @Implementation
    protected long[] nativeGetPageLinks(long pagePtr) {
        return new long[0];
    }

    /** A point of the page (points, origin bottom left) in the drawn page's pixels. */
    @Implementation
    protected Point nativePageCoordsToDevice(long pagePtr, int startX, int startY, int sizeX, int sizeY,
                                             int rotate, double pageX, double pageY) {
        double[] size = page(pagePtr);
        return new Point((int) (startX + pageX * sizeX / size[0]), (int) (startY + (size[1] - pageY) * sizeY / size[1]));
    }
}
