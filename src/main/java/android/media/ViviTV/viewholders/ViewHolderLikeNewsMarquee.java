/*
 * Binds a news tile whose brief cycles through the item's tag names in a MarqueeView, and reports
 * the marquee's current index as extras.
 */
package android.media.ViviTV.viewholders;

import android.media.ViviTV.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.HashMap;

import unnamed.AdInfo;
import unnamed.ExtrasHolder;

public class ViewHolderLikeNewsMarquee extends BaseHomeRecyclerViewHolder implements ExtrasHolder {

    public ImageView backgroundView;
    public TextView titleView;
    public MarqueeView briefView;

    public ViewHolderLikeNewsMarquee(View containerView) {
        super(containerView);

        this.backgroundView = (ImageView) containerView.findViewById(R.id.iv_background);
        this.titleView = (TextView) containerView.findViewById(R.id.tv_title);
        this.briefView = (MarqueeView) containerView.findViewById(R.id.tv_brief);
    }

    @Override
    public void bind(AdInfo item) {
        prepareImageView(backgroundView);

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
        // A null click URL or tag list leaves the matching view unchanged. The marquee is fed the
        // tag names, not the tag objects.
        if (item.getClickUrl() != null)
            titleView.setText(item.getClickUrl());
        if (item.getTags() != null)
            briefView.startWithList(item.getTagNames());
    }

    /**
     * extras is created once and reused, so every getExtras call returns the same map with
     * position overwritten.
     */
    public HashMap<String, Object> extras;

    @Override
    public HashMap<String, Object> getExtras() {
        // A null marquee or a negative position gives null instead of a map. For example, position
        // 2 yields a map holding position=2.
        if (briefView == null || briefView.getPosition() < 0)
            return null;

        if (extras == null) {
            extras = new HashMap<>();
        }
        extras.put("position", briefView.getPosition());

        return extras;
    }

}
