/*
 * Connects the user register layout to typed fields: a register button, an area wrapper, an area
 * spinner and two text views under a RelativeLayout root. The inflate methods build the tree and
 * call bind. bind looks up the five children in a fixed order and builds the instance only when
 * each one is found. If one is missing, bind throws a NullPointerException that names the first
 * missing id. The same root object is returned by both getRootLayout and getRoot.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 布局 layout_activity_user_register 对应的视图绑定类
 * 缺少必需的视图时抛出 NullPointerException
 */
public final class LayoutActivityUserRegisterBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * 注册按钮
     */
    @NonNull
    public final Button btnRegister;
    /**
     * 所选地区RelativeLayout的wrapper
     */
    @NonNull
    public final RelativeLayout rlAreaWrapper;

    /**
     * 选择地区的Spinner
     */
    @NonNull
    public final Spinner spinnerArea;

    /**
     * 关于我们的提示字符串
     */
    @NonNull
    public final TextView tvAboutUs;

    /**
     * 选择地区的提示字符串
     */
    @NonNull
    public final TextView tvArea;

    /**
     * 构造函数
     *
     * @param rootLayout    根布局
     * @param btnRegister   注册按钮
     * @param rlAreaWrapper 所选地区RelativeLayout的wrapper
     * @param spinnerArea   选择地区的Spinner
     * @param tvAboutUs     关于我们的提示字符串
     * @param tvArea        选择地区的提示字符串
     */
    public LayoutActivityUserRegisterBinding(@NonNull RelativeLayout rootLayout, @NonNull Button btnRegister,
                                              @NonNull RelativeLayout rlAreaWrapper,
                                              @NonNull Spinner spinnerArea, @NonNull TextView tvAboutUs, @NonNull TextView tvArea) {
        // Stores the references as given; only bind verifies they exist before calling this.
        this.rootLayout = rootLayout;
        this.btnRegister = btnRegister;
        this.rlAreaWrapper = rlAreaWrapper;
        this.spinnerArea = spinnerArea;
        this.tvAboutUs = tvAboutUs;
        this.tvArea = tvArea;
    }

    /**
     * 返回根布局
     *
     * @return RelativeLayout
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * 初始化布局
     *
     * @param inflater LayoutInflater
     * @return LayoutActivityUserRegisterBinding
     */
    @NonNull
    public static LayoutActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * 加载视图并创建对应的ViewBinding实例
     *
     * @param inflater LayoutInflater
     * @param parent   Nullable
     * @param attach   boolean
     * @return ViewBinding
     */
    @NonNull
    public static LayoutActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attach) {
        // The parent supplies layout params during inflation. addView is called on it only when
        // attach is true, so a true attach flag needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_activity_user_register, parent, false);
        if (attach) {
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
    public static LayoutActivityUserRegisterBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the most recent lookup, so on failure it identifies
        // the missing view.
        int id;
        missingId:
        {
            // All ids here end with the layout name, and lookups must use these exact ids. The
            // button is checked first, then the wrapper, spinner, about-us text and area text.
            id = R.id.btn_register_layout_activity_user_register;
            Button btnRegister = ViewBindings.findChildViewById(rootView, R.id.btn_register_layout_activity_user_register);
            if (btnRegister != null) {
                id = R.id.rl_area_wrapper_layout_activity_user_register;
                RelativeLayout rlAreaWrapper = ViewBindings.findChildViewById(rootView, R.id.rl_area_wrapper_layout_activity_user_register);
                if (rlAreaWrapper != null) {
                    id = R.id.spinner_area_layout_activity_user_register;
                    Spinner spinnerArea = ViewBindings.findChildViewById(rootView, R.id.spinner_area_layout_activity_user_register);
                    if (spinnerArea != null) {
                        id = R.id.tv_about_us_layout_activity_user_register;
                        TextView tvAboutUs = ViewBindings.findChildViewById(rootView, R.id.tv_about_us_layout_activity_user_register);
                        if (tvAboutUs != null) {
                            id = R.id.tv_area_layout_activity_user_register;
                            TextView tvArea = ViewBindings.findChildViewById(rootView, R.id.tv_area_layout_activity_user_register);
                            if (tvArea != null) {
                                // Reached only when all five children are non-null. The root is
                                // cast to RelativeLayout here, and any other root type throws
                                // ClassCastException.
                                return new LayoutActivityUserRegisterBinding((RelativeLayout) rootView,
                                        btnRegister, rlAreaWrapper, spinnerArea, tvAboutUs, tvArea);
                            }
                        }
                    }
                }
            }
        }
        // Example: with the button, wrapper and spinner present but tv_about_us missing, the chain
        // stops there. tv_area is never looked up, and the message names
        // R.id.tv_about_us_layout_activity_user_register.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
