package unnamed;

import android.content.Context;

/**
 * Imports the channel list into the local tables; see LiveDataLoader for the result codes.
 */
public class LiveDataImporter {

    public static int importData(Context context) {
        return LiveDataLoader.loadLiveData(context);
    }
}
