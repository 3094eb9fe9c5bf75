/*
 * Opens a PDF for CustomizedDetailsPdfFragment straight from a URL. run() issues a GET with
 * 10-second connect and read timeouts and, on HTTP 200, streams the response into the fragment's
 * PDFView with the same listeners and settings that renderPdf uses. Any other status only
 * disconnects, and an exception disconnects and closes the fragment's loading dialog. run() does
 * blocking network I/O, so it must not run on the Android main thread.
 */
package android.media.ViviTV.fragmens;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfUrlLoader implements Runnable {
    private final String url;
    private final CustomizedDetailsPdfFragment fragment;

    public PdfUrlLoader(CustomizedDetailsPdfFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            URL urlInstance = new URL(url);
            connection = (HttpURLConnection) urlInstance.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.connect();
            int responseCode = connection.getResponseCode();
            // Only 200 is accepted; any other code, including other 2xx codes, only disconnects.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                fragment.binding.pdfView
                        .fromStream(inputStream)
                        .defaultPage(fragment.currentPage)
                        .onPageChange(fragment.pageChangeListener)
                        .enableAnnotationRendering(true)
                        .onPageScroll(fragment.pageScrollListener::onValueChanged)
                        .spacing(10)
                        .onPageError(fragment.loadErrorListener)
                        .onLoad(fragment.loadCompleteListener::onSelected)
                        .load();
            } else {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (connection != null) {
                connection.disconnect();
            }
            // Expects the fragment's loadingDialog to have been created already by downloadPdf.
            if (fragment.loadingDialog.isShowing()) {
                fragment.loadingDialog.dismiss();
            }
        }
    }
}
