// Stand-in for com.example.x5web.X5WebViewActivity (the Tencent X5 web-page module, not served): shows a page in the platform WebView.
package com.example.x5web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page in a full-screen WebView (links open in it too).
 */
public class X5WebViewActivity extends Activity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_LANDSCAPE = "landscape";

    public static void open(Context context, String url, boolean landscape) {
        Intent intent = new Intent(context, X5WebViewActivity.class)
                .putExtra(EXTRA_URL, url).putExtra(EXTRA_LANDSCAPE, landscape);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
