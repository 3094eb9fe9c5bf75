/*
 * Lets the user choose an audio track for a TordarelVideoView from a popup anchored to a view.
 * bind must run first to supply the video view and anchor. show reads the tracks, restores the
 * remembered choice and opens the popup. Picking an entry calls back into onSpeedSelected, which
 * records the track's id, name and object, applies it through AudioTrackUtils and closes the
 * popup. The three selected* fields persist across shows and are cleared by reset or by binding a
 * different video view.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import java.util.List;
import java.util.Objects;

/**
 * The presenter registers itself as the popup's listener, so the popup's selection callback lands
 * in onSpeedSelected.
 */
public final class AudioTrackPresenter implements SpeedSelectionPopup.OnSpeedSelectedListener {
    public final Context context;
    public AudioTrack selectedTrack;
    public String selectedName;
    public String selectedId;
    public SpeedSelectionPopup popup;
    public View anchorView;
    public TordarelVideoView videoView;

    public AudioTrackPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onSpeedSelected(AudioTrack audioTrack) {
        if (audioTrack == null) {
            return;
        }
        // Without a bound video view there is nothing to switch, so the pick is ignored and
        // nothing is recorded.
        if (this.videoView == null) {
            return;
        }
        this.selectedTrack = audioTrack;
        this.selectedId = audioTrack.getId();
        this.selectedName = AudioTrack.nameOf(audioTrack);
        AudioTrackUtils.selectAudioTrack(this.videoView, audioTrack);
        this.dismissPopup();
    }

    public void bind(TordarelVideoView videoView, View anchorView) {
        // This is an identity comparison. Rebinding the same view keeps the remembered track,
        // while any other view, null included, starts with no remembered track.
        if (videoView != this.videoView) {
            this.selectedId = null;
            this.selectedName = null;
            this.selectedTrack = null;
        }
        this.videoView = videoView;
        this.anchorView = anchorView;
    }

    public void dismissPopup() {
        if (this.popup != null && this.popup.isShowing()) {
            this.popup.dismiss();
        }
    }

    /**
     * Returns the first index whose track AudioTrack.hasName accepts, or -1 for a null or empty
     * name. tracks must not be null.
     */
    public final int findIndexByName(List<AudioTrack> tracks, String name) {
        if (TextUtils.isEmpty(name)) {
            return -1;
        }
        for (int i = 0; i < tracks.size(); ++i) {
            AudioTrack track = tracks.get(i);
            if (!AudioTrack.hasName(track, name)) continue;
            return i;
        }
        return -1;
    }

    public final int findIndexById(List<AudioTrack> tracks, String id) {
        if (TextUtils.isEmpty(id)) {
            return -1;
        }
        for (int i = 0; i < tracks.size(); ++i) {
            AudioTrack track = tracks.get(i);
            // Null entries are skipped rather than failing. Only an exact id match counts, so an
            // empty or null id never matches anything.
            if (track == null || !Objects.equals(id, track.getId())) continue;
            return i;
        }
        return -1;
    }

    public void reset() {
        this.selectedId = null;
        this.selectedName = null;
        this.selectedTrack = null;
    }

    public final void showPopup(List<AudioTrack> tracks) {
        if (tracks == null || tracks.isEmpty()) {
            return;
        }
        if (this.anchorView == null) {
            return;
        }
        // Each call builds a fresh popup and stores it in the field, so dismissPopup only reaches
        // the most recently shown one.
        this.popup = new SpeedSelectionPopup(this.context);
        this.popup.setSpeedList(tracks);
        this.popup.setOnSpeedSelectedListener(this);
        // Marks the entry restoreSelection just chose, or nothing if selectedTrack is still null.
        this.popup.setSelectedSpeed(this.selectedTrack);
        this.popup.showAtLocation(this.anchorView, Gravity.TOP | Gravity.RIGHT, 0, 0);
    }

    public void show() {
        if (this.videoView == null) {
            return;
        }
        List<AudioTrack> tracks = this.videoView.getAudioTracks();
        // With no tracks the user gets an error toast and no popup opens.
        if (tracks.isEmpty()) {
            CustomToast.showErrorText(this.context, this.context.getString(R.string.audio_track_no_more));
            return;
        }
        this.restoreSelection(tracks);
        this.showPopup(tracks);
    }

    public final void restoreSelection(List<AudioTrack> tracks) {
        if (this.videoView == null || tracks == null || tracks.isEmpty()) {
            return;
        }
        // Tries four lookups in order and stops at the first hit: the stored id, the stored
        // track's own id, the track the video view reports as selected, then the stored name. For
        // example, if the tracks were reloaded with new ids but the same names, the first three
        // lookups miss and the name lookup finds the entry. When every lookup misses,
        // selectedTrack keeps its old value.
        int index = this.findIndexById(tracks, this.selectedId);
        if (index < 0 && this.selectedTrack != null) {
            index = this.findIndexById(tracks, this.selectedTrack.getId());
        }
        if (index < 0) {
            index = AudioTrackUtils.findSelectedIndex(tracks, this.videoView);
        }
        if (index < 0 && !TextUtils.isEmpty(this.selectedName)) {
            index = this.findIndexByName(tracks, this.selectedName);
        }
        if (index >= 0) {
            this.selectedTrack = tracks.get(index);
        }
    }
}
