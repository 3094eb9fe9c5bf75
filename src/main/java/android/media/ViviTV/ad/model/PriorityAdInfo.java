package android.media.ViviTV.ad.model;

import android.media.ViviTV.ad.view.PictureVideoAdView;

/**
 * An ad of a given kind: a picture or video shown by its address, or a text shown as it is.
 */
public class PriorityAdInfo extends BaseAdInfo implements PictureVideoAdView.TextAdItem {
    public enum Type {
        IMAGE, VIDEO, TEXT
    }

    private Type type = Type.IMAGE;

    public PriorityAdInfo(String sn, String content, int duration, Type type) {
        super(sn, content, duration, 1f);
        this.type = type;
    }

    public Type getTypeEnum() {
        return type;
    }

    @Override
    public String getTextAdItemContent() {
        return getContent();
    }
}
