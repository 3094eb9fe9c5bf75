package unnamed;

import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

/**
 * Told which PDFView page could not be drawn, and why.
 */
public interface PdfPageErrorListener extends OnPageErrorListener {
}
