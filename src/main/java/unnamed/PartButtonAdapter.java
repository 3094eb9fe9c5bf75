/*
 * Turns a list of parts into fixed-size button TextViews, each labelled with its absolute part
 * number. The page index only shifts the labels; getCount, getItem and getItemId work on the list
 * exactly as given. setParts swaps the list and page index together and refreshes.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class PartButtonAdapter extends BaseAdapter {
    public Context context;

    public int pageIndex;

    public List<VideoSet> parts;

    public PartButtonAdapter(Context context, List<VideoSet> videoSetLst, int pageIndex) {
        this.context = context;
        this.parts = videoSetLst;
        this.pageIndex = pageIndex;
    }

    @Override
    public int getCount() {
        return this.parts.size();
    }

    @Override
    public Object getItem(int position) {
        return this.parts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, not absolute part numbers.
        return position;
    }

    // Each page shows 30 parts
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Example: pageIndex 2 and position 4 give realPos 64, which is labelled as part 65.
        return createButton(this.pageIndex * 30 + position);
    }

    public final View createButton(int realPos) {
        // Sizes come from dimension resources in pixels, which is why the text size below uses
        // COMPLEX_UNIT_PX.
        int iBtnWidth = this.context.getResources().getDimensionPixelSize(R.dimen.choose_setbtn_width);
        int iBtnHeight = this.context.getResources().getDimensionPixelSize(R.dimen.choose_setbtn_height);
        int iBtnFontSize = this.context.getResources().getDimensionPixelSize(R.dimen.choose_setbtn_fontSize);
        TextView btn = new TextView(this.context);
        btn.setWidth(iBtnWidth);
        btn.setHeight(iBtnHeight);
        // The label replaces each "%s" in total_part with the one-based part number, so the string
        // needs "%s" for the number to appear.
        btn.setText(this.context.getString(R.string.total_part).replace("%s", String.valueOf(realPos + 1)));
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, iBtnFontSize);
        btn.setTag(Integer.valueOf(realPos - 1));
        btn.setGravity(Gravity.CENTER);
        btn.setBackgroundResource(R.drawable.video_details_btn_selector);
        btn.setTextColor(-3355444);
        return btn;
    }

    public void setParts(List<VideoSet> parts, int pageIndex) {
        this.parts = parts;
        this.pageIndex = pageIndex;
        notifyDataSetChanged();
    }

}
