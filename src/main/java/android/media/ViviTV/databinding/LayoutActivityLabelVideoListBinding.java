/*
 * Connects the label video list layout to typed fields: a grid for the videos, a title bar
 * wrapper, the label name text and the no-data tip. The inflate methods build the tree and hand
 * its root to bind. bind looks up each required child in order and constructs the binding only
 * when all are present. A missing child makes bind throw a NullPointerException naming the first
 * one not found. The root RelativeLayout is exposed twice, as rootLayout and as rootView.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 布局 layout_activity_label_video_list 对应的视图绑定类
 * 缺少必需的视图时抛出 NullPointerException
 */
public final class LayoutActivityLabelVideoListBinding implements ViewBinding {

    /**
     * 整个页面的根节点
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * 显示视频列表的地方
     */
    @NonNull
    public final GridView gridView;

    /**
     * 整个页面的根节点
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * 标题栏的wrapper
     */
    @NonNull
    public final RelativeLayout rlTitleBarWrapper;

    /**
     * 标签名称
     */
    @NonNull
    public final TextView tvLabelName;

    /**
     * 没有结果的提示
     */
    @NonNull
    public final TextView tvNoDataTip;

    /**
     * 构造函数
     *
     * @param rootLayout        根节点
     * @param gridView          视频列表
     * @param rootView          根节点
     * @param rlTitleBarWrapper 标题栏的wrapper
     * @param tvLabelName       标签名称
     * @param tvNoDataTip       没有结果的提示
     */
    public LayoutActivityLabelVideoListBinding(@NonNull RelativeLayout rootLayout, @NonNull GridView gridView, @NonNull RelativeLayout rootView, @NonNull RelativeLayout rlTitleBarWrapper
            , @NonNull TextView tvLabelName, @NonNull TextView tvNoDataTip) {
        // rootLayout and rootView receive the same object from bind, so either field can be used;
        // they are not separate views.
        this.rootLayout = rootLayout;
        this.gridView = gridView;
        this.rootView = rootView;
        this.rlTitleBarWrapper = rlTitleBarWrapper;
        this.tvLabelName = tvLabelName;
        this.tvNoDataTip = tvNoDataTip;
    }

    /**
     * 获取视图根节点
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

    @NonNull
    public static LayoutActivityLabelVideoListBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static LayoutActivityLabelVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            parent,
                                                              boolean attach) {
        // The parent only provides layout params during inflation; with attach true it must be
        // non-null, because addView is called on it afterwards.
        View root = inflater.inflate(R.layout.layout_activity_label_video_list, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 根据布局文件，构建视图
     *
     * @param rootView View
     * @return ViewBinding
     */
    @NonNull
    public static LayoutActivityLabelVideoListBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the error after the block reports exactly the
        // child that came back null.
        int id;
        missingId:
        {
            // The grid is checked first, so when several children are missing, gv_main is the one
            // reported.
            id = R.id.gv_main;
            GridView gvMain = ViewBindings.findChildViewById(rootView, R.id.gv_main);
            if (gvMain != null) {
                // The cast happens only after the grid is found. A root that is not a
                // RelativeLayout throws ClassCastException, but a missing grid is reported first.
                RelativeLayout rootLayout = (RelativeLayout) rootView;
                id = R.id.rl_title_bar_wrapper;

                // 标题栏的wrapper
                RelativeLayout rlTitleBarWrapper = ViewBindings.findChildViewById(rootView, R.id.rl_title_bar_wrapper);

                if (rlTitleBarWrapper != null) {
                    id = R.id.tv_label_name;

                    // 标签
                    TextView tvLabelName = ViewBindings.findChildViewById(rootView, R.id.tv_label_name);

                    if (tvLabelName != null) {
                        id = R.id.tv_no_data_tip;
                        // 没有数据的情况
                        TextView tvNoDataTip = ViewBindings.findChildViewById(rootView, R.id.tv_no_data_tip);
                        if (tvNoDataTip != null) {
                            // The same cast root is passed for both rootLayout and rootView.
                            return new LayoutActivityLabelVideoListBinding(rootLayout, gvMain, rootLayout,
                                    rlTitleBarWrapper, tvLabelName, tvNoDataTip);
                        }
                    }
                }
            }
        }
        // Example: if the grid, wrapper and label name exist but the tip does not, id is
        // R.id.tv_no_data_tip and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
