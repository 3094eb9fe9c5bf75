/*
 * Shows one priority ad handed in through the fragment arguments. newInstance stores the ad in a
 * Bundle, and onCreateView builds the binding, sets up the ad view, reads the ad back and passes
 * it to onShow. onShow sends picture and video ads straight to the ad view. Text ads are wrapped
 * in a one-item TextAdData, and the ad view then calls instantiateItem and destroyItem on this
 * fragment to add and remove each text page. Hiding the fragment stops the ad view, and showing it
 * again does not restart it here.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.media.ViviTV.ad.model.PriorityAdInfo;
import android.media.ViviTV.ad.view.PictureVideoAdView;
import android.media.ViviTV.databinding.FragmentAdvertiseBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.DeviceRecord;
import unnamed.ReportListener;

/**
 * 广告碎片
 */
public class AdvertiseFragment extends Fragment implements ReportListener, PictureVideoAdView.TextAdViewFactory {

    public static final String ARG_AD_INFO = "AD_INFO ";
    public FragmentAdvertiseBinding binding;

    public PriorityAdInfo adInfo;

    private void loadAdInfo() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        Serializable item = bundle.getSerializable(ARG_AD_INFO);
        // A missing value or one of another type leaves adInfo null, and onShow then returns at
        // its instanceof check without showing anything.
        adInfo = (item instanceof PriorityAdInfo) ? (PriorityAdInfo) item : null;
    }

    public static AdvertiseFragment newInstance(PriorityAdInfo adInfo) {
        AdvertiseFragment fragment = new AdvertiseFragment();
        Bundle bundle = new Bundle();
        // The same key is read by loadAdInfo, so the two must stay in step.
        bundle.putSerializable(ARG_AD_INFO, adInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAdvertiseBinding.inflate(inflater, null, false);
        inflater.inflate(R.layout.fragment_advertise, container, false);
        //默认不显示
        binding.adView.setCountDownViewEnabled(false);
        binding.adView.setImageAdScaleType(ImageView.ScaleType.CENTER_CROP);
        // Arguments are read only after binding exists, because onShow returns early while
        // binding is null.
        loadAdInfo();
        onShow(adInfo);
        return binding.getRoot();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position, PictureVideoAdView.TextAdItem item) {
        // The view is inflated without a parent and added to the container by hand. It is returned
        // so the ad view can later hand it back to destroyItem.
        View textAdView = LayoutInflater.from(getContext()).inflate(R.layout.layout_insert_text_ad, null);
        container.addView(textAdView);
        TextView textView = textAdView.findViewById(R.id.tv_content);
        textView.setText(item.getTextAdItemContent());
        return textAdView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is cast back to View, which holds only because instantiateItem returns the
        // view it added.
        container.removeView((View) object);
    }

    @Override
    public void onShow(DeviceRecord adDeviceRecord) {
        // A null record also fails this check, so nothing is shown for an absent ad.
        if (!(adDeviceRecord instanceof PriorityAdInfo)) {
            return;
        }
        if (binding == null) {
            return;
        }
        PriorityAdInfo adInfo = (PriorityAdInfo) adDeviceRecord;
        // Every type other than TEXT goes through showContent with the ad's content.
        if (PriorityAdInfo.Type.TEXT != adInfo.getTypeEnum()) {
            binding.adView.showContent(adInfo.getContent());
        } else {
            PictureVideoAdView.TextAdData adContent = new PictureVideoAdView.TextAdData();
            ArrayList<PictureVideoAdView.TextAdItem> imageAdItems = new ArrayList<>();
            // The PriorityAdInfo is added as the single text item, so the ad view sees one page.
            imageAdItems.add(adInfo);
            adContent.items = imageAdItems;
            // The display time comes from the record itself.
            adContent.durationSeconds = adDeviceRecord.getDurationSeconds();
            binding.adView.showTextAds(adContent, this);
        }
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onHide(DeviceRecord boundRecord) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Playback stops only when the fragment becomes hidden and the binding exists. A change
        // back to visible does nothing.
        if (hidden && binding != null) {
            binding.adView.stop();
        }
    }
}
