package android.media.ViviTV.fragmens;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.io.Serializable;

import unnamed.FragmentAttachListener;
import unnamed.VideoDetailInfo;

/**
 * A page of a details screen: it shows the video handed in its arguments under "videoInfo" and
 * tells its host when it attaches and when the focus leaves it.
 */
public abstract class VideoSlaveFragment extends BaseSlaveFragment {

    public VideoDetailInfo videoInfo;

    /**
     * The host is told of this fragment's attach and of the focus leaving it.
     */
    public void setFragmentAttachListener(FragmentAttachListener listener) {
        setNavigationListener(listener);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        readVideoInfo();
        if (navigationListener != null) {
            navigationListener.onFragmentAttached(this);
        }
    }

    private void readVideoInfo() {
        Bundle arguments = getArguments();
        Serializable media = arguments == null ? null : arguments.getSerializable("videoInfo");
        if (media instanceof VideoDetailInfo) {
            videoInfo = (VideoDetailInfo) media;
        }
    }
}
