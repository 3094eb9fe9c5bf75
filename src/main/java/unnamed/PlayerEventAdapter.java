/*
 * Shows a list of match events as rows with an icon and a text. The constructor fills a static map
 * from event type to drawable, and getView looks each row's icon up there through setEventIcon.
 * Event types with no entry get a half-transparent black drawable instead.
 */
package unnamed;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class PlayerEventAdapter extends BaseAdapter {
    public static final String GOAL ="Goal";
    public static final String YELLOW ="Yellow";
    public static final String RED ="Red";
    public static final String LEAVE_FIELD ="LeaveField";
    public static final String UP_FIELD ="UpField";
    /**
     * Static and so shared by every instance; each constructor call puts the same five entries
     * again, which simply overwrite the old ones.
     */
    public static HashMap<String,Integer> EVENT_ICONS = new HashMap<>();
    public List<MatchEvent> events;
    public PlayerEventAdapter(List<MatchEvent> events) {
        this.events = events;
        EVENT_ICONS.put(GOAL,R.drawable.football);
        EVENT_ICONS.put(YELLOW,R.drawable.yellow_card);
        EVENT_ICONS.put(RED,R.drawable.red_card);
        EVENT_ICONS.put(UP_FIELD,R.drawable.up_field);
        EVENT_ICONS.put(LEAVE_FIELD,R.drawable.leave_field);
    }
    /**
     * An event type with no entry, null included, gets null from the map and so falls back to the
     * default drawable.
     */
    public static void setEventIcon(String event,ImageView iv,HashMap<String,Integer> icons){
        Integer iconResId = icons.get(event);
        if(iconResId==null){
            iconResId = R.drawable.drawable_bg_black_half_transparent;
        }
        iv.setImageResource(iconResId);
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows.
        return events==null?0:events.size();
    }

    public Object getItem(int position) {
        return events.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            // Recycled rows are reused as they are, and only their icon and title are reset below.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_player_event_item,null);
        }
        ImageView logoIV = (ImageView) convertView.findViewById(R.id.iv_logo);
        TextView titleTV = (TextView) convertView.findViewById(R.id.tv_title);
        MatchEvent item = (MatchEvent) getItem(position);
        String event = item.getEventType();
        setEventIcon(event,logoIV,EVENT_ICONS);
        // The title joins the raw event type and the detail with a space, for example "Goal" and
        // "23'" give "Goal 23'".
        titleTV.setText(event+" "+item.getDetail());
        return convertView;
    }
}
