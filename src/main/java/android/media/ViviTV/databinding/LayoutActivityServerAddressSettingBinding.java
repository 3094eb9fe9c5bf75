/*
 * Connects the server address setting layout to typed fields: an OK button, an address input and a
 * title text under a RelativeLayout root. The inflate methods build the tree and call bind. bind
 * finds the three children in a fixed order and builds the instance only when all of them exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 布局 layout_activity_server_address_setting 对应的视图绑定类
 * 缺少必需的视图时抛出 NullPointerException
 */
public final class LayoutActivityServerAddressSettingBinding implements ViewBinding {

    /**
     * 根节点
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * 确认按钮
     */
    @NonNull
    public final Button btnOk;

    /**
     * 地址输入框
     */
    @NonNull
    public final EditText edtServerAddress;

    /**
     * 标题
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * 构造函数
     *
     * @param rootLayout        根布局
     * @param btnOk             确认按钮
     * @param edtServerAddress  地址输入框
     * @param tvTitle           标题
     */
    public LayoutActivityServerAddressSettingBinding(@NonNull RelativeLayout rootLayout, @NonNull Button btnOk,
                                                      @NonNull EditText edtServerAddress, @NonNull TextView tvTitle
                                                     ) {
        this.rootLayout = rootLayout;
        this.btnOk = btnOk;
        this.edtServerAddress = edtServerAddress;
        this.tvTitle = tvTitle;
    }

    /**
     * 返回视图根节点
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
     * @return LayoutActivityServerAddressSettingBinding
     */
    @NonNull
    public static LayoutActivityServerAddressSettingBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static LayoutActivityServerAddressSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                    boolean attach) {
        // Inflated without attaching so that bind sees the layout's own root. The optional addView
        // afterwards needs a non-null parent when attach is true.
        View root = inflater.inflate(R.layout.layout_activity_server_address_setting, parent, false);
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
    public static LayoutActivityServerAddressSettingBinding bind(@NonNull View rootView) {
        // Tracks the id of the child being looked up, which is what the error message reports on
        // failure.
        int id;
        missingId:
        {
            // Lookups run in the order button, input, title. With both the input and the title
            // missing, only edt_server_address is named, because the chain stops at the first
            // null.
            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, R.id.btn_ok);
            if (btnOk != null) {
                id = R.id.edt_server_address;
                EditText edtServerAddress = ViewBindings.findChildViewById(rootView, R.id.edt_server_address);
                if (edtServerAddress != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                    if (tvTitle != null) {
                        // The cast to RelativeLayout is reached only after all three children are
                        // found.
                        return new LayoutActivityServerAddressSettingBinding((RelativeLayout) rootView, btnOk, edtServerAddress, tvTitle);
                    }
                }
            }
        }
        // Example: a layout with btn_ok and edt_server_address but no tv_title leaves id at
        // R.id.tv_title, and the exception message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
