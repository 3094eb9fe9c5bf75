package android.media.ViviTV.ad.model;

public class BaseAdInfo {
}
