/*
 * Maps between a list of AudioTrack entries and the current state of a TordarelVideoView. A track
 * whose language is "disable" stands for the off entry and is treated apart when searching,
 * mapping and labelling. findSelectedIndex yields a position in the full list, mapToVisibleIndex
 * turns it into one that skips off entries, and describeTrack builds the label for a track.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.text.TextUtils;

import java.util.List;
import java.util.Objects;

public final class AudioTrackUtils {

    public static void selectAudioTrack(TordarelVideoView videoView, AudioTrack track) {
        if (videoView == null || track == null) {
            return;
        }
        videoView.setSwitchAudio(AudioTrack.toSwitchAudio(track));
    }

    /**
     * Tries two matches in order: the player's audio codec name against each track id, then the
     * video codec name, either as "disable" or through AudioTrack.matches. The first match wins. A
     * null or empty list, a null view, or no match gives -1.
     */
    public static int findSelectedIndex(List<AudioTrack> audioTrackList, TordarelVideoView videoView) {
        if (audioTrackList == null || audioTrackList.isEmpty() || videoView == null) {
            return -1;
        }

        String currentCodec = videoView.getAudioCodecName();
        if (!TextUtils.isEmpty(currentCodec)) {
            for (int i = 0; i < audioTrackList.size(); i++) {
                AudioTrack track = audioTrackList.get(i);
                if (track != null && Objects.equals(currentCodec, track.getId())) {
                    return i;
                }
            }
        }

        String videoCodec = videoView.getVideoCodecName();
        if (TextUtils.isEmpty(videoCodec)) {
            return -1;
        }

        if ("disable".equals(videoCodec)) {
            return findDisabledIndex(audioTrackList);
        }

        for (int i = 0; i < audioTrackList.size(); i++) {
            if (AudioTrack.matches(audioTrackList.get(i), videoCodec)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Scans from the end, so with several "disable" entries the last one is returned; -1 when
     * there is none.
     */
    public static int findDisabledIndex(List<AudioTrack> audioTrackList) {
        if (audioTrackList == null || audioTrackList.isEmpty()) {
            return -1;
        }
        for (int i = audioTrackList.size() - 1; i >= 0; i--) {
            AudioTrack track = audioTrackList.get(i);
            if (track != null && "disable".equals(track.getLanguage())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Picks, in order, the off string for a "disable" track, the title, the language unless it is
     * "und", then the default string at index 0 or a numbered unnamed string. An empty title with
     * language "und" at index 2 gives audio_track_unnamed formatted with 2.
     */
    public static String describeTrack(Context context, AudioTrack track, int trackIndex) {
        if (track == null) {
            return "";
        }

        if ("disable".equals(track.getLanguage())) {
            return context.getString(R.string.set_autolive_tv);
        }

        String trackName = track.getTitle();
        String codec = track.getLanguage();

        if (TextUtils.isEmpty(trackName) && !TextUtils.isEmpty(codec) && !"und".equals(codec)) {
            trackName = codec;
        }

        if (TextUtils.isEmpty(trackName)) {
            trackName = trackIndex == 0 ? context.getString(R.string.audio_track_default) : context.getString(R.string.audio_track_unnamed, trackIndex);
        }

        return trackName;
    }

    /**
     * Counts the non-"disable" tracks before actualIndex: with [disable, eng, fra] and actualIndex
     * 2, only eng counts, giving 1. An out-of-range index or a selected "disable" track maps to 0.
     */
    public static int mapToVisibleIndex(List<AudioTrack> audioTrackList, int actualIndex) {
        if (audioTrackList == null || actualIndex < 0 || actualIndex >= audioTrackList.size()) {
            return 0;
        }

        AudioTrack selectedTrack = audioTrackList.get(actualIndex);
        if ("disable".equals(selectedTrack.getLanguage())) {
            return 0;
        }

        int visibleIndex = 0;
        for (int i = 0; i < actualIndex; i++) {
            AudioTrack track = audioTrackList.get(i);
            if (track != null && !"disable".equals(track.getLanguage())) {
                visibleIndex++;
            }
        }
        return visibleIndex;
    }
}
