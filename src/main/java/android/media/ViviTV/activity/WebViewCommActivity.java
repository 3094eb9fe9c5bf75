/*
 * Shows one of four HTML pages in a WebView, chosen by the "webType" extra and the app language.
 * loadPage sets the title, picks a file name with a _cn, _en or _kh suffix, and appends it to
 * ApiUrls.getCommonUrl(). onCreate calls Initializer.init() before the base onCreate, then
 * inflates the binding before loadPage uses it.
 */
package android.media.ViviTV.activity;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityWebviewBinding;
import android.os.Bundle;

import unnamed.ApiUrls;
import unnamed.Initializer;
import unnamed.LanguageCodes;

public class WebViewCommActivity extends BaseActivity{
    public ActivityWebviewBinding binding;
    /**
     * The "webType" extra must be present, since equals is called on it directly. An unrecognised
     * type sets no title and leaves htmlPath as "", so the bare common URL is loaded.
     */
    private void loadPage(){
        Intent intent = getIntent();
        String webType = intent.getStringExtra("webType");
        String htmlPath = "";
        int language = MainApp.getLanguageId();
        if (webType.equals("register")){
            setTitleAndBackButton(getResources().getString(R.string.registration_agreement));
            // The same language rule holds in every branch: simplified and traditional Chinese
            // share the _cn file, English uses _en, and any other language id gets _kh.
            if (LanguageCodes.CODE_CHINESE == language || LanguageCodes.CODE_CHINESE_TW == language){ //Chinese
                htmlPath = "protocol_cn.html";
            }else if (LanguageCodes.CODE_ENGLISH ==  language){ //English
                htmlPath = "protocol_en.html";
            }else{
                // Khmer by default
                htmlPath = "protocol_kh.html";
            }
        }
        else if(webType.equals("AboutUs")){
            // For example, "AboutUs" with English selected loads the common URL followed by
            // "aboutus_en.html".
            setTitleAndBackButton(getResources().getString(R.string.set_about_layout1));
            if (LanguageCodes.CODE_CHINESE == language || LanguageCodes.CODE_CHINESE_TW == language){ //Chinese
                htmlPath = "aboutus_cn.html";
            }else if (LanguageCodes.CODE_ENGLISH ==  language){ //English
                htmlPath = "aboutus_en.html";
            }else{
                // Khmer by default
                htmlPath = "aboutus_kh.html";
            }
        }
        else if(webType.equals("UserProtocol")){
            setTitleAndBackButton(getResources().getString(R.string.agreement_member));
            if (LanguageCodes.CODE_CHINESE == language|| LanguageCodes.CODE_CHINESE_TW == language){ //Chinese
                htmlPath = "VIP_cn.html";
            }else if (LanguageCodes.CODE_ENGLISH ==  language){ //English
                htmlPath = "VIP_en.html";
            }else{
                // Khmer by default
                htmlPath = "VIP_kh.html";
            }
        }
        else if(webType.equals("CommonProblem")){
            setTitleAndBackButton(getResources().getString(R.string.common_problem));
            if (LanguageCodes.CODE_CHINESE == language|| LanguageCodes.CODE_CHINESE_TW == language){ //Chinese
                htmlPath = "faq_cn.html";
            }else if (LanguageCodes.CODE_ENGLISH ==  language){ //English
                htmlPath = "faq_en.html";
            }else{
                // Khmer by default
                htmlPath = "faq_kh.html";
            }
        }
        // Plain string concatenation, so getCommonUrl is expected to end where a file name can be
        // appended.
        binding.wvHtml.loadUrl(ApiUrls.getCommonUrl() + htmlPath);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Initializer.init();
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        loadPage();
    }
}
