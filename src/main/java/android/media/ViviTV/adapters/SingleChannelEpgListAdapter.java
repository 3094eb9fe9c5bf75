/*
 * Builds one pager page per date in dates for a single channel. Each page is a grid of the
 * programmes that epgMap holds under that date string, or a no-data text when the list is missing
 * or empty. A click on an item passes the slot to the optional Callback. A Dpad Up press on the
 * grid's first row asks the Callback to move focus to the tab for that page's position. The page's
 * root view serves as the pager's key object.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.LayoutEpgProgramListOneChannelBinding;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One page per day of a channel's catch-up programmes: a grid of the day's slots. A click hands
 * the slot to the callback; Up from the first grid row moves focus to the page's day tab.
 */
public class SingleChannelEpgListAdapter extends PagerAdapter {

    /**
     * The host screen implements this. While callback is null, clicks do nothing and Up presses
     * fall through to the grid's own key handling.
     */
    public interface Callback {
        void onEpgItemClick(EpgItemInfo itemInfo);

        boolean requestDayTabFocus(int requestFocus, View v);
    }

    public final Context context;
    public final Map<String, List<EpgItemInfo>> epgMap;
    public final List<String> dates;
    public Callback callback;

    public SingleChannelEpgListAdapter(Context context, Map<String, List<EpgItemInfo>> epgMap, List<String> dates) {
        this.context = context;
        this.epgMap = epgMap;
        // A null date list becomes empty, so getCount returns 0 and no page is built.
        this.dates = dates == null ? new ArrayList<String>() : dates;
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        LayoutEpgProgramListOneChannelBinding page =
                LayoutEpgProgramListOneChannelBinding.inflate(LayoutInflater.from(context), container, false);
        // A null map and a date with no entry both end as an empty list, so the grid adapter and
        // the click listener can index programs without null checks.
        List<EpgItemInfo> items = epgMap == null ? null : epgMap.get(dates.get(position));
        final List<EpgItemInfo> programs = items == null ? new ArrayList<EpgItemInfo>() : items;
        page.noDataText.setVisibility(programs.isEmpty() ? View.VISIBLE : View.GONE);
        page.programGrid.setAdapter(new ArrayAdapter<EpgItemInfo>(context, R.layout.layout_epg_channel_list_item,
                R.id.tv_channel_name_layout_epg_channel_list_item, programs) {
            @NonNull
            @Override
            public View getView(int index, View convertView, @NonNull ViewGroup parent) {
                // ArrayAdapter fills the given text view with each item's toString, so the
                // programme name is set afterwards to replace it.
                View view = super.getView(index, convertView, parent);
                ((TextView) view.findViewById(R.id.tv_channel_name_layout_epg_channel_list_item))
                        .setText(programs.get(index).getProgramName());
                return view;
            }
        });
        page.programGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                if (callback != null) {
                    callback.onEpgItemClick(programs.get(index));
                }
            }
        });
        page.programGrid.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The selection counts as the first row when its index is below the column count,
                // for example indexes 0 to 3 with 4 columns. Max with 1 keeps index 0 counting
                // when getNumColumns reports zero or less. Only key-down is handled, so one press
                // asks for focus once, and the callback's result decides whether the key is
                // consumed.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN
                        && callback != null && page.programGrid.getSelectedItemPosition()
                        < Math.max(1, page.programGrid.getNumColumns())) {
                    return callback.requestDayTabFocus(position, v);
                }
                return false;
            }
        });
        container.addView(page.getRoot());
        return page.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
