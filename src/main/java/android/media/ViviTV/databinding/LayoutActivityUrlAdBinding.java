/*
 * Connects the URL ad layout to typed fields: a RelativeLayout root and the WebView inside it. The
 * inflate methods build the tree and pass it to bind. bind requires the web view and throws a
 * NullPointerException naming wv_main when it is absent.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 布局 layout_activity_url_ad 对应的视图绑定类
 * 缺少必需的视图时抛出 NullPointerException
 */
public final class LayoutActivityUrlAdBinding implements ViewBinding {

    // 根布局
    @NonNull
    public final RelativeLayout rootLayout;

    // WebView
    @NonNull
    public final WebView webView;

    // 构造函数
    public LayoutActivityUrlAdBinding(@NonNull RelativeLayout rootLayout, @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.webView = webView;
    }


    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutActivityUrlAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActivityUrlAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflated detached and then added by hand; attachToParent true needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.layout_activity_url_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    /**
     * 根据视图绑定到指定实例上
     *
     * @param rootView View
     * @return ViewBinding
     */
    @NonNull
    public static LayoutActivityUrlAdBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The only required child. The id recorded here is the one the error names if
            // findChildViewById returns null.
            id = R.id.wv_main;
            WebView webView = ViewBindings.findChildViewById(rootView, R.id.wv_main);
            if (webView != null) {
                // 找到所需视图时，创建对应的绑定实例
                return new LayoutActivityUrlAdBinding((RelativeLayout) rootView, webView);
            }
        }
        // Reached only when wv_main is missing; the numeric id is turned into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
