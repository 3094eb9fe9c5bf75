package unnamed;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

/**
 * Told the page now shown (from 0) and the page count of a PDFView.
 */
public interface PdfPageChangeListener extends OnPageChangeListener {
}
