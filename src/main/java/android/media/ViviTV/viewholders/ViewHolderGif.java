/*
 * Shows one home-row image loaded with Glide, centre-cropped and with rounded corners, using a
 * half-transparent black drawable as placeholder and as the fallback for a missing URL.
 */
package android.media.ViviTV.viewholders;

import android.content.Context;
import android.media.ViviTV.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import unnamed.AdInfo;
import unnamed.RoundedCornerTransformation;

public class ViewHolderGif extends BaseHomeRecyclerViewHolder {

    public ImageView thumbnail;

    public RoundedCornerTransformation cornerTransform;

    public ViewHolderGif(View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.iv_main_layout_home_item_gif);
        Context context = thumbnail.getContext();
        // The corner transformation is built once per holder, with a radius from the 4dp
        // dimension, and reused on every bind.
        cornerTransform = new RoundedCornerTransformation(context, context.getResources().getDimensionPixelOffset(R.dimen.dimen_4dp_sw_320_dp));
        cornerTransform.setCenterCrop(true);
    }

    @Override
    public void bind(AdInfo item) {
        // An empty image URL skips Glide and shows the half-transparent black background.
        if (TextUtils.isEmpty(item.getImageUrl())) {
            thumbnail.setImageResource(R.drawable.drawable_bg_black_half_transparent);
        } else {
            Glide.with(itemView.getContext())
                    .load(item.getImageUrl())
                    .diskCacheStrategy(
                            DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.drawable_bg_black_half_transparent)
                    .bitmapTransform(cornerTransform)
                    .into(thumbnail);
        }
    }
}
