/*
 * An ad record that adds a cache URL to BaseAdInfo. Neither constructor fills cacheUrl, so it
 * stays null until setCacheUrl is called.
 */
package android.media.ViviTV.ad.model;

public class CacheableAdInfo extends BaseAdInfo {

    private String cacheUrl;

    public CacheableAdInfo(String sn, String content, int duration,
                           float transparency) {
        super(sn, content, duration, transparency);
    }

    public CacheableAdInfo(){
        super();
    }

    public String getCacheUrl() {
        return cacheUrl;
    }

    public void setCacheUrl(String cacheUrl) {
        this.cacheUrl = cacheUrl;
    }

}
