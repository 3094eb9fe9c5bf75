/*
 * Connects the shopping item details layout to typed fields: a QR code image, left and right arrow
 * images, left and right wrappers, a description text and a non-swipeable view pager. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up the seven required children
 * in a fixed order, each nested inside the previous null check, and calls the constructor only
 * when all are found. The first lookup that returns null ends the chain, and bind throws a
 * NullPointerException naming that id. The fields are final, so the same view references stay in
 * place for the instance's lifetime.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.NonSwipeableViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 布局 layout_activity_shopping_item_details 对应的视图绑定类
 * 缺少必需的视图时抛出 NullPointerException
 */
public final class LayoutActivityShoppingItemDetailsBinding implements ViewBinding {

    /**
     * 整个页面的根布局
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * 二维码
     */
    @NonNull
    public final ImageView ivQrCode;

    /**
     * 左翻页
     */
    @NonNull
    public final ImageView ivToLeft;

    /**
     * 右翻页
     */
    @NonNull
    public final ImageView ivToRight;

    /**
     * 左侧的wrapper
     */
    @NonNull
    public final RelativeLayout rlLeftWrapper;

    /**
     * 右侧的wrapper
     */
    @NonNull
    public final RelativeLayout rlRightWrapper;

    /**
     * 商品描述
     */
    @NonNull
    public final TextView tvDescription;

    /**
     * 不可滑动的主ViewPager
     */
    @NonNull
    public final NonSwipeableViewPager viewPager;

    /**
     * 构造函数
     *
     * @param rootLayout     根布局
     * @param ivQrCode       二维码
     * @param ivToLeft       左翻页
     * @param ivToRight      右翻页
     * @param rlLeftWrapper  左侧的wrapper
     * @param rlRightWrapper 右侧的wrapper
     * @param tvDescription  商品描述
     * @param viewPager      不可滑动的主ViewPager
     */
    public LayoutActivityShoppingItemDetailsBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView ivQrCode,
                                                     @NonNull ImageView ivToLeft, @NonNull ImageView ivToRight, @NonNull RelativeLayout rlLeftWrapper
                , @NonNull RelativeLayout rlRightWrapper, @NonNull TextView tvDescription, @NonNull NonSwipeableViewPager viewPager) {
        // Stores the references without checks; bind is what ensures none of them is null.
        this.rootLayout = rootLayout;
        this.ivQrCode = ivQrCode;
        this.ivToLeft = ivToLeft;
        this.ivToRight = ivToRight;
        this.rlLeftWrapper = rlLeftWrapper;
        this.rlRightWrapper = rlRightWrapper;
        this.tvDescription = tvDescription;
        this.viewPager = viewPager;
    }

    /**
     * Same object as getRoot, already typed as RelativeLayout.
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
    public static LayoutActivityShoppingItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is created without layout params from a container.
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
    public static LayoutActivityShoppingItemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            parent,
                                                                   boolean attach) {
        // Passing the parent with attachToRoot false lets the root take layout params from the
        // parent, while the returned view stays the layout's root, which is what bind needs.
        View root = inflater.inflate(R.layout.layout_activity_shopping_item_details, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static LayoutActivityShoppingItemDetailsBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a failed check it names the view that was not found.
        int id;
        missingId:
        {
            // These ids carry the layout name as a suffix. The lookup uses that full id, so a view
            // declared with the plain name would not be found.
            id = R.id.iv_qr_code_layout_activity_shopping_item_details;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, R.id.iv_qr_code_layout_activity_shopping_item_details);
            if (ivQrCode != null) {
                id = R.id.iv_to_left_layout_activity_shopping_item_details;
                ImageView ivToLeft = ViewBindings.findChildViewById(rootView, R.id.iv_to_left_layout_activity_shopping_item_details);
                if (ivToLeft != null) {
                    id = R.id.iv_to_right_layout_activity_shopping_item_details;
                    ImageView ivToRight = ViewBindings.findChildViewById(rootView, R.id.iv_to_right_layout_activity_shopping_item_details);
                    if (ivToRight != null) {

                        // The wrappers are checked after all three images. A layout missing both
                        // an image and a wrapper reports the image.
                        id = R.id.rl_left_wrapper_layout_activity_shopping_item_details;
                        RelativeLayout rlLeftWrapper = ViewBindings.findChildViewById(rootView, R.id.rl_left_wrapper_layout_activity_shopping_item_details);

                        if (rlLeftWrapper != null) {
                            id = R.id.rl_right_wrapper_layout_activity_shopping_item_details;
                            RelativeLayout rlRightWrapper = ViewBindings.findChildViewById(rootView, R.id.rl_right_wrapper_layout_activity_shopping_item_details);

                            if (rlRightWrapper != null) {
                                id = R.id.tv_description_layout_activity_shopping_item_details;
                                TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tv_description_layout_activity_shopping_item_details);

                                if (tvDescription != null) {
                                    id = R.id.vp_main_layout_activity_shopping_item_details;
                                    NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.vp_main_layout_activity_shopping_item_details);
                                    if (viewPager != null) {
                                        // Every lookup passed. The root cast to RelativeLayout
                                        // throws ClassCastException if the layout's root is some
                                        // other type.
                                        return new LayoutActivityShoppingItemDetailsBinding((RelativeLayout) rootView,
                                                ivQrCode, ivToLeft, ivToRight, rlLeftWrapper, rlRightWrapper, tvDescription,
                                                viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if all images and wrappers exist but the description is missing, id is
        // R.id.tv_description_layout_activity_shopping_item_details and the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
