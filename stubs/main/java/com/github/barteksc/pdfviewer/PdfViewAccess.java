// Not a stand-in: opens two package-private members of the served PDFView (android-pdf-viewer) to the app's own scroll animator (unnamed.PdfScrollAnimator).
package com.github.barteksc.pdfviewer;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

public final class PdfViewAccess {

    public static ScrollHandle getScrollHandle(PDFView pdfView) {
        return pdfView.getScrollHandle();
    }

    public static void loadPageByOffset(PDFView pdfView) {
        pdfView.loadPageByOffset();
    }
}
