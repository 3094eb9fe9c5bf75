/*
 * Connects the image ad layout to typed fields: a RelativeLayout root and the one ImageView inside
 * it. The inflate methods build the tree and pass it to bind. bind checks for the image view and
 * throws a NullPointerException that names its id when the view is absent.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 布局 layout_activity_image_ad 对应的视图绑定类
 * 缺少必需的视图时抛出 NullPointerException
 */
public final class LayoutActivityImageAdBinding implements ViewBinding {

    // 根布局
    @NonNull
    public final RelativeLayout rootLayout;

    // 图片
    @NonNull
    public final ImageView imageView;

    // 构造函数
    public LayoutActivityImageAdBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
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
    public static LayoutActivityImageAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActivityImageAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent only supplies layout params here; with attachToParent true, the root is added
        // by hand, so the parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_activity_image_ad, parent, false);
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
    public static LayoutActivityImageAdBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The only required child. Setting id before the lookup lets the error after the block
            // name iv_main when the lookup returns null.
            id = R.id.iv_main;
            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.iv_main);
            if (imageView != null) {
                // 找到所需视图时，创建对应的绑定实例
                return new LayoutActivityImageAdBinding((RelativeLayout) rootView, imageView);
            }
        }
        // Reached only when iv_main is missing. getResourceName turns the numeric id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
