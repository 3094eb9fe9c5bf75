/*
 * Supplies the Migu details row layout to the shared video list adapter and adjusts each bound
 * row. The super-HD badge is always hidden when the holder has one, and the source icon is shown
 * only when the item's sr value is exactly "y".
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import unnamed.VideoInfo;

public class DetailsMiguAdapter extends VideoListAdapter {
    public DetailsMiguAdapter(Context context, ArrayList<VideoInfo> items) {
        super(context, items, false);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.type_details_item_migu;
    }

    @Override
    public void onItemBound(VideoListAdapter.ViewHolder holder, VideoInfo videoInfo, int position) {
        // The badge is hidden only when the holder returns one; a null badge is skipped.
        ImageView superMark = holder.getSuperHdBadge();
        if (superMark != null) {
            superMark.setVisibility(View.GONE);
        }
        ImageView source = holder.getSourceIcon();
        if ("y".equals(videoInfo.getSr())) {
            source.setVisibility(View.VISIBLE);
        } else {
            source.setVisibility(View.GONE);
        }

    }

    public DetailsMiguAdapter(Context context, ArrayList<VideoInfo> items, boolean flag) {
        super(context, items, flag);
    }
}
