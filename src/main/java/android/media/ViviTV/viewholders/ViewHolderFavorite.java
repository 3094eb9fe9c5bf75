/*
 * A home row listing favourites read from the local record store, merging record groups 1 and 5
 * into video items. The adapter created here does the loading as a single page. The list starts
 * empty until that load fills it. A local broadcast named after the package plus
 * ".FAVORITE_CHANGED" makes the row call stopLoading. The receiver is registered in the
 * constructor, re-registered on every attach and removed on detach. Selecting an item opens it
 * through ActivityNavigator.
 */
package android.media.ViviTV.viewholders;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.RecyclerAdapterPTR;
import android.media.ViviTV.adapters.VideoListAdapterRV;
import android.media.ViviTV.model.persistent.VodRecode;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.VideoInfo;
import unnamed.VodRecodeManager;

public class ViewHolderFavorite extends ViewHolderHorizontalLoad<VideoListAdapterRV.VideoInfoViewHolder, VideoInfo> {

    public ViewHolderFavorite(View itemView) {
        super(itemView);
        IntentFilter filter = new IntentFilter();
        filter.addAction(itemView.getContext().getPackageName() + ".FAVORITE_CHANGED");
        try {
            // Field initializers run before the constructor body, so changeReceiver already exists
            // here; a registration failure is only printed.
            LocalBroadcastManager.getInstance(itemView.getContext()).registerReceiver(changeReceiver, filter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                LocalBroadcastManager manager = LocalBroadcastManager.getInstance(v.getContext());
                // LocalBroadcastManager keeps one record per registration, so unregistering first
                // keeps repeated attaches from stacking duplicate deliveries.
                manager.unregisterReceiver(changeReceiver);
                manager.registerReceiver(changeReceiver, filter);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                LocalBroadcastManager.getInstance(v.getContext()).unregisterReceiver(changeReceiver);
            }
        });
    }

    /**
     * Any favourite-change broadcast only calls stopLoading; the intent contents are ignored.
     */
    public BroadcastReceiver changeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopLoading();
        }
    };

    @Override
    public void loadData() {

    }

    @Override
    public RecyclerAdapterPTR<VideoListAdapterRV.VideoInfoViewHolder, VideoInfo> createAdapter() {
        return new ViewHolderFavorite.FavoriteAdapter(itemView.getContext(), new ArrayList<>());
    }

public class FavoriteAdapter extends  VideoListAdapterRV{
        public FavoriteAdapter(Context context, List<VideoInfo> datas) {
            super(context, datas);
            // Single-page mode, so loadData's page arguments are ignored and everything comes back
            // in one call.
            setSinglePage(true);
        }

        @Override
        public List<VideoInfo> loadData(int page, int itemsPerPage) {
            VodRecodeManager videoManager = VodRecodeManager.getInstance(itemView.getContext());
            List<VodRecode> recodes = null;
            List<VodRecode> recodes2 = null;
            try {
                recodes = videoManager.findRecordsByGroup(1);
                recodes2 =  videoManager.findRecordsByGroup(5);
            } catch (Exception ex) {
                return null;
            }
            if (recodes2 != null) {
                if (recodes == null) {
                    recodes = new ArrayList<>();
                }
                recodes.addAll(recodes2);
            }

            if (recodes == null) {
                return null;
            }
            List<VideoInfo> rest = new ArrayList<>();
            // Only id, image URL, title and source are copied into each VideoInfo.
            for (VodRecode recode : recodes) {
                VideoInfo vinfo = new VideoInfo();
                vinfo.id = recode.getVodId();
                vinfo.imageUrl = recode.getImgUrl();
                vinfo.title = recode.getTitle();
                vinfo.sr = recode.getSource();
                rest.add(vinfo);
            }
            return rest;
        }

}

    @Override
    public int getTitleResId() {
        return R.string.my_collection_no;
    }

    @Override
    public void onItemSelected(int position, VideoInfo data) {
        Activity activity = itemView.getContext() instanceof  Activity ? (Activity )itemView.getContext() :null ;
        if(activity ==null){
            return;
        }
        ActivityNavigator.navigate(itemView.getContext() ,data.getUiType(), data.getId());
    }
}
