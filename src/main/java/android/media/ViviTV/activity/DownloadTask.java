/*
 * Runnable that fetches a PDF over HTTP GET and shows it in a CustomizedPortraitPdfActivity. It
 * streams the response body into the activity's PDFView on the UI thread, using the activity's
 * current page and listeners with the same settings as displayPdf. A non-200 response just closes
 * the connection, and an I/O error closes it and hides the activity's progress dialog.
 */
package android.media.ViviTV.activity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask implements Runnable {
    /**
     * The activity whose PDFView, listeners and dialog this task drives.
     */
    private final CustomizedPortraitPdfActivity activity;

    private final String url;

    public DownloadTask(CustomizedPortraitPdfActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        URL imgUrl = null;
        HttpURLConnection conn = null;
        try {
            imgUrl = new URL(url);
            conn = (HttpURLConnection) imgUrl.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // Connect and read each time out after 10000 ms, which is 10 seconds.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.connect();
            // Only HTTP 200 is displayed. Any other status disconnects without a message and
            // leaves the dialog as it is.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // The stream stays open and the connection stays connected, because PDFView reads
                // from the stream after this method returns.
                InputStream is = conn.getInputStream();
                // PDFView is a view, so the load is posted with runOnUiThread.
                activity.runOnUiThread(() -> CustomizedPortraitPdfActivity.getBinding(activity).pdfView.fromStream(is)
                        .defaultPage(activity.currentPage)
                        .onPageChange(activity.pageChangeListener)
                        .enableAnnotationRendering(true)
                        .spacing(10)
                        .onPageError(activity.pageErrorListener)
                        .onLoad(activity.renderErrorListener::onSelected)
                        .load());
            } else {
                conn.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // conn is still null if the URL could not be built.
            if (conn != null) {
                conn.disconnect();
            }
            // The dialog is dismissed from the thread running this task, not posted to the UI
            // thread.
            if (CustomizedPortraitPdfActivity.getProgressDialog(activity).isShowing()) {
                activity.progressDialog.dismiss();
            }
        }
    }
}
