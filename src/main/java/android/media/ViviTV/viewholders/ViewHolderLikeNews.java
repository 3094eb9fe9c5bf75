/*
 * Binds a news tile. It loads a background image through Picasso with the shared transform, or
 * shows a half-transparent black drawable when there is no image URL. It also sets a title and a
 * brief, both rendered from HTML held in the item's click URL and subtitle.
 */
package android.media.ViviTV.viewholders;

import android.media.ViviTV.R;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import unnamed.AdInfo;

public class ViewHolderLikeNews extends BaseHomeRecyclerViewHolder {

    public ImageView backgroundView;
    public TextView titleView;
    public TextView briefView;

    public ViewHolderLikeNews(View containerView) {
        super(containerView);

        this.backgroundView = (ImageView) containerView.findViewById(R.id.iv_background_layout_home_item_like_news);
        this.titleView = (TextView) containerView.findViewById(R.id.tv_title_layout_home_item_like_news);
        this.briefView = (TextView) containerView.findViewById(R.id.tv_brief_layout_home_item_like_news);
    }

    @Override
    public void bind(AdInfo item) {
        prepareImageView(backgroundView);

        // A failed Picasso load shows the same black drawable as a missing URL.
        if (TextUtils.isEmpty(item.getImageUrl()) == false) {
            RequestCreator rc = Picasso.with(backgroundView.getContext()).load(item.getImageUrl());
            setupImageRequest(backgroundView, item, false, rc);
            rc
                    .transform(imageRequestOption)
                    .error(R.drawable.drawable_bg_black_half_transparent)
                    .into(backgroundView);
        } else {
            backgroundView.setImageResource(R.drawable.drawable_bg_black_half_transparent);
        }
        // Empty title or brief values clear the text views, so a reused view keeps nothing it
        // showed before.
        titleView.setText(TextUtils.isEmpty(item.getClickUrl()) ? (CharSequence) "" : Html.fromHtml(item.getClickUrl()));
        // The brief comes from the subtitle and is parsed as HTML, the same way as the title.
        briefView.setText(TextUtils.isEmpty(item.getSubtitle()) ? (CharSequence) "" : Html.fromHtml(item.getSubtitle()));
    }
}
