package unnamed;

import android.media.ViviTV.model.persistent.LiveChannelInfo;

/**
 * Told when a channel became a favourite or stopped being one; true means handled.
 */
public interface ChannelItemListener {
    boolean onFavoriteChanged(LiveChannelInfo channelInfo, boolean favorite);
}
