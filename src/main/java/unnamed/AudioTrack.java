package unnamed;

import android.text.TextUtils;

import java.util.Objects;

/**
 * One audio track of the open media as the engine lists it. The id is the key the engine selects
 * the track by; language "disable" marks the entry that switches audio off.
 */
public class AudioTrack {
    public String id;
    public String title;
    public String language;

    public AudioTrack(String id, String title, String language) {
        this.id = id;
        this.title = title;
        this.language = language;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLanguage() {
        return language;
    }

    /** The title, or the language when there is no title; "" for a null track. */
    public static String nameOf(AudioTrack track) {
        if (track == null) {
            return "";
        }
        if (!TextUtils.isEmpty(track.title)) {
            return track.title;
        }
        return track.language == null ? "" : track.language;
    }

    public static boolean hasName(AudioTrack track, String name) {
        return track != null && !TextUtils.isEmpty(name) && name.equals(nameOf(track));
    }

    /** The key handed to the player to switch to this track. */
    public static String toSwitchAudio(AudioTrack track) {
        return track == null ? null : track.id;
    }

    /** Whether the engine's codec or track name names this track: its id or its language. */
    public static boolean matches(AudioTrack track, String name) {
        return track != null && name != null && (name.equals(track.id) || name.equals(track.language));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudioTrack)) {
            return false;
        }
        AudioTrack other = (AudioTrack) o;
        return Objects.equals(id, other.id) && Objects.equals(title, other.title) && Objects.equals(language, other.language);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, language);
    }
}
