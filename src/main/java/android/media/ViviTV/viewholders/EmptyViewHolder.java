/*
 * Fills a placeholder home-grid cell: it sets the default background, then picks the description
 * text from the bound ad info, trying the category first, then the click URL, then a fixed string
 * resource.
 */
package android.media.ViviTV.viewholders;

import android.media.ViviTV.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AdInfo;

public class EmptyViewHolder extends BaseHomeRecyclerViewHolder {
    public ImageView backgroundImage;
    public TextView descriptionView;

    public EmptyViewHolder(View itemView) {
        super(itemView);
        backgroundImage = itemView.findViewById(R.id.iv_bg_layout_home_item_empty);
        descriptionView = itemView.findViewById(R.id.tv_description_layout_home_item_empty);
    }

    @Override
    public void bind(AdInfo b) {
        backgroundImage.setBackgroundResource(getDefaultBackgroundResource());
        // Category wins over click URL; an item with an empty category but a click URL shows that
        // URL.
        if (!TextUtils.isEmpty(b.getCategory())) {
            descriptionView.setText(b.getCategory());
        } else if (!TextUtils.isEmpty(b.getClickUrl())) {
            descriptionView.setText(b.getClickUrl());
        } else {
            descriptionView.setText(R.string.no_recommend_album);
        }
    }
}
