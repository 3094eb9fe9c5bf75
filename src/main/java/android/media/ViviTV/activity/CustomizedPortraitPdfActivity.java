/*
 * Downloads a PDF named by an AdInfo and displays it in a PDFView that can be paged with the
 * D-pad. start checks the AdInfo and passes it in the intent. onCreate then calls loadResult,
 * which sets the header and back button and calls startDownload. startDownload shows a
 * LoadingDialog and asks DownloadManager for the file. The download callbacks post to the root
 * view, so UI work runs on the main thread, and they either show an error toast or pass the bytes
 * or file to displayPdf. The listener fields track the current page, update the header and dismiss
 * the dialog once the document loads. DownloadTask reuses them through the static accessors.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityCustomizedDetailsPdfBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.shockwave.pdfium.PdfDocument;

import java.util.List;

import unnamed.AdInfo;
import unnamed.AppUtils;
import unnamed.DownloadCallback;
import unnamed.DownloadManager;
import unnamed.DownloadRequest;
import unnamed.DownloadResponse;
import unnamed.LoadingDialog;
import unnamed.PdfPageChangeListener;
import unnamed.PdfPageErrorListener;
import unnamed.SelectionListener;

public class CustomizedPortraitPdfActivity extends BaseActivity {

    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_PAGE_ID = "pageId";

    public ActivityCustomizedDetailsPdfBinding binding;

    /**
     * Zero-based index of the page shown. It is updated by the page-change listener, used as the
     * default page when a document loads, and used as the base for D-pad jumps.
     */
    public int currentPage = 0;
    public String title;
    /**
     * Created in startDownload. The load listener dereferences it without a null check, so a
     * document must not finish loading before startDownload has run.
     */
    public LoadingDialog progressDialog;
    /**
     * Id returned by DownloadManager.download, used in onDestroy to cancel the download.
     */
    public String downloadTask;

    /**
     * Page render errors are only logged, and the rest of the document keeps displaying.
     */
    public PdfPageErrorListener pageErrorListener = new PdfPageErrorListener() {
        @Override
        public void onPageError(int page, Throwable t) {
            Log.e("TAG", "Cannot load page " + page);
        }
    };

    public PdfPageChangeListener pageChangeListener = new PdfPageChangeListener() {
        @Override
        public void onPageChanged(int page, int pageCount) {
            currentPage = page;
            // The header shows the title and a one-based page count. For example, page 0 of a
            // 12-page document titled "Menu" shows "Menu 1 / 12".
            binding.tvName.setText(String.format("%s %s / %s", title, page + 1, pageCount));
        }
    };

    /**
     * Despite its name, this listener is wired as the PDF onLoad callback in displayPdf and
     * DownloadTask. It hides the loading dialog and then walks the table of contents from the top
     * level with marker "-".
     */
    public SelectionListener renderErrorListener = new SelectionListener() {
        @Override
        public void onSelected(int page) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            addBookmarks(binding.pdfView.getTableOfContents(), "-");
        }
    };

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Static accessors used by DownloadTask to reach the binding and dialog.
     */
    public static ActivityCustomizedDetailsPdfBinding getBinding(CustomizedPortraitPdfActivity activity) {
        return activity.binding;
    }

    public static LoadingDialog getProgressDialog(CustomizedPortraitPdfActivity activity) {
        return activity.progressDialog;
    }

    private void loadResult() {
        AdInfo info = (AdInfo) getIntent().getSerializableExtra(EXTRA_RESULT);
        AdInfo.AdDetail detail = info.getDetail();
        if (detail == null)
            return;
        DownloadRequest request = new DownloadRequest();
        request.id = "";
        request.url = detail.url;
        request.name = detail.name;
        // The ad's click URL serves as the title, so it appears in the header both before and
        // after each page change.
        title = info.getClickUrl();

        binding.tvName.setText(info.getClickUrl());
        binding.btnBack.setOnClickListener(backClickListener);
        // Only detail.url is downloaded, even though start also accepts an ad that has only an
        // image.
        startDownload(detail.url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomizedDetailsPdfBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.rootView);
        loadResult();
    }

    /**
     * Returns without launching when context is null, pageId is empty, or the ad detail has
     * neither an image nor a URL.
     */
    public static void start(Context context, String pageId, Object object) {
        if (context == null || TextUtils.isEmpty(pageId))
            return;
        AdInfo info = (AdInfo) object;
        if (TextUtils.isEmpty(info.getDetail().image) && TextUtils.isEmpty(info.getDetail().url))
            return;

        Intent intent = new Intent();
        intent.setClass(context, CustomizedPortraitPdfActivity.class);
        intent.putExtra(EXTRA_PAGE_ID, pageId == null ? "" : pageId);
        intent.putExtra(EXTRA_RESULT, info);
        context.startActivity(intent);
    }

    public final void startDownload(String url) {
        // Each call creates a new dialog and replaces the field, so onDestroy and the load
        // listener only act on the latest one.
        progressDialog = new LoadingDialog(this);
        progressDialog.setMessage(R.string.loading);
        progressDialog.show();
        download(url, progressDialog);
    }

    public final void download(String url, final LoadingDialog dialog) {

        downloadTask = DownloadManager.download(url, new DownloadCallback() {
            @Override
            public void onSuccess(DownloadResponse response) {
                // Callback work is posted to the root view so the dialog, toasts and PDFView are
                // touched on the UI thread.
                binding.rootView.post(() -> {
                    // The dialog is cancelled before the data is checked, so it closes on every
                    // success callback, including ones that end in an error toast.
                    dialog.cancel();
                    DownloadResponse.DownloadData data = response.getData();
                    // A missing payload or one not marked successful is treated the same as a
                    // failed download.
                    if (data == null || !data.success) {
                        AppUtils.showErrorToastWithText(CustomizedPortraitPdfActivity.this, R.string.download_failed);
                    } else {
                        // A successful payload still needs either in-memory bytes or a file to
                        // display.
                        if (data.bytes == null && data.file == null) {
                            AppUtils.showErrorToastWithText(CustomizedPortraitPdfActivity.this, R.string.download_failed);
                        } else
                            displayPdf(data);
                    }
                });
            }

            @Override
            public void onFailure(DownloadResponse response) {
                binding.rootView.post(() -> {
                    AppUtils.showErrorToastWithText(CustomizedPortraitPdfActivity.this, R.string.download_failed);
                    dialog.cancel();
                });
            }
        });
    }

    /**
     * Walks the bookmark tree depth first and adds one dash to position for each level down. For
     * example, top-level entries use "-", their children "--" and grandchildren "---". Only
     * bookmarks that have children are descended into.
     */
    public void addBookmarks(List<PdfDocument.Bookmark> bookmarks, String position) {
        for (PdfDocument.Bookmark bookmark : bookmarks) {
            if (bookmark.hasChildren()) {
                addBookmarks(bookmark.getChildren(), position + "-");
            }
        }
    }

    public final void displayPdf(DownloadResponse.DownloadData data) {
        if (data == null)
            return;
        PDFView.Configurator configurator = null;
        // In-memory bytes take precedence over the file when both are present.
        if (data.bytes != null)
            configurator = binding.pdfView.fromBytes(data.bytes);
        else if (data.file != null)
            configurator = binding.pdfView.fromFile(data.file);

        if (configurator != null)
            configurator.defaultPage(currentPage)
                    .onPageChange(pageChangeListener)
                    .enableAnnotationRendering(true)
                    .spacing(10)
                    .onPageError(pageErrorListener)
                    .onLoad(renderErrorListener::onSelected)
                    .load();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled here; other events go to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                // Right or down requests the next page without checking it against the page count.
                binding.pdfView.jumpTo(currentPage + 1);
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                // Left or up moves back only from page 1 or later, so page 0 stays put. The key is
                // still consumed.
                if (currentPage >= 1)
                    binding.pdfView.jumpTo(currentPage - 1);
                return true;
            }
            // Back finishes the activity directly instead of taking the default back handling.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending download by the id stored when it started.
        DownloadManager.cancel(downloadTask);
        // The dialog may be null if startDownload never ran.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
