/*
 * Shows an AdInfo's article in a web view. start checks its input and puts the page id and the
 * AdInfo into the intent. onCreate enables JavaScript, sets UTF-8 as the default encoding, reads
 * the AdInfo back and hands it to showArticle, which loads either the detail's URL or its HTML
 * content. The back button only finishes the activity.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.databinding.ActivityCustomizedArticleBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import unnamed.AdInfo;

/**
 * A customized page's article on a phone (page 4): its title over the article's web page (the
 * detail's address, or else its own HTML content).
 */
public class CustomizedPortraitArticleActivity extends BaseActivity {

    /**
     * EXTRA_RESULT carries the AdInfo and EXTRA_PAGE_ID the page id; onCreate reads back only
     * EXTRA_RESULT.
     */
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_PAGE_ID = "pageId";

    public ActivityCustomizedArticleBinding binding;

    /**
     * Opens nothing without a context, a page id, or an AdInfo detail with an image or an address.
     */
    public static void start(Context context, String pageId, Object object) {
        // The item is typed Object, so anything that is not an AdInfo is silently ignored.
        if (context == null || TextUtils.isEmpty(pageId) || !(object instanceof AdInfo)) {
            return;
        }
        AdInfo info = (AdInfo) object;
        // At least one of image or url must be set; for example, an image with an empty url
        // passes, and showArticle then renders the detail content as HTML.
        if (info.getDetail() == null || (TextUtils.isEmpty(info.getDetail().image) && TextUtils.isEmpty(info.getDetail().url))) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, CustomizedPortraitArticleActivity.class);
        intent.putExtra(EXTRA_PAGE_ID, pageId);
        // Stored as a Serializable, matching getSerializableExtra in onCreate.
        intent.putExtra(EXTRA_RESULT, info);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomizedArticleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // With a WebViewClient set, followed links load inside this web view instead of being
        // handed to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        // If the extra is absent, this is null and showArticle returns without loading anything.
        showArticle((AdInfo) getIntent().getSerializableExtra(EXTRA_RESULT));
    }

    public final void showArticle(AdInfo info) {
        if (info == null || info.getDetail() == null) {
            return;
        }
        AdInfo.AdDetail detail = info.getDetail();
        binding.tvName.setText(info.getClickUrl());
        // A non-empty url takes priority over the inline content.
        if (!TextUtils.isEmpty(detail.url)) {
            binding.webView.loadUrl(detail.url);
        } else {
            // A null base URL is passed, and null content becomes an empty page rather than being
            // passed through as null.
            binding.webView.loadDataWithBaseURL(null, detail.getDetailContent() == null ? "" : detail.getDetailContent(),
                    "text/html", "utf-8", null);
        }
    }
}
