/*
 * Shows an ad detail's page in a WebView. Binding reveals the web container, configures the
 * WebView settings, then loads the item's URL. When the app-wide MainApp.simpleWebDetail flag is
 * set, the title is hidden and the page gets a plain white background with no background image.
 * Otherwise the title comes from the content's click URL and the background image is loaded. The
 * WebViewClient opens a LoadingDialog each time a page starts and dismisses it when a page
 * finishes. The setters must run before onCreateView, which binds immediately.
 */
package android.media.ViviTV.fragmens;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.FragmentCustomizedDetailsPdfWebBinding;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import unnamed.AdInfo;
import unnamed.LoadingDialog;
import unnamed.ResUtil;

public class CustomizedDetailsWebFragment extends Fragment {
    public FragmentCustomizedDetailsPdfWebBinding binding;
    public AdInfo.AdDetail item;
    public String backgroundUrl = "";
    public AdInfo content;
    /**
     * Created in onPageStarted; onPageFinished calls it without a null check, so it expects a
     * start callback to have come first.
     */
    public LoadingDialog loadingDialog;

    private void bindData(AdInfo.AdDetail item) {
        // Returns before any view work when no item is set, so the web container keeps its layout
        // visibility and no URL is loaded.
        if(this.item == null) return;

        binding.llWeb.setVisibility(View.VISIBLE);
        // Settings are applied before loadUrl so the first page already uses them.
        configureWebView();
        binding.webView.loadUrl(item.url);


        if (MainApp.simpleWebDetail) {
            binding.tvName.setVisibility(View.GONE);
            binding.webView.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            // content must be non-null on this path, since getClickUrl is called on it directly.
            binding.tvName.setText(content.getClickUrl());

            loadBackground(backgroundUrl);
        }
    }

    private void loadBackground(final String url) {
        // Unlike the summary fragment, this checks the parameter, and a null URL falls back to the
        // theme drawable as well.
        if (TextUtils.isEmpty(url)) {
            binding.rootView.setBackground(getThemeDrawable(R.attr.backgroundSettingPanel));
        } else {
            new AsyncTask<Void, Integer, Bitmap>() {
                @Override
                public Bitmap doInBackground(Void... voids) {
                    try {
                        // A blocking Picasso fetch on the executor thread; exceptions turn into
                        // null.
                        return Picasso.with(getActivity()).load(url).get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Bitmap bitmap) {
                    // The fragment may have left its activity while the image loaded.
                    if (!isAdded()) {
                        return;
                    }
                    if (bitmap == null) {
                        if (binding.rootView != null) {
                            binding.rootView.setBackground(getThemeDrawable(R.attr.backgroundSettingPanel));
                        }
                        return;
                    }
                    Drawable drawable = new BitmapDrawable(bitmap);
                    drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    if (binding.rootView != null) {
                        binding.rootView.setBackground(drawable);
                    }
                }
            }.executeOnExecutor(MainApp.backgroundExecutor);
        }
    }


    private void configureWebView() {
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode makes the page start zoomed out to fit the
        // view width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        // Pinch zoom is handled by the WebView, and setDisplayZoomControls(false) hides the
        // on-screen zoom buttons.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // LOAD_NO_CACHE bypasses the HTTP cache, so each load goes to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String s) {
                // A page can finish several times, for example after redirects; the isShowing
                // check keeps a second dismiss from running.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                // A new dialog is created for every page start, including pages reached by
                // following links; one still shown from an earlier start is closed first.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.setMessage(ResUtil.getString(CustomizedDetailsWebFragment.this,R.string.loading));
                loadingDialog.show();
            }
        });
    }


    private Drawable getThemeDrawable(int attr) {
        TypedValue typedValue = new TypedValue();
        // Resolves the attribute through the activity's theme; when it is not defined there, an
        // empty drawable is returned instead of null.
        if (getActivity().getTheme().resolveAttribute(attr, typedValue, true)) {
            return getResources().getDrawable(typedValue.resourceId);
        } else {
            return new BitmapDrawable();
        }
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setContent(AdInfo content) {
        this.content = content;
    }

    public void setItem(AdInfo.AdDetail item) {
        this.item = item;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflate with attachToRoot false; the returned rootLayout is attached by the fragment
        // manager.
        binding = FragmentCustomizedDetailsPdfWebBinding.inflate(inflater, container, false);
        bindData(item);
        return binding.rootLayout;
    }

}
