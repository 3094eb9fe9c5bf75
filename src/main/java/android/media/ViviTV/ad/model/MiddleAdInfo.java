/*
 * A cacheable ad that also holds a delay, which it exposes through DelayedAd.getDelaySeconds. It
 * is usually built from a MultimediaAdInfo with createFrom.
 */
package android.media.ViviTV.ad.model;

import unnamed.DelayedAd;

public class MiddleAdInfo extends CacheableAdInfo implements DelayedAd {
    private int delay;

    public MiddleAdInfo(String sn, String content, int duration, int delay, float transparency) {

        super(sn, content, duration, transparency);
        this.delay = delay;
    }

    /**
     * Returns null for a null source. Only sn, content, duration and transparency are copied, so
     * the new object's cacheUrl is null even if the source had one.
     */
    public static final MiddleAdInfo createFrom(MultimediaAdInfo multimediaAdInfo,
        int delay){
        if(multimediaAdInfo == null){
            return null;
        } else {
            return new MiddleAdInfo(multimediaAdInfo.getSn(),
                    multimediaAdInfo.getContent(),
                    multimediaAdInfo.getDuration(), delay,
                    multimediaAdInfo.getTransparency());
        }
    }

    public int getDelay() {
        return delay;
    }

    @Override
    public int getDelaySeconds() {
        return getDelay();
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

}
