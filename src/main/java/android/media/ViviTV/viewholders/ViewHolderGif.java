package android.media.ViviTV.viewholders;

import android.content.Context;
import android.media.ViviTV.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import unnamed.AdInfo;
import unnamed.FT;
import unnamed.Hh;
import unnamed.Oq;

public class ViewHolderGif extends BaseHomeRecyclerViewHolder {

    public ImageView thumbnail;

    public FT cornerTransform;

    public ViewHolderGif(View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.iv_main_layout_home_item_gif);
        Context context = thumbnail.getContext();
        // Built once per holder and reused on every bind.
        cornerTransform = new FT(context, (context.getResources().getDimensionPixelOffset(R.dimen.dimen_4dp_sw_320_dp)));
        cornerTransform.d(true);
    }

    @Override
    public void bind(AdInfo item) {
        // An empty URL shows the placeholder directly without starting a load.
        if (TextUtils.isEmpty(item.getImageUrl())) {
            thumbnail.setImageResource(R.drawable.drawable_bg_black_half_transparent);
        } else {
            Oq.K(itemView.getContext())
                    .C(item.getImageUrl())
                    .w(
                            Hh.SOURCE)
                    .M(R.drawable.drawable_bg_black_half_transparent)
                    .l0(cornerTransform)
                    .H(thumbnail);
        }
    }
}
