/*
 * Supplies the rows of an episode list to a SelectableAdapter, holding VideoSet items built either
 * from a VideoDetailInfo's first playlist source or from season files. getItemView inflates the v1
 * or v2 row layout per MainApp.useV2Layout, labels each row, optionally with an episode code, and
 * marks the selected row by text colour and an animated mark. Selection state comes from the base
 * class: the selected position is compared with the row index, or, when matchByValue is set, each
 * item's fileId is compared with the selected sub position. updateItems replaces the contents in
 * place and refreshes the views.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EpisodeListAdapter extends SelectableAdapter {
    /**
     * Never null after either constructor; getCount and getItem read it directly, so adapter
     * positions are indices into this list.
     */
    public List<VideoSet> items;
    public ColorStateList normalTextColor;
    public ColorStateList selectedTextColor;
    public Context context;
    /**
     * When true, a row is selected if its fileId string equals the selected sub position, e.g.
     * fileId "123" with sub position 123; when false, the selected position must equal the row
     * index.
     */
    public boolean matchByValue = false;
    public EpisodeListAdapter(Context context,VideoDetailInfo videoDetailInfo) {
        this.context = context;
        ArrayList<VideoSource> secs = videoDetailInfo.playlist;
        // Only the first source's sets are used; a null or empty playlist, or null sets in the
        // first source, leaves an empty list.
        if (secs != null && secs.size() > 0) {
            items = secs.get(0).sets;
        }
        if (items == null) {
            items = new ArrayList<>();
        }

        // Both colour lists come from theme attributes, so the theme on this context must define
        // them.
        normalTextColor = context.getResources().getColorStateList(resolveThemeAttr(R.attr.colorAlbumListItem));
        selectedTextColor = context.getResources().getColorStateList(resolveThemeAttr(R.attr.colorAlbumListItemSelected));
    }

    @Override
    public int getNormalBackgroundRes() {
        return R.drawable.drawable_bg_episode_list_item_normal;
    }

    @Override
    public int getSelectedBackgroundRes() {
        // Both branches return the normal background, so a selected row keeps the same background
        // in either layout mode.
        return MainApp.useV2Layout ? R.drawable.drawable_bg_episode_list_item_normal :
            R.drawable.drawable_bg_episode_list_item_normal;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Pads values below 10 with a leading "0": 7 becomes "07" and 0 becomes "00", while 12 stays
     * "12".
     */
    public final String formatEpisodeNumber(int episode) {
        if (episode < 10) {
            return StringConcat.concatWithInt("0", episode);
        }
        return String.valueOf(episode);
    }

    /**
     * Resolves a theme attribute to the resource id it refers to, following references; returns 0
     * when the theme does not define it.
     */
    public final int resolveThemeAttr(int attrId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        if (theme.resolveAttribute(attrId, typedValue, true)) {
            return typedValue.resourceId;
        }
        return 0;
    }

    /**
     * Clears and refills the existing list rather than replacing it, then calls
     * notifyDataSetChanged so the list redraws; the field mapping matches the season-file
     * constructor.
     */
    public void updateItems(List<SeasonInfo.SeasonFile> episodeFiles){
        items.clear();
        for (int i = 0; i< episodeFiles.size(); i++){
            VideoSet set = new VideoSet();
            // The file's name value is kept both as text in setName and as the numeric fileSortId
            // used for the episode code.
            set.setName = String.valueOf(episodeFiles.get(i).getName());
            set.fileSortId = episodeFiles.get(i).getName();
            set.fileId = String.valueOf(episodeFiles.get(i).getFileId());
            set.fileName = episodeFiles.get(i).getFileName();
            set.vipType = episodeFiles.get(i).getVipType();
            set.positivePlay = episodeFiles.get(i).isPositivePlay();
            set.isShow = episodeFiles.get(i).getShowFlag();
            set.vipTypeName = episodeFiles.get(i).getVipTypeName();
            items.add(set);
        }
        notifyDataSetChanged();
    }

    /**
     * Builds rows from season files with no playlist involved; the caller decides whether
     * selection matches by fileId.
     */
    public EpisodeListAdapter(Context context, List<SeasonInfo.SeasonFile> episodeFiles, boolean matchByValue) {
        this.context = context;
        this.matchByValue = matchByValue;
        items = new ArrayList<>();
        for (int i = 0; i< episodeFiles.size(); i++){
            VideoSet set = new VideoSet();
            set.setName = String.valueOf(episodeFiles.get(i).getName());
            set.fileSortId = episodeFiles.get(i).getName();
            set.fileId = String.valueOf(episodeFiles.get(i).getFileId());
            set.fileName = episodeFiles.get(i).getFileName();
            set.vipType = episodeFiles.get(i).getVipType();
            set.positivePlay = episodeFiles.get(i).isPositivePlay();
            set.isShow = episodeFiles.get(i).getShowFlag();
            set.vipTypeName = episodeFiles.get(i).getVipTypeName();
            items.add(set);
        }
        normalTextColor = context.getResources().getColorStateList(resolveThemeAttr(R.attr.colorAlbumListItem));
        selectedTextColor = context.getResources().getColorStateList(resolveThemeAttr(R.attr.colorAlbumListItemSelected));
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(MainApp.useV2Layout ?
                    R.layout.layout_album_list_item_v2 :
                    R.layout.layout_album_list_item, parent, false);
        }

        VideoSet videoSet = items.get(position);
        TextView tvName = (TextView) itemView.findViewById(R.id.tv_name_layout_album_list_item);
        ImageView ivSelectedMark = itemView.findViewById(R.id.iv_selected_mark);
        String name;
        // An empty set name falls back to the sort id, e.g. setName "" with fileSortId 5 shows
        // "5".
        if (videoSet.getSetName().isEmpty()) {
            name = String.valueOf(videoSet.getFileSortId());
        }else {
            name = videoSet.getSetName();
        }
        // With MainApp.showEpisodeIndex on, fileSortId 5 and name "Pilot" render as "E05  Pilot".
        if (MainApp.showEpisodeIndex) {
            String playNumber = String.format(Locale.CHINA, "E%s  ", formatEpisodeNumber(videoSet.getFileSortId()));
            playNumber += name;
            tvName.setText(playNumber);
        } else {
            tvName.setText(name);
        }

        boolean isSelectedItem;
        if (matchByValue) {
          isSelectedItem = videoSet.getFileId().equals(String.valueOf(getSelectedSubPosition()));
        } else {
          isSelectedItem = getSelectedPosition() == position;
        }
        tvName.setTextColor(isSelectedItem ? this.selectedTextColor : this.normalTextColor);
        updateSelectedMark(ivSelectedMark, isSelectedItem);

        return itemView;
    }

    /**
     * Returns early when the row layout has no mark view; the mark's drawable must be an
     * AnimationDrawable or the cast throws ClassCastException.
     */
    public final void updateSelectedMark(ImageView ivSelectedMark, boolean isSelectedItem) {
        if (ivSelectedMark == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps the mark's space, so the row text does not shift when
        // selection moves.
        ivSelectedMark.setVisibility(isSelectedItem ? View.VISIBLE : View.INVISIBLE);
        AnimationDrawable animDrawable = (AnimationDrawable) ivSelectedMark.getDrawable();
        if (animDrawable == null) {
            return;
        }
        // Starting or stopping by state keeps a recycled row's animation in step with its current
        // selection.
        if (isSelectedItem && !animDrawable.isRunning()) {
            animDrawable.start();
        } else if (!isSelectedItem && animDrawable.isRunning()){
            animDrawable.stop();
        }
    }
}
