/*
 * Builds a horizontal guide of live channel columns, one column for each channel type that has
 * channels with playback metadata. onCreate sizes the columns from the screen and starts
 * loadChannelTypes. On a background thread, loadChannelTypes fetches live data if none is stored,
 * reads the types and calls groupChannels to bucket stored channels by type id. Back on the main
 * thread the result closes the activity, shows the empty-guide tip, or goes to
 * renderChannelGroups, which lays out one list per group side by side in the scroll view. Clicking
 * a channel opens its single-channel guide.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.R;
import android.media.ViviTV.databinding.LayoutActivityEpgmainBinding;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.EpgChannelListAdapter;
import unnamed.LiveDataHelper;
import unnamed.LiveDataLoader;
import unnamed.OrmHelper;

/**
 * EPG活动：直播频道EPG列表
 */

public class EPGMainActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Both values are in pixels and are set by computeColumnWidths before any column is rendered.
     */
    public LayoutActivityEpgmainBinding binding;
    public int columnWidth;
    public int columnGap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutActivityEpgmainBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        computeColumnWidths();
        loadChannelTypes();
    }

    /**
     * 计算列宽
     */
    public final void computeColumnWidths() {
        // With a 1920-pixel-wide screen at density 2 and no navigation bar: the gap is 32, the
        // usable width is 1920 - 120 = 1800, and the column width is (1800 - 64 - 0) / 3 = 578
        // after integer division. Three columns and two gaps then fit across the screen.
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        float dmDensity = dm.density;
        columnGap = (int) (16 * dmDensity);
        int navbarHeight = getNavigationBarHeight();
        // Removes 30 dp of padding from each side.
        int mainScollViewWidth = (int) (screenWidth - dmDensity * 30 * 2);
        columnWidth = (mainScollViewWidth - 2 * columnGap - navbarHeight) / 3;
    }

    /**
     * 渲染列
     */
    public final void renderChannelGroups(ChannelGroups channelGroups) {
        // channels is indexed in step with types, so channels[i] holds the channels of
        // types.get(i).
        if (channelGroups == null || channelGroups.types == null) {
            return;
        }

        RelativeLayout relativeLayoutAllGroupContainer = new RelativeLayout(EPGMainActivity.this);

        int channelTypeViewId = 0;
        int lastChannelTypeViewId = 0;
        for (int i = 0; i < channelGroups.types.size(); i++) {
            LiveTypeInfo singleType = channelGroups.types.get(i);
            List<LiveChannelInfo> singleGroupChannelList = channelGroups.channels[i];
            if (singleType == null || singleGroupChannelList == null || singleGroupChannelList.isEmpty()) {
                continue;
            }
            // Ids start at 1, so every column has a positive id that the next column can refer to
            // with RIGHT_OF.
            channelTypeViewId = i + 1;

            View epgChannelTypeView = LayoutInflater.from(EPGMainActivity.this).inflate(R.layout.layout_epg_one_channel_type, null);
            epgChannelTypeView.setId(channelTypeViewId);
            TextView textViewSingleChannelTypeName = (TextView) epgChannelTypeView.findViewById(R.id.tv_channel_type_name_layout_epg_one_channel_type);
            ListView listViewSingleChannelTypeList = (ListView) epgChannelTypeView.findViewById(R.id.lv_channel_list_layout_epg_one_channel_type);
            listViewSingleChannelTypeList.setOnItemClickListener(this);

            textViewSingleChannelTypeName.setText(singleType.getTname());
            listViewSingleChannelTypeList.setAdapter(new EpgChannelListAdapter(singleGroupChannelList));

            RelativeLayout.LayoutParams prarams = new RelativeLayout.LayoutParams(columnWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
            // The first column is anchored at the left; each later column sits to the right of the
            // previously added one, with a gap.
            if (i != 0) {
                prarams.addRule(RelativeLayout.RIGHT_OF, lastChannelTypeViewId);
                prarams.leftMargin = columnGap;
            }

            relativeLayoutAllGroupContainer.addView(epgChannelTypeView, prarams);

            if (i == 0) {
                // Focus is requested in a posted runnable, so it runs only after the list has been
                // attached.
                listViewSingleChannelTypeList.post(new Runnable() {
                    @Override
                    public void run() {
                        listViewSingleChannelTypeList.requestFocus();
                    }
                });
            }

            lastChannelTypeViewId = channelTypeViewId;
        }

        // All columns share one RelativeLayout container, which is added to the scroll view as a
        // single view.
        binding.mainScrollView.addView(relativeLayoutAllGroupContainer);

    }


    /**
     * Returns the system navigation bar height in pixels; computeColumnWidths subtracts it from
     * the width shared by the columns.
     */
    public final int getNavigationBarHeight() {
        // getIdentifier returns 0 when the platform does not define the flag, and then, or when
        // the flag is false, no bar height is subtracted.
        int showNavBarId = getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (showNavBarId == 0 || !getResources().getBoolean(showNavBarId)) {
            return 0;
        }
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Always returns a non-null result. On null or empty input, when no channel matches, or when
     * an exception is caught, types and channels are empty. Otherwise types keeps the input order,
     * minus types with no id or no channels, and channels[k] holds the channels for types.get(k).
     */
    public final ChannelGroups groupChannels(List<LiveTypeInfo> types) {
        ChannelGroups result = new ChannelGroups();
        result.channels = new List[0];
        result.types = new ArrayList<LiveTypeInfo>();
        List<LiveTypeInfo> typesFiltered = new ArrayList<LiveTypeInfo>();

        if (types == null || types.isEmpty()) {
            return result;
        }

        try {
            HashMap<String, List<LiveChannelInfo>> typeGroupedChannels = new HashMap<String, List<LiveChannelInfo>>();
            // Only channels whose playback_meta_url column is not empty are loaded, so other
            // channels never appear in any column.
            String selection = "playback_meta_url<>''";
            List<LiveChannelInfo> channelInfos = OrmHelper.find(LiveChannelInfo.class, selection);
            if (channelInfos == null || channelInfos.isEmpty()) {
                return result;
            }
            for (int ic = 0; ic < channelInfos.size(); ic++) {
                LiveChannelInfo singleChannelInfo = channelInfos.get(ic);
                if (singleChannelInfo == null || TextUtils.isEmpty(singleChannelInfo.getItemId())) {
                    continue;
                }

                {
                    // The item id is a comma-separated list of type ids, and a channel is added to
                    // every type it lists; for example, "3,7" puts it in the groups for 3 and 7.
                    String rawTIds = singleChannelInfo.getItemId();
                    if (rawTIds.contains(",")) {
                        String[] tIds = rawTIds.split(",");
                        singleChannelInfo.settId(tIds);
                    } else {
                        singleChannelInfo.settId(new String[]{rawTIds});
                    }
                }

                // split drops trailing empty strings, so an id made only of commas, such as ",",
                // gives an empty array and the channel is skipped.
                if (singleChannelInfo.gettId().length == 0) {
                    continue;
                }

                for (String itId : singleChannelInfo.gettId()) {
                    // Blank ids are skipped, but the key is the id exactly as split, without
                    // trimming, so " 7" and "7" form different groups.
                    if (itId == null || TextUtils.isEmpty(itId.trim())) {
                        continue;
                    }
                    List<LiveChannelInfo> singleGroup;
                    if (typeGroupedChannels.containsKey(itId)) {
                        singleGroup = typeGroupedChannels.get(itId);
                    } else {
                        singleGroup = new ArrayList<LiveChannelInfo>();
                    }
                    singleGroup.add(singleChannelInfo);
                    // The put matters only for a new group; an existing list has already been
                    // updated in place.
                    typeGroupedChannels.put(itId, singleGroup);
                }

            }

            List<List<LiveChannelInfo>> channelsFiltered = new ArrayList<List<LiveChannelInfo>>();
            for (LiveTypeInfo singleTypeInfo : types) {
                if (singleTypeInfo == null || TextUtils.isEmpty(singleTypeInfo.gettId())) {
                    continue;
                }
                if (typeGroupedChannels.containsKey(singleTypeInfo.gettId())) {
                    List<LiveChannelInfo> singleGroup = typeGroupedChannels.get(singleTypeInfo.gettId());
                    if (singleGroup != null && !singleGroup.isEmpty()) {
                        channelsFiltered.add(singleGroup);
                        typesFiltered.add(singleTypeInfo);
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
            }
            // The array is sized from typesFiltered, which grows in step with channelsFiltered, so
            // toArray fills this array as given.
            List[] channels = new List[typesFiltered.size()];
            channelsFiltered.toArray(channels);


            result.types = typesFiltered;
            result.channels = channels;
        } catch (Exception ex) {
            // The error is printed, and the result is returned still empty, because types and
            // channels are assigned only after all grouping succeeds.
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * 加载频道列表
     */
    public final void loadChannelTypes() {
        // The dialog stays up until onPostExecute dismisses it on the main thread.
        showKeyDialog();

        new AsyncTask<Void, Integer, ChannelGroups>() {

            @Override
            public ChannelGroups doInBackground(Void... params) {
                ChannelGroups channelGroups = null;
                // Nothing stored yet (the guide opened before any live screen): the channel list
                // is fetched first, as the live player does.
                if (LiveDataHelper.getInstance(EPGMainActivity.this).countLiveTypes() == 0L) {
                    LiveDataLoader.loadLiveData(EPGMainActivity.this);
                }
                List<LiveTypeInfo> types = LiveDataHelper.getInstance(EPGMainActivity.this).getLiveTypes(EPGMainActivity.this);
                // With no types, channelGroups stays null, which makes onPostExecute finish the
                // activity.
                if (types != null && !types.isEmpty()) {
                    channelGroups = groupChannels(types);
                }

                return channelGroups;
            }

            @Override
            public void onPostExecute(ChannelGroups channelGroups) {
                dismissShownDialog();

                // null means there are no channel types at all and closes the screen. An empty
                // result means types exist but none has channels with playback metadata, so only
                // the tip is shown.
                if (channelGroups == null) {
                    finish();
                } else if (channelGroups.isEmpty()) {
                    binding.noEpgTipText.setVisibility(View.VISIBLE);
                } else {
                    binding.noEpgTipText.setVisibility(View.GONE);
                    renderChannelGroups(channelGroups);
                }
            }
        }.execute();
    }

    /**
     * Two parallel containers: channels[i] belongs to types.get(i). isEmpty looks only at types.
     */
    public static final class ChannelGroups {
        public List<LiveTypeInfo> types;
        public List<LiveChannelInfo>[] channels;

        public boolean isEmpty() {
            return (types == null || types.isEmpty());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items that are not LiveChannelInfo are ignored. For a channel, its name is passed along
        // to EPGSingleChannelActivity.start.
        Object obj = parent.getItemAtPosition(position);
        if (!(obj instanceof LiveChannelInfo)) {
            return;
        }
        LiveChannelInfo itemChannel = (LiveChannelInfo) obj;

        EPGSingleChannelActivity.start(this, itemChannel, itemChannel.getName());
    }
}
