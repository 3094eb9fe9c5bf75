package android.media.ViviTV.ad.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import unnamed.DeviceRecord;

/**
 * What every ad carries: its serial number, its content (the image, video or text to show), how
 * many seconds it stays, its opacity from 0 to 1 and, for floating ads, the corner it sits in.
 */
public class BaseAdInfo implements DeviceRecord, Serializable {
    private String sn;
    private String content;
    private int duration;
    private float transparency = 1f;
    private int location;

    public BaseAdInfo() {
    }

    public BaseAdInfo(String sn, String content, int duration, float transparency) {
        this.sn = sn;
        this.content = content;
        this.duration = duration;
        this.transparency = transparency;
    }

    /** The seconds of all the ads together; null entries count nothing. */
    public static int getTotalDuration(List<? extends DeviceRecord> ads) {
        int total = 0;
        if (ads != null) {
            for (DeviceRecord ad : ads) {
                if (ad != null) {
                    total += ad.getDurationSeconds();
                }
            }
        }
        return total;
    }

    /** Whether both ads carry the same, non-empty serial number. */
    public boolean hasSameSnWith(BaseAdInfo other) {
        return other != null && !TextUtils.isEmpty(sn) && sn.equals(other.sn);
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    public String getSN() {
        return sn;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public int getDurationSeconds() {
        return duration;
    }

    public float getTransparency() {
        return transparency;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }
}
