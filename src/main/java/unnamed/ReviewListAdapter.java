/*
 * Shows one row per catch-up day, with its start date and weekday text. The list is never null,
 * because both the constructor and setData turn null into an empty list. This keeps getCount and
 * getView from null checks.
 */
package unnamed;

import android.media.ViviTV.databinding.AdapterEpgReviewItemLayoutBinding;
import android.media.ViviTV.model.persistent.EpgItemReviewInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The catch-up days of a channel: date and weekday per row.
 */
public class ReviewListAdapter extends BaseAdapter {

    public List<EpgItemReviewInfo> days;

    public ReviewListAdapter(List<EpgItemReviewInfo> days) {
        this.days = days == null ? new ArrayList<EpgItemReviewInfo>() : days;
    }

    public void setData(List<EpgItemReviewInfo> days) {
        // Each call replaces the list and tells the view to redraw, so passing the task's list
        // shows it at once.
        this.days = days == null ? new ArrayList<EpgItemReviewInfo>() : days;
        notifyDataSetChanged();
    }

    /**
     * Empties the list (the review panel collapses).
     */
    public void reset() {
        setData(null);
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null here, while getView indexes the list directly and would
        // throw.
        return position >= 0 && position < days.size() ? days.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id names a different day after setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is bound to its existing views instead of being inflated again. A new row
        // is inflated unattached, so the list can add it itself.
        AdapterEpgReviewItemLayoutBinding row = convertView == null
                ? AdapterEpgReviewItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : AdapterEpgReviewItemLayoutBinding.bind(convertView);
        EpgItemReviewInfo day = days.get(position);
        row.tvEpgStartTime.setText(day.getStartTime());
        row.tvProgramName.setText(day.weekTime);
        return row.getRoot();
    }
}
