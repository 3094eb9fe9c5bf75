package android.media.ViviTV.ad.model;

import unnamed.DeviceRecord;

/**
 * An ad: its serial number, content (an image or video URL, or the text of a text ad), how many
 * seconds it stays up, its transparency (0..1) and, for overlays, its corner.
 */
public class BaseAdInfo implements DeviceRecord {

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

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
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

    @Override
    public String getSN() {
        return sn;
    }

    @Override
    public int getDurationSeconds() {
        return duration;
    }
}
