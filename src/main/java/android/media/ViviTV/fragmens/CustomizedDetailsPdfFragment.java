/*
 * Shows one AdInfo detail item as a PDF that the D-pad scrolls. onCreateView binds the item, shows
 * a loading dialog and downloads the file through DownloadManager; the callback returns to the
 * main thread and hands the bytes or file to PDFView. Once the document loads,
 * loadCompleteListener closes the dialog and derives scaleStep, the offset each key press moves.
 * The page-change and page-scroll listeners keep currentPage, pageOffset and the header text in
 * step with the view. The host activity must be CustomizedThreePageActivity, which forwards key
 * events here, and onDestroy cancels the download.
 */
package android.media.ViviTV.fragmens;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.CustomizedThreePageActivity;
import android.media.ViviTV.databinding.FragmentCustomizedDetailsPdfWebBinding;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.shockwave.pdfium.PdfDocument;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.AdInfo;
import unnamed.AppUtils;
import unnamed.DownloadCallback;
import unnamed.DownloadManager;
import unnamed.DownloadRequest;
import unnamed.DownloadResponse;
import unnamed.FloatValueListener;
import unnamed.LoadingDialog;
import unnamed.PdfPageChangeListener;
import unnamed.PdfPageErrorListener;
import unnamed.SelectionListener;

public class CustomizedDetailsPdfFragment extends Fragment implements CustomizedThreePageActivity.KeyEventListener {

    public FragmentCustomizedDetailsPdfWebBinding binding;
    public AdInfo detail;
    public AdInfo.AdDetail detailItem;
    public String title;
    /**
     * Zero-based page last reported by the view; renderPdf opens the document at this page.
     */
    public int currentPage = 0;
    /**
     * Scroll position reported by the page-scroll listener. It starts equal to scaleStep, since
     * static fields are set before any instance exists.
     */
    public float pageOffset = (float) scaleStep;
    /**
     * Offset added or removed per key press. It is static, so every instance shares it and a load
     * in one instance changes it for all.
     */
    public static double scaleStep = 0.00306;
    /**
     * View width, as reported by getWidth, that chooses between the two step formulas in
     * loadCompleteListener.
     */
    public static float pageWidthThreshold = 600.0f;
    /**
     * Handle returned by DownloadManager.download and passed to cancel in onDestroy.
     */
    public String downloadTask;
    public String backgroundUrl = "";
    public LoadingDialog loadingDialog;
    public PdfPageErrorListener loadErrorListener = new PdfPageErrorListener() {

        @Override
        public void onPageError(int page, Throwable t) {
            Log.e("TAG", "Cannot load page " + page);
        }
    };
    public PdfPageChangeListener pageChangeListener = new PdfPageChangeListener() {
        @Override
        public void onPageChanged(int page, int pageCount) {
            currentPage = page;
            // Pages are zero-based, so page 0 of 12 shows as "title 1 / 12".
            binding.tvName.setText(String.format("%s %s / %s", title, page + 1, pageCount));
        }
    };
    public SelectionListener loadCompleteListener = new SelectionListener() {
        @Override
        public void onSelected(int nbPages) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            appendOutline(binding.pdfView.getTableOfContents(), "-");
            // Derive the key scroll step from the page count or the view width
            float width = binding.pdfView.getWidth();
            // In a wide view the step scales inversely with the page count: 46 pages give 0.00316
            // / (46 / 92) = 0.00632. In a narrow view the current step is divided by (1200 -
            // width) / width: width 400 with step 0.00306 gives 0.00306 / 2 = 0.00153. The narrow
            // branch starts from whatever value scaleStep already holds.
            if (width > pageWidthThreshold) {
                scaleStep = (0.00316 / (nbPages * 1.0f / 92));
            } else {
                scaleStep = scaleStep / ((pageWidthThreshold - width + pageWidthThreshold) / width);
            }
            // Resets the position to one step, matching the starting value.
            pageOffset = (float) scaleStep;
        }
    };
    public FloatValueListener pageScrollListener = new FloatValueListener() {
        @Override
        public void onValueChanged(int v, float positionOffset) {
            // Keeps pageOffset in step with any scrolling, so the next key press moves from where
            // the view actually is.
            pageOffset = positionOffset;
        }
    };

    /**
     * The dialog is kept in loadingDialog so loadCompleteListener can close it once the document
     * has parsed.
     */
    private void downloadPdf(String url) {
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setMessage(R.string.loading);
        loadingDialog.show();
        startDownload(url, loadingDialog);
    }

    private void startDownload(String url, final LoadingDialog dialog) {

        // The returned task is kept so onDestroy can cancel it.
        downloadTask = DownloadManager.download(url, new DownloadCallback() {

            private void showDownloadFailed(LoadingDialog dialog) {
                AppUtils.showErrorToastWithText(getActivity(), R.string.download_failed);
                dialog.cancel();
            }

            // The dialog closes first. The PDF is rendered only for a successful response carrying
            // bytes or a file; every other case shows the download-failed toast.
            private void handleResponse(LoadingDialog dialog, DownloadResponse response) {
                dialog.cancel();
                DownloadResponse.DownloadData data = response.getData();
                if (data == null || !data.success) {
                    AppUtils.showErrorToastWithText(getActivity(), R.string.download_failed);
                } else if (data.bytes != null || data.file != null) {
                    renderPdf(data);
                } else {
                    AppUtils.showErrorToastWithText(getActivity(), R.string.download_failed);
                }
            }

            @Override
            public void onSuccess(final DownloadResponse response) {
                // Both callbacks post to the root view, so the dialog and view work runs on the
                // main thread.
                binding.rootLayout.post(() -> {
                    handleResponse(dialog, response);
                });
            }

            @Override
            public void onFailure(DownloadResponse response) {
                binding.rootLayout.post(() -> {
                    showDownloadFailed(dialog);
                });
            }
        });
    }

    /**
     * Returns the theme attribute's drawable, or an empty BitmapDrawable when the theme does not
     * define it.
     */
    private Drawable resolveThemeDrawable(int attrId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getActivity().getTheme();
        Drawable mDrawable;
        if (theme.resolveAttribute(attrId, typedValue, true)) {
            mDrawable = getResources().getDrawable(typedValue.resourceId);
        } else {
            mDrawable = new BitmapDrawable();
        }
        return mDrawable;
    }

    /**
     * Everything is skipped when no detail item is set; otherwise detail must be non-null for the
     * header. title is set here from the item name and used later in the page-counter text.
     */
    private void bindDetailItem(AdInfo.AdDetail detailItem) {
        if (this.detailItem == null) {
            return;
        }
        binding.rlPdf.setVisibility(View.VISIBLE);
        binding.rlPdf.setBackgroundColor(Color.LTGRAY);

        DownloadRequest downloadRequest = new DownloadRequest();
        downloadRequest.url = this.detailItem.url;
        downloadRequest.fileName = title = detailItem.name;
        downloadRequest.cachePath = "";
        downloadPdf(downloadRequest.url);
        // This header text stays until the first page-change callback replaces it with the page
        // counter.
        binding.tvName.setText(detail.getClickUrl());
        loadBackground(backgroundUrl);
    }

    public void appendOutline(List<PdfDocument.Bookmark> outlineItems, String prefix) {
        for (PdfDocument.Bookmark item : outlineItems) {
            if (item.hasChildren()) {
                appendOutline(item.getChildren(), prefix + "-");
            }
        }
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    /**
     * An empty URL applies the theme background immediately. Otherwise the image is fetched on
     * MainApp.backgroundExecutor, and a null result or a detached fragment is handled in
     * onPostExecute.
     */
    private void loadBackground(String url) {
        if (TextUtils.isEmpty(url)) {
            binding.rootView.setBackground(resolveThemeDrawable(R.attr.backgroundSettingPanel));
            return;
        }

        new AsyncTask<Void, Integer, Bitmap>() {
            @Override
            public Bitmap doInBackground(Void... params) {
                try {
                    return Picasso.with(getActivity()).load(url).get();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public void onPostExecute(Bitmap bitmap) {
                // The fragment may have left its activity while the image loaded.
                if (!isAdded()) {
                    return;
                }
                if (bitmap == null) {
                    if (binding.rootView != null) {
                        binding.rootView.setBackground(resolveThemeDrawable(R.attr.backgroundSettingPanel));
                    }
                    return;
                }

                Drawable background = new BitmapDrawable(bitmap);
                background.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                if (binding.rootView != null) {
                    binding.rootView.setBackground(background);
                }
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    public void setDetail(AdInfo detail) {
        this.detail = detail;
    }

    public void setDetailItem(AdInfo.AdDetail detailItem) {
        this.detailItem = detailItem;
    }

    /**
     * Bytes take precedence over the file when both are present; with neither, nothing is loaded.
     */
    private void renderPdf(DownloadResponse.DownloadData data) {
        if (data == null) {
            return;
        }

        PDFView.Configurator configurator;
        if (data.bytes != null) {
            configurator = binding.pdfView.fromBytes(data.bytes);
        } else if (data.file != null) {
            configurator = binding.pdfView.fromFile(data.file);
        } else {
            return;
        }

        // Opening at currentPage restores the last page if the document is rendered again. The
        // onLoad callback computes the key step, and the page callbacks track position.
        configurator.defaultPage(currentPage).onPageChange(pageChangeListener).enableAnnotationRendering(true).onPageScroll(pageScrollListener::onValueChanged).spacing(10).onPageError(loadErrorListener).onLoad(loadCompleteListener::onSelected).load();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCustomizedDetailsPdfWebBinding.inflate(inflater, container, false);
        bindDetailItem(detailItem);
        return binding.rootLayout;
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // Only key-down events are handled. Key-up events and other keys return false so the
        // activity can handle them.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                // Right and down move forward one step: 0.010 + 0.00306 becomes 0.01306.
                binding.pdfView.setPositionOffset((float) (pageOffset + scaleStep));
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                // Left and up move back one step but never below 0: with pageOffset 0.002 and step
                // 0.00306, the view goes to 0.
                if (pageOffset > scaleStep) {
                    binding.pdfView.setPositionOffset((float) (pageOffset - scaleStep));
                } else {
                    binding.pdfView.setPositionOffset(0);
                }
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // Back closes the host activity directly.
                getActivity().finish();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        // After the base attach, the host is cast to CustomizedThreePageActivity and this fragment
        // is registered for its key events; any other host activity throws ClassCastException.
        super.onAttach(activity);
        ((CustomizedThreePageActivity) activity).setKeyEventListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // downloadTask is set only once bindDetailItem has started a download.
        DownloadManager.cancel(downloadTask);
    }
}
