/*
 * Shows one web page whose address arrives in the "url" extra. start builds the intent and adds
 * the extra only when the URL is non-empty. onCreate inflates the binding, enables JavaScript,
 * installs a WebViewClient that copies each finished page's title into the title bar, and loads
 * the URL. With no URL, the activity finishes at once.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.LayoutActivityUrlAdBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.AppUtils;
import unnamed.Initializer;

public class UrlAdActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";
    public LayoutActivityUrlAdBinding binding;

    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String pageTitle = view.getTitle();
            // Pages without a title keep the current text, which starts as "" from onCreate.
            if (!TextUtils.isEmpty(pageTitle)) {
                setTitleText(pageTitle);
            }
        }
    };

    public static final void start(Context context, String url) {
        if (context == null) return;
        Intent intent = new Intent();
        intent.setClass(context, UrlAdActivity.class);
        // An empty URL is left out, so the opened screen finishes itself in loadUrlFromIntent.
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra(EXTRA_URL, url);
        }
        context.startActivity(intent);
    }

    private final void loadUrlFromIntent() {
        Bundle args = getIntent().getExtras();
        // No extras, or a missing or empty URL, closes the screen without loading anything.
        if (args == null) {
            finish();
            return;
        }
        String url = args.getString(EXTRA_URL, null);
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        } else {
            finish();
        }
    }

    public final void showTitleBar() {
        View titleBar = binding.rootLayout
                .findViewById(R.id.rl_main_title_bar_common);
        if (titleBar != null) {
            // The title bar is shown only on devices with telephony; the layout may lack it, hence
            // the null check.
            titleBar.setVisibility(
            AppUtils.hasTelephony() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Initializer.init() is called before super.onCreate and before any view work.
        Initializer.init();
        super.onCreate(savedInstanceState);
        binding = LayoutActivityUrlAdBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.rootLayout);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(webViewClient);

        setTitleAndBackButton("");
        showTitleBar();
        // Loads last, after the client is attached, so onPageFinished sees the first page.
        loadUrlFromIntent();
    }
}
