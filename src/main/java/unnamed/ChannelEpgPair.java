/*
 * Pairs a live channel with one programme-guide entry and derives that entry's start hour; the EPG
 * entry is fixed at construction while the channel can be replaced.
 */
package unnamed;

import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.text.TextUtils;

public class ChannelEpgPair {
    public final EpgItemInfo epgItem;

    public LiveChannelInfo channel;

    public ChannelEpgPair(LiveChannelInfo channel, EpgItemInfo epgItem) {
        this.channel = channel;
        this.epgItem = epgItem;
    }

    /**
     * Splits on ":" and needs exactly two parts with a non-empty first part: "20:30" gives 20,
     * while "20", "1:2:3", ":30" and "ab:30" all give -1.
     */
    public static int parsePrefixInt(String value) {
        String[] tokens = value.split(":");
        if (tokens.length != 2 || TextUtils.isEmpty(tokens[0])) {
            return -1;
        }
        try {
            return Integer.parseInt(tokens[0]);
        } catch (Exception ignored) {
        }
        return -1;
    }

    /**
     * Returns -1 when there is no EPG entry or its play time is empty, otherwise the result of
     * parsePrefixInt.
     */
    public static int getPlayHour(ChannelEpgPair channelEpgPair) {
        if (channelEpgPair.getEpgItem() == null) {
            return -1;
        }
        String pt = channelEpgPair.getEpgItem().getPlayTime();
        if (TextUtils.isEmpty(pt)) {
            return -1;
        }
        return parsePrefixInt(pt);
    }

    public LiveChannelInfo getChannel() {
        return channel;
    }

    public EpgItemInfo getEpgItem() {
        return this.epgItem;
    }

    public void setChannel(LiveChannelInfo channel2) {
        this.channel = channel2;
    }
}
