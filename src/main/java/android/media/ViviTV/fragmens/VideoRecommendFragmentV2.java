/*
 * Shows a video's recommendations in a HorizontalRecyclerView and opens the one clicked.
 * onCreateView builds the adapter from videoInfo.recommends using the layout, item layout and
 * label callback returned by three overridable hooks, so a subclass can restyle the strip without
 * changing the setup. The recycler view forwards key events to onKeyEvent, where pressing Up asks
 * navigationListener to detach this fragment.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.media.ViviTV.adapters.LabelVideoListAdapter;
import android.media.ViviTV.adapters.VideoInfoAdapterV2;
import android.media.ViviTV.adapters.VideoListAdapter;
import android.media.ViviTV.widget.HorizontalRecyclerView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import unnamed.ActivityNavigator;
import unnamed.VideoInfo;

public class VideoRecommendFragmentV2 extends VideoSlaveFragment implements HorizontalRecyclerView.ItemEventListener, VideoListAdapter.ItemClickListener {
    public HorizontalRecyclerView recyclerView;

    @Override
    public void loadContent() {
        // With no items there is no child to focus, and the call does nothing.
        if (recyclerView.getChildCount() > 0) {
            recyclerView.getChildAt(0).requestFocus();
        }
    }

    public int getItemLayoutRes() {
        return R.layout.layout_video_list_item_v2;
    }

    public int getLayoutRes() {
        return R.layout.layout_fragment_video_recommend_v2;
    }

    /**
     * Returns null here, so the adapter gets no label callback unless a subclass overrides this.
     */
    public LabelVideoListAdapter.ExtraCallback getItemListener() {
        return null;
    }

    /**
     * Pulls the recycler view left by the dimen_10dp_sw_320_dp offset, but only when its parent
     * uses RelativeLayout params. The subtraction repeats on every call, so it relies on running
     * once per freshly inflated view, as onCreateView does.
     */
    public final void adjustLeftMargin() {
        RelativeLayout.LayoutParams layoutParams = null;
        if (recyclerView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        }
        if (layoutParams!= null) {
            layoutParams.leftMargin -= getResources().getDimensionPixelOffset(R.dimen.dimen_10dp_sw_320_dp);
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onItemClick(int position, VideoInfo videoInfo) {
        // Opens the clicked video through ActivityNavigator using its UI type and id.
        ActivityNavigator.openVideo(getActivity(), videoInfo.getUiType(), videoInfo.getId());
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // Only the ACTION_DOWN of DPAD_UP is consumed, even when no navigationListener is set;
        // every other key returns false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP : {
                    if (navigationListener != null) {
                        navigationListener.onFragmentDetached(VideoRecommendFragmentV2.this);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutRes(), null);
        recyclerView = (HorizontalRecyclerView) contentView.findViewById(R.id.hrv_recommends);
        VideoInfoAdapterV2 adapterV2 = new VideoInfoAdapterV2(getActivity(), videoInfo.recommends, getItemLayoutRes());
        // Poster width and height come from the dimen_80dp and dimen_100dp resources and are set
        // before the adapter is attached.
        adapterV2.posterWidth = getResources().getDimensionPixelOffset(R.dimen.dimen_80dp_sw_320_dp);
        adapterV2.posterHeight = getResources().getDimensionPixelOffset(R.dimen.dimen_100dp_sw_320_dp);
        adapterV2.clickListener = this;
        adapterV2.labelListener = getItemListener();
        recyclerView.setAdapter(adapterV2);
        final DividerItemDecoration decor = new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL);
        decor.setDrawable(getResources().getDrawable(R.drawable.divider_horizontal_4dp));
        recyclerView.addItemDecoration(decor);
        adjustLeftMargin();
        // Registers this fragment's onKeyEvent with the recycler view as its key handler.
        recyclerView.setForbiddenLeftRightKeyEvent(true);
        recyclerView.setKeyEventDispatcher(this);
        return contentView;
    }
}
