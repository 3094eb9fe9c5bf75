/*
 * Connects the setting screen's layout to typed fields: the layout's radio buttons, their radio
 * group, the left wrapper, a nested title bar binding and the non-swipeable view pager. Both
 * inflate methods build the view tree and pass its root to bind, which looks up the required
 * children one at a time in a fixed order. Only when all of them are found does bind call the
 * constructor. If one is missing, bind stops at that lookup and throws a NullPointerException that
 * names it. The instance keeps plain references that never change after construction, so a caller
 * can read the views directly from its fields.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.NonSwipeableViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 布局 layout_activity_fragment_setting 对应的视图绑定类
 * 缺少必需的视图时抛出 NullPointerException
 */
public final class LayoutActivityFragmentSettingBinding implements ViewBinding {

    /**
     * 整个根布局
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * 关于我们按钮
     */
    @NonNull
    public final RadioButton rbAboutUs;

    /**
     * 授权设置按钮
     */
    @NonNull
    public final RadioButton rbSettingAuthorization;

    /**
     * 清除记录按钮
     */
    @NonNull
    public final RadioButton rbSettingClearRecord;

    /**
     * 其他设置按钮
     */
    @NonNull
    public final RadioButton rbSettingOther;

    /**
     * 播放设置按钮
     */
    @NonNull
    public final RadioButton rbSettingPlay;

    /**
     * 左边的RadioGroup
     */
    @NonNull
    public final RadioGroup rgSettingLeft;

    /**
     * 左边的wrapper
     */
    @NonNull
    public final RelativeLayout rlLeftWrapper;

    /**
     * 标题栏
     */
    @NonNull
    public final LayoutTitleBarCommonBinding titleBar;

    /**
     * 不可滑动的主ViewPager
     */
    @NonNull
    public final NonSwipeableViewPager viewPager;

    /**
     * 构造函数
     *
     * @param rootLayout             根布局
     * @param rbAboutUs              关于我们按钮
     * @param rbSettingAuthorization 授权设置按钮
     * @param rbSettingClearRecord   清除记录按钮
     * @param rbSettingOther         其他设置按钮
     * @param rbSettingPlay          播放设置按钮
     * @param rgSettingLeft          左边的RadioGroup
     * @param rlLeftWrapper          左边的wrapper
     * @param titleBar               标题栏
     * @param viewPager              不可滑动的主ViewPager
     */
    public LayoutActivityFragmentSettingBinding(@NonNull RelativeLayout rootLayout, @NonNull RadioButton rbAboutUs, @NonNull RadioButton rbSettingAuthorization,
                                                 @NonNull RadioButton rbSettingClearRecord, @NonNull RadioButton rbSettingOther, @NonNull RadioButton rbSettingPlay,
                                                 @NonNull RadioGroup rgSettingLeft, @NonNull RelativeLayout rlLeftWrapper, @NonNull LayoutTitleBarCommonBinding titleBar,
                                                 @NonNull NonSwipeableViewPager viewPager) {
        // The constructor only stores what it is given and checks nothing. bind is the path that
        // guarantees every argument is non-null, so code that calls the constructor directly takes
        // on that rule.
        this.rootLayout = rootLayout;
        this.rbAboutUs = rbAboutUs;
        this.rbSettingAuthorization = rbSettingAuthorization;
        this.rbSettingClearRecord = rbSettingClearRecord;
        this.rbSettingOther = rbSettingOther;
        this.rbSettingPlay = rbSettingPlay;
        this.rgSettingLeft = rgSettingLeft;
        this.rlLeftWrapper = rlLeftWrapper;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    /**
     * 获取根布局
     *
     * @return 根布局
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        // Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
        return rootLayout;
    }

    /**
     * Implements the ViewBinding contract; the View handed back is the root the whole tree was
     * inflated into.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a container.
     */
    @NonNull
    public static LayoutActivityFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static LayoutActivityFragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                               boolean attach) {
        // The parent is passed with attachToRoot false: LayoutInflater uses the parent only to
        // build layout params for the root, and the root is returned rather than the parent.
        View root = inflater.inflate(R.layout.layout_activity_fragment_setting, parent, false);
        // Attaching is done by hand after inflation, so a true attach flag needs a non-null
        // parent.
        if (attach) {
            parent.addView(root);
        }
        // Inflation has no checks of its own; a layout that lacks a required child fails inside
        // bind.
        return bind(root);
    }


    /**
     * 根据给定的view实际化ViewBinding实例
     *
     * @param rootView View
     * @return ViewBinding
     */
    @NonNull
    public static LayoutActivityFragmentSettingBinding bind(@NonNull View rootView) {
        // id is set to each lookup's resource id just before that lookup. When a lookup fails, it
        // still holds the id that was not found, and the error message is built from it.
        int id;
        // Nothing inside the labelled block leaves it early. A failed null check skips the rest of
        // the nested lookups, and control falls to the lines after the block. Reaching those lines
        // therefore always means a view was missing.
        missingId:
        {
            id = R.id.rb_about_us;
            RadioButton rbAboutUs = ViewBindings.findChildViewById(rootView, R.id.rb_about_us);
            if (rbAboutUs != null) {
                id = R.id.rb_setting_authorization;
                RadioButton rbSettingAuthorization = ViewBindings.findChildViewById(rootView, R.id.rb_setting_authorization);
                if (rbSettingAuthorization != null) {
                    id = R.id.rb_setting_clear_record;
                    RadioButton rbSettingClearRecord = ViewBindings.findChildViewById(rootView, R.id.rb_setting_clear_record);
                    if (rbSettingClearRecord != null) {
                        id = R.id.rb_setting_other;
                        RadioButton rbSettingOther = ViewBindings.findChildViewById(rootView, R.id.rb_setting_other);
                        if (rbSettingOther != null) {
                            id = R.id.rb_setting_play;
                            RadioButton rbSettingPlay = ViewBindings.findChildViewById(rootView, R.id.rb_setting_play);
                            if (rbSettingPlay != null) {
                                id = R.id.rg_setting_left;
                                RadioGroup rgSettingLeft = ViewBindings.findChildViewById(rootView, R.id.rg_setting_left);
                                if (rgSettingLeft != null) {
                                    id = R.id.rl_left_wrapper_layout_activity_fragment_setting;
                                    RelativeLayout rlLeftWrapper = ViewBindings.findChildViewById(rootView, R.id.rl_left_wrapper_layout_activity_fragment_setting);
                                    if (rlLeftWrapper != null) {
                                        id = R.id.rl_main_title_bar_common;
                                        // The title bar is fetched as a plain View and handed to
                                        // LayoutTitleBarCommonBinding.bind, which wraps it as a
                                        // nested binding before the pager lookup runs.
                                        View rlMainTitleBarCommon = ViewBindings.findChildViewById(rootView, R.id.rl_main_title_bar_common);
                                        if (rlMainTitleBarCommon != null) {
                                            LayoutTitleBarCommonBinding titleBar = LayoutTitleBarCommonBinding.bind(rlMainTitleBarCommon);
                                            id = R.id.vp_main;
                                            NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.vp_main);
                                            if (viewPager != null) {

                                                // The root is cast to RelativeLayout only after
                                                // every child is found. A root of any other type
                                                // throws ClassCastException here instead of the
                                                // missing-view error.
                                                return new LayoutActivityFragmentSettingBinding(
                                                        (RelativeLayout) rootView,
                                                        rbAboutUs,
                                                        rbSettingAuthorization,
                                                        rbSettingClearRecord,
                                                        rbSettingOther,
                                                        rbSettingPlay,
                                                        rgSettingLeft,
                                                        rlLeftWrapper,
                                                        titleBar,
                                                        viewPager);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the buttons, group and wrapper are found but the title bar is not, id still
        // holds R.id.rl_main_title_bar_common, and the message ends with that resource's full name
        // in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
