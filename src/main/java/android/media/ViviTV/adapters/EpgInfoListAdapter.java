package android.media.ViviTV.adapters;

public class EpgInfoListAdapter {
}
