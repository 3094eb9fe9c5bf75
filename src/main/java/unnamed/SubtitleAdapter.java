package unnamed;

import android.content.Context;

import java.io.File;
import java.util.List;

/**
 * A list of subtitles to choose from: the server's subtitles by name, or subtitle files by file
 * name.
 */
public class SubtitleAdapter extends OptionAdapter {
    public final int mode;

    public SubtitleAdapter(Context context, List<SubtitleInfo> subtitles) {
        super(null, context);
        this.mode = 0;
        if (subtitles != null) {
            items.addAll(subtitles);
        }
    }

    public SubtitleAdapter(String[] files, Context context, int mode) {
        super(files, context);
        this.mode = mode;
    }

    @Override
    public CharSequence labelOf(Object item) {
        if (item instanceof SubtitleInfo) {
            return ((SubtitleInfo) item).getSrtName();
        }
        return new File(String.valueOf(item)).getName();
    }
}
