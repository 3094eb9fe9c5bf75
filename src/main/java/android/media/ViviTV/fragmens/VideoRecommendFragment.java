/*
 * Lists a video's recommendations in a GridView and opens the one chosen. onCreateView fills the
 * grid from videoInfo.recommends and installs a key listener. Clicks arrive through the adapter
 * and Enter presses through that listener, and both reach onItemClick, which sets
 * MainApp.openedFromRecommend before navigating. Pressing left at the grid's left edge asks
 * navigationListener to detach this fragment.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.VideoListAdapter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.Nullable;

import unnamed.ActivityNavigator;
import unnamed.GridKeyListener;
import unnamed.KeyEventHelper;
import unnamed.VideoInfo;

public class VideoRecommendFragment extends VideoSlaveFragment implements VideoListAdapter.ItemClickListener {
    public GridView gridView;

    @Override
    public void loadContent() {
        gridView.requestFocus();
        // Reselects the first visible cell, so focus starts on a cell that is on screen.
        gridView.setSelection(gridView.getFirstVisiblePosition());
    }

    public GridView getGridView() {
        return gridView;
    }

    public final void setupKeyListener() {
        gridView.setOnKeyListener(new GridKeyListener(gridView) {
            @Override
            public void onRightEdge() {
            }

            @Override
            public boolean onLeftEdge() {
                // The key is consumed even when no navigationListener is set, so a left press at
                // the edge never moves focus elsewhere.
                if (navigationListener != null) {
                    navigationListener.onFragmentDetached(VideoRecommendFragment.this);
                }
                return true;
            }

            @Override
            public boolean onKeyEvent(View syncV, int position, KeyEvent event) {
                // Only the ACTION_DOWN of an Enter key opens an item, and the position comes from
                // the grid's selection rather than the position argument. The key is consumed even
                // when nothing is opened: on an empty grid the selection is INVALID_POSITION, and
                // getItemAtPosition returns null for a negative position.
                if (KeyEventHelper.isEnterKey(event.getKeyCode()) && event.getAction() == KeyEvent.ACTION_DOWN) {
                    int pos = gridView.getSelectedItemPosition();
                    Object obj = gridView.getItemAtPosition(pos);
                    if (obj instanceof VideoInfo) {
                        onItemClick(pos, (VideoInfo) obj);
                    }
                    return true;
                }
                return false;
            }
        });
    }
    @Override
    public void onItemClick(int position, VideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }
        // A null videoInfo returns early and leaves this flag unchanged; otherwise it is set
        // before navigation starts.
        MainApp.openedFromRecommend = true;
        ActivityNavigator.openVideo(getActivity(), videoInfo.getUiType(), videoInfo.getId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_* attributes are not applied.
        View contentView = inflater.inflate(R.layout.layout_fragment_video_recommend, null);
        gridView = (GridView) contentView.findViewById(R.id.gv_main_layout_fragment_video_recommend);
        gridView.setSelector(R.drawable.drawable_transparent);
        // videoInfo must already be set when the view is created.
        final VideoListAdapter adapter = new VideoListAdapter(getActivity(), videoInfo.recommends, false);
        adapter.itemClickListener = this;
        gridView.setAdapter(adapter);
        setupKeyListener();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
