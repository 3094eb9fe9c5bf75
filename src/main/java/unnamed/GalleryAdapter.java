/*
 * Gives a Gallery one centered, single-line TextView per string in a list, sized and styled from
 * dimension resources. It also keeps a selected position, and changing that position refreshes the
 * views.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.ViviTV.R;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class GalleryAdapter extends BaseAdapter {
    /**
     * Starts at 0; setSelectedPosition changes it.
     */
    public int selectedPosition;
    public Context context;
    public List<String> items;

    public GalleryAdapter(Context context, List<String> items) {
        this.context = context;
        TypedArray mGallery = context.obtainStyledAttributes(R.styleable.MyGallery);
        mGallery.recycle();
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        if (items == null) {
            items = Collections.emptyList();
        }
        // The caller's list is stored as given, not copied, so later changes to it show up once
        // the adapter is notified.
        this.items = items;
    }

    /**
     * Sets the particular position that can be shown in selected state
     *
     * @param selectedPosition the selectedPosition to set
     */
    public void setSelectedPosition(int selectedPosition) {
        // Refreshes only on an actual change, so setting the same position again does not rebuild
        // the views.
        if (selectedPosition != this.selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions throw from List.get.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids change if items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // All four dimensions are read from resources on every call.
        int fontSize = context.getResources().getDimensionPixelSize(R.dimen.videoDetailsChooseTv_gallery_item_fontSize);
        int itemPadding = context.getResources().getDimensionPixelSize(R.dimen.videoDetailsChooseTv_gallery_item_padding);
        int itemWidth = context.getResources().getDimensionPixelSize(R.dimen.videoDetailsChooseTv_gallery_btn_width);
        int itemHeight = context.getResources().getDimensionPixelSize(R.dimen.videoDetailsChooseTv_gallery_btn_height);

        // A new TextView is built on every call and convertView is not reused.
        TextView itemTv = new TextView(context);
        itemTv.setPadding(itemPadding, 0, itemPadding, 0);
        itemTv.setTextColor(Color.LTGRAY);
        itemTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        itemTv.setSingleLine(true);
        itemTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        itemTv.setMarqueeRepeatLimit(3);
        itemTv.setText(items.get(position));
        //setting layout params
        itemTv.setLayoutParams(new Gallery.LayoutParams(itemWidth, itemHeight));
        //set gravity of text to center
        itemTv.setGravity(Gravity.CENTER);
        //setting background resource programmatically
        itemTv.setBackgroundResource(R.drawable.video_details_btn10_selector);
        return itemTv;
    }

}
