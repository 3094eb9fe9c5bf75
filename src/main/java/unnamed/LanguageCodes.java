package unnamed;

import android.media.ViviTV.R;

/**
 * The app's languages. A language's tag id is what MainApp saves and sends to the server as
 * langid (MainApp.updateLocale maps it to a locale); its name resource is the label the settings
 * show.
 */
public final class LanguageCodes {

    public static final int CODE_CHINESE = 1;
    public static final int CODE_CHINESE_TW = 2;
    public static final int CODE_ENGLISH = 3;
    public static final int CODE_CAMBODIA = 4;
    public static final int CODE_BRAZIL = 5;
    public static final int CODE_KOREAN = 6;
    public static final int CODE_SPANISH = 7;

    // Part 05-vod: the album screen appends the episode name to the title except under these two
    // modes (app language / content language). No language of the app is such a mode, so both
    // match none of the ids.
    public static final int TITLE_ONLY = -1;
    public static final int TITLE_ONLY_CONTENT = -1;

    public enum Language {
        CHS(CODE_CHINESE, R.string.language_chs),
        CH_TW(CODE_CHINESE_TW, R.string.language_cht),
        EN(CODE_ENGLISH, R.string.language_english),
        CAMBODIA(CODE_CAMBODIA, R.string.language_khmer),
        BRAZIL(CODE_BRAZIL, R.string.language_brazil),
        KOREAN(CODE_KOREAN, R.string.language_korean),
        SPANISH(CODE_SPANISH, R.string.language_spanish);

        private final int tagId;
        private final int nameResId;

        Language(int tagId, int nameResId) {
            this.tagId = tagId;
            this.nameResId = nameResId;
        }

        public int getTagId() {
            return tagId;
        }

        public int getNameResId() {
            return nameResId;
        }
    }

    private LanguageCodes() {
    }

    public static int getCount() {
        return Language.values().length;
    }

    /** The index of the language with this tag id, -1 when there is none. */
    public static int indexOf(int tagId) {
        Language[] all = Language.values();
        for (int i = 0; i < all.length; i++) {
            if (all[i].getTagId() == tagId) {
                return i;
            }
        }
        return -1;
    }

    /** The language at index, def when the index is out of range. */
    public static Language get(int index, Language def) {
        Language[] all = Language.values();
        return index >= 0 && index < all.length ? all[index] : def;
    }

    /** The language with this tag id, def when there is none. */
    public static Language fromTagId(int tagId, Language def) {
        return get(indexOf(tagId), def);
    }
}
