package unnamed;

import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Returns an empty list for any provider.
 */
public final class EmptyAdSource {

    /**
     * The provider is ignored; every call returns an immutable empty list.
     */
    public static List getAdViews(AdViewProvider viewProvider) {
        return ImmutableList.of();
    }
}
