/*
 * A SelectableAdapter over a list of related albums. Count, items and ids come straight from the
 * list. getItemView inflates or reuses a row, writes the album name, and marks the name selected
 * when its position equals getSelectedPosition.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * The list of an album's related albums, one name a row; the album shown is the selected row.
 */
public class RelatedAlbumAdapter extends SelectableAdapter {
    public final Context context;
    public final List<VideoDetailInfo.AlbumInfo> albums;

    public RelatedAlbumAdapter(Context context, List<VideoDetailInfo.AlbumInfo> albums) {
        this.context = context;
        // Keeps the caller's list itself, not a copy, so changes the caller makes to it reach this
        // adapter.
        this.albums = albums;
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows.
        return albums == null ? 0 : albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSelectedBackgroundRes() {
        // Returns the same drawable as getNormalBackgroundRes, so the row background is the same
        // in both states and selection shows only through the name's selected flag.
        return R.drawable.drawable_bg_episode_list_item_normal;
    }

    @Override
    public int getNormalBackgroundRes() {
        return R.drawable.drawable_bg_episode_list_item_normal;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.layout_album_list_item, parent, false);
        TextView name = view.findViewById(R.id.tv_name_layout_album_list_item);
        name.setText(albums.get(position).getAlbumName());
        // Set on every bind, so a recycled row cannot keep the selected look of the row it showed
        // before.
        name.setSelected(position == getSelectedPosition());
        return view;
    }
}
