/*
 * Shows the episode grid for one video and starts playback of the episode that is clicked. A grid
 * click calls playEpisode, which either starts playback at once or looks up a saved record. A
 * record for the same episode leads to a dialog offering to resume. The other cases build a new
 * VodRecode for the clicked episode. Playback then goes through startPlayActivity, which raises
 * two MainApp flags and launches VideoPlayActivity with the media info and the record packed in
 * one bundle. Pressing left at the grid's left edge hands control back through navigationListener.
 */
package android.media.ViviTV.fragmens;

import android.app.Activity;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.VideoPlayActivity;
import android.media.ViviTV.model.persistent.VodRecode;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import unnamed.EpisodeListAdapter;
import unnamed.GridKeyListener;
import unnamed.MessageDialog;
import unnamed.VideoDetailInfo;
import unnamed.VodRecodeManager;

public class VideoEpisodeFragment extends VideoSlaveFragment implements AdapterView.OnItemClickListener {
    public TextView titleView;
    public GridView episodeGrid;
    public VodRecode playRecode;

    public static void playEpisodeWithRecord(final Activity context, final VideoDetailInfo mediaInfo, final VodRecode playRecode, final int epIndex, final String category) {
        // Kept as a named step so that playEpisode's callback reads as resume-or-not. It only
        // forwards to showResumeDialog.
        showResumeDialog(context, mediaInfo, playRecode, epIndex, category);
    }

    public static void playEpisodeWithoutRecord(final Activity context, final VideoDetailInfo mediaInfo, final int epIndex, final String category) {
        playFromEpisodeIndex(context, mediaInfo, epIndex, category);
    }

    /**
     * With resume disabled, playback starts at once. Otherwise the record lookup runs on
     * MainApp.backgroundExecutor, and the choice is made on the main thread in onPostExecute.
     */
    public static final void playEpisode(final Activity context, final VideoDetailInfo mediaInfo, final int epIndex, final String category) {
        if(!MainApp.resumePlaybackEnabled) {
            playFromEpisodeIndex(context, mediaInfo, epIndex, category);
            return ;
        }

        // Look up a saved record and offer to resume when it is for the same episode
        new AsyncTask<Void, Integer, VodRecode>() {
            @Override
            public VodRecode doInBackground(Void... params) {
                // Passes the same 3 that playFromEpisodeIndex stores in new records.
                VodRecode rec = VodRecodeManager.getInstance(context).findRecord(mediaInfo.getId(), 3);
                return rec;
            }

            @Override
            public void onPostExecute(VodRecode result) {
                // Resume is offered only when the saved episode index equals the clicked one.
                // Example: a record at index 4 and a click on 4 shows the dialog, while a click on
                // 5 starts index 5 with a new record.
                if(result != null && epIndex == result.getEpisodeIndex()) {
                    playEpisodeWithRecord(context, mediaInfo, result, epIndex, category);
                } else {
                    playEpisodeWithoutRecord(context, mediaInfo, epIndex, category);
                }
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);

    }

    public static void playFromEpisodeIndex(final Activity context, final VideoDetailInfo mediaInfo, final int epIndex, final String category) {
        // A new record for the clicked episode, with 0 in the other numeric fields and the
        // caller's category.
        VodRecode recorder = new VodRecode(mediaInfo.getId(), mediaInfo.getTitle(), mediaInfo.getVersion(),
                mediaInfo.getImg(), 3, 0, epIndex, 0, category);
        startPlayActivity(context, mediaInfo, recorder);
    }

    public static void startPlayActivity(final Activity context, VideoDetailInfo mediaInfo, VodRecode playRecode) {
        // A null media info launches nothing and leaves both MainApp flags untouched.
        if(mediaInfo == null) {
            return;
        }

        MainApp.playLaunched = true;
        MainApp.playLaunchPending = true;

        Intent intent = new Intent(context, VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        // The playinfo entry is optional, while media is always added. Both travel inside the
        // single VODEXTRA bundle.
        if (playRecode != null) {
            bundle.putSerializable("playinfo", playRecode);
        }
        bundle.putSerializable("media", mediaInfo);
        intent.putExtra("VODEXTRA", bundle);
        context.startActivity(intent);
    }

    public static void onResumeRecordClicked(Activity context, final VideoDetailInfo mediaInfo, final VodRecode playRecode, MessageDialog dialog, View btnView) {
        startPlayActivity(context, mediaInfo, playRecode);
    }

    public static void onPlayFromStartClicked(Activity context, final VideoDetailInfo mediaInfo, final int epIndex, final String category, MessageDialog dialog, View btnView) {
        playFromEpisodeIndex(context, mediaInfo, epIndex, category);
    }

    public static void showResumeDialog(Activity context, final VideoDetailInfo mediaInfo, final VodRecode playRecode,
                                  final int epIndex, final String category) {
        // A null activity shows no dialog, so nothing plays on this path.
        if(context == null) {
            return ;
        }

        // The first lambda replays the saved record. The second starts the clicked episode with a
        // new record.
        MessageDialog.showDialogWithCallbacks(context, R.string.play_from_last_episode, R.string.play_next_cancel, R.string.play_next_ok,
                (dlg, v) -> onResumeRecordClicked(context, mediaInfo, playRecode, dlg, v),
                (dlg, v) -> onPlayFromStartClicked(context, mediaInfo, epIndex, category, dlg, v));
     }

    private void setupGrid() {
        episodeGrid.setOnKeyListener(new GridKeyListener(episodeGrid) {
            @Override
            public boolean onLeftEdge() {
                // The left edge detaches this fragment through the listener when one is set.
                // Returning true consumes the key in either case.
                if (navigationListener != null) {
                    navigationListener.onFragmentDetached(VideoEpisodeFragment.this);
                }
                return true;
            }

            @Override
            public void onRightEdge() {

            }
        });

        episodeGrid.setOnItemClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // videoInfo must already be set, because its playlist and title are read below.
        View view = inflater.inflate(R.layout.layout_fragment_video_episode, null);

        titleView = view.findViewById(R.id.tv_title_layout_fragment_video_episode);

        episodeGrid = view.findViewById(R.id.gv_main_layout_fragment_video_episode);
        episodeGrid.setSelector(R.drawable.drawable_transparent);
        setupGrid();

        // A null or empty playlist leaves the grid without an adapter, so there are no items to
        // click.
        if(videoInfo.playlist != null && videoInfo.playlist.size() > 0) {
            EpisodeListAdapter adapter = new EpisodeListAdapter(getActivity(), videoInfo);
            episodeGrid.setAdapter(adapter);
        }

        titleView.setText(videoInfo.title);

        return view;
    }

    @Override
    public void loadContent() {
        episodeGrid.requestFocus();
        // Reselecting the first visible position gives the focused grid a selected cell.
        episodeGrid.setSelection(episodeGrid.getFirstVisiblePosition());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position is used directly as the episode index, and the category is empty.
        playEpisode(getActivity(), videoInfo, position, "");
    }
}
