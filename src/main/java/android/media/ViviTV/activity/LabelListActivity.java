/*
 * Shows video labels as a vertical list of rows, each row holding a horizontal strip of videos fed
 * by its own LabelVideoListAdapter. In single mode the one label passed in the launch intent is
 * shown, untitled, in a bottom-aligned list. In multi mode rows are generated four at a time on a
 * background executor, first from onCreate and then as the list scrolls. The row adapter wires
 * each strip to shared key, click, scroll and focus handlers that load more videos at the right
 * edge and move focus between rows. onCreate must read the intent extras before the layout and
 * adapter are set up, since both depend on the mode.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.adapters.LabelVideoListAdapter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.tordarel.twowayviewlib.R;

import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.lucasr.twowayview.TwoWayLayoutManager;
import org.lucasr.twowayview.widget.DividerItemDecoration;
import org.lucasr.twowayview.widget.TwoWayView;

import unnamed.TwoWayViewHelper;
import unnamed.ChildFocusAdapter;
import unnamed.ActivityNavigator;
import unnamed.KeyEventHelper;
import unnamed.VideoInfo;
import unnamed.LabelInfo;
import unnamed.KeyHandler;
import unnamed.DataUtils;
import unnamed.ScrollCallback;

public class LabelListActivity extends BaseActivity {
    /**
     * Intent key for the display mode, read in readIntentExtras; its value is MODE_SINGLE or
     * MODE_MULTI.
     */
    public static final String EXTRA_MODE = "mode";
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;
    /**
     * Intent key for the serialized LabelInfo that single mode shows as its only row.
     */
    public static final String EXTRA_VIDEO_LABEL_INFO = "videoLabelInfo";
    public RelativeLayout rootLayout;
    public ListView listView;
    public LabelGroupAdapter adapter;
    public LabelInfo labelInfo;
    /**
     * Stays MODE_SINGLE when the intent carries no extras, so the activity then shows an empty
     * single-mode list.
     */
    public int mode = MODE_SINGLE;
    /**
     * Row number where the next generated batch of labels starts, advanced by 4 for each call to
     * loadVideos.
     */
    private int nextLabelRow;

    /**
     * Always starts the activity in single mode for the given label.
     */
    public static final void launch(Context context, LabelInfo labelInfo) {
        Intent intent = new Intent();
        intent.setClass(context, LabelListActivity.class);
        intent.putExtra(EXTRA_MODE, MODE_SINGLE);
        intent.putExtra(EXTRA_VIDEO_LABEL_INFO, labelInfo);
        context.startActivity(intent);
    }

    /**
     * Vertical list adapter: one row per LabelInfo, each row inflating a title and a horizontal
     * TwoWayView whose video adapter is created once per row position and then reused.
     */
    public class LabelGroupAdapter extends BaseAdapter {
        /**
         * Scratch rectangles filled during vertical key handling, kept as fields so each key press
         * does not allocate new ones.
         */
        public final Rect itemRect = new Rect();
        public final Rect parentRect = new Rect();

        /**
         * A null list becomes an empty one, so getCount and addLabels never meet null; the strip
         * height is computed once here from the activity's resources.
         */
        public LabelGroupAdapter(List<LabelInfo> labels) {
            this.labels = labels;
            if (labels == null) {
                this.labels = new ArrayList<LabelInfo>();
            }
            itemHeight = computeItemHeight();
        }

        public List<LabelInfo> labels;
        /**
         * Video adapters keyed by row position, so a recycled row view bound to an earlier
         * position gets back the same adapter and its loaded videos instead of a fresh one.
         */
        public final SparseArray<LabelVideoListAdapter> adaptersByPosition = new SparseArray<LabelVideoListAdapter>();

        /**
         * Appends labels for multi mode; a null list is ignored. The change notice is run through
         * runOnUiThread, which runs it at once when already on the main thread, as it is from
         * loadVideos.
         */
        public void addLabels(List<LabelInfo> labels) {
            if (labels == null) {
                return;
            }
            notifyDataSetInvalidated();
            this.labels.addAll(labels);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Single mode turns this off, so its one row shows no title.
         */
        public boolean titleVisible = true;

        @Override
        public int getCount() {
            return labels.size();
        }

        @Override
        public Object getItem(int i) {
            return labels.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public void setTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
        }

        /**
         * Returns the view two levels above a video item: the item's parent is the TwoWayView and
         * its parent is the row view, which the ListView can map back to a row position. Returns
         * null if either level is not a View.
         */
        public final View findGrandParent(View view) {
            if (view == null) {
                return null;
            }
            View parent = view.getParent() instanceof View ? (View) view.getParent() : null;
            if (parent == null) {
                return null;
            }
            View grandParent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
            return grandParent;
        }

        /**
         * Finds the video behind a clicked item by asking the item's RecyclerView for its adapter
         * position and the adapter for the video there; it stops quietly when the parent, adapter
         * or video is missing.
         */
        public final void onItemClicked(View view) {
            if (view == null) {
                return;
            }
            if (!(view.getParent() instanceof RecyclerView)) {
                return;
            }
            RecyclerView videoList = (RecyclerView) view.getParent();
            LabelVideoListAdapter adapter = videoList.getAdapter() instanceof LabelVideoListAdapter ? (LabelVideoListAdapter) videoList.getAdapter() : null;
            if (adapter == null) {
                return;
            }
            VideoInfo videoInfo = adapter.getVideo(videoList.getChildAdapterPosition(view));
            if (videoInfo == null) {
                return;
            }
            openVideo(videoInfo);
        }

        /**
         * Height in pixels given to every strip; -1 until the constructor sets it.
         */
        public int itemHeight = -1;

        /**
         * Binds row i, reusing convertView when the ListView recycles one. The strip height is
         * forced to itemHeight, the title text and visibility are reset, and the strip is pointed
         * at the cached adapter for position i, creating and caching one on the first visit.
         */
        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            final LabelInfo labelInfo = labels.get(i);
            if (convertView == null) {
                convertView = LayoutInflater.from(viewGroup.getContext()).inflate(android.media.ViviTV.R.layout.layout_label_list_item, null);
            }
            final TextView textViewTitle = (TextView) convertView.findViewById(android.media.ViviTV.R.id.tv_title);
            TwoWayView twoWayViewVideos = (TwoWayView) convertView.findViewById(android.media.ViviTV.R.id.two_way_view_videos);
            // Keeps focus on the previously focused item when the strip lays out again.
            twoWayViewVideos.setForceMaintainOldFocus(true);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) twoWayViewVideos.getLayoutParams();
            // Layout params are only replaced when the height differs, avoiding a needless layout
            // request on every rebind.
            if (params1.height != itemHeight) {
                params1.height = itemHeight;
                twoWayViewVideos.setLayoutParams(params1);
            }
            textViewTitle.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
            textViewTitle.setText(labelInfo.getName());
            List<VideoInfo> videos = labelInfo.getVideos();
            if (videos == null) {
                videos = new ArrayList<>();
            }
            // Orientation and the new adapter are set up only the first time this row position is
            // bound. Decorations are added only once per row view.
            LabelVideoListAdapter adapterVideoList = adaptersByPosition.get(i);
            if (adapterVideoList == null) {
                Resources res = viewGroup.getContext().getResources();
                final Drawable h = res.getDrawable(android.media.ViviTV.R.drawable.divider_6dp_horizontal);
                final Drawable v = res.getDrawable(android.media.ViviTV.R.drawable.divider_6dp_vertical);
                DividerItemDecoration htd = new DividerItemDecoration(h);
                DividerItemDecoration vtd = new DividerItemDecoration(v);
                // Recycled row views keep their decorations, so the two dividers are added only to
                // a strip that has none; otherwise spacing would grow each time a new position
                // reuses the view.
                if (twoWayViewVideos.getItemDecorationCount() == 0) {
                    twoWayViewVideos.addItemDecoration(htd);
                    twoWayViewVideos.addItemDecoration(vtd);
                }
                twoWayViewVideos.setOrientation(TwoWayLayoutManager.Orientation.HORIZONTAL);
                adapterVideoList = new LabelVideoListAdapter(textViewTitle.getContext(),
                        videos, getItemLayoutId());
                adapterVideoList.extraCallback = getExtraCallback();
                adapterVideoList.label = labelInfo;
                adapterVideoList.adapterCallback = adapterCallback;
                adapterVideoList.keyHandler = keyHandler;
                adapterVideoList.clickListener = clickListener;
                adapterVideoList.focusChangeListener = focusChangeListener;
                adaptersByPosition.put(i, adapterVideoList);
            }
            // Adapter and scroll listener are only swapped when the strip holds another row's
            // adapter, so rebinding the same position keeps its current state.
            if (twoWayViewVideos.getAdapter() != adapterVideoList) {
                twoWayViewVideos.setAdapter(adapterVideoList);
                // Removing before adding keeps exactly one copy of the shared scroll listener on
                // the strip.
                twoWayViewVideos.removeOnScrollListener(scrollListener);
                twoWayViewVideos.addOnScrollListener(scrollListener);
                // A freshly created row with no videos starts its own load at once; in single mode
                // this is how the intent's label gets its items.
                if (adapterVideoList.getItemCount() == 0) {
                    //启动相应操作
                    adapterVideoList.loadMore();
                }
            }
            return convertView;
        }

        /**
         * Shared by every strip item; routes the click through onItemClicked to openVideo.
         */
        public View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(v);
            }
        };

        /**
         * Shared key handler for video items. Only key-down events act: right checks for the
         * strip's edge but still lets the event through, up and down are always consumed, and
         * enter opens the focused video.
         */
        public KeyHandler keyHandler = new KeyHandler() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        // No return here, so the right key still reaches the default focus search
                        // and moves along the strip.
                        handleRightKey(v, keyCode, event);
                    }
                    // Returns true whether or not the move succeeded, so the ListView never
                    // applies its own up/down focus handling.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                            || keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        handleVerticalKey(v, keyCode, event);
                        return true;
                    }
                    if (KeyEventHelper.isEnterKey(keyCode)) {
                        onItemClicked(v);
                        return true;
                    }
                }
                return false;
            }

            // Asks the strip's adapter for more videos only when the focused item sits at the
            // strip's right edge.
            public final void handleRightKey(View v, int keyCode, KeyEvent event) {
                if (v == null) {
                    return;
                }
                TwoWayView twoWayViewVideos = (v.getParent() instanceof TwoWayView) ? (TwoWayView) v.getParent() : null;
                if (twoWayViewVideos == null) {
                    return;
                }
                if (!TwoWayViewHelper.isAtRightEdge(twoWayViewVideos, v)) {
                    return;
                }
                LabelVideoListAdapter adapter = twoWayViewVideos.getAdapter() instanceof LabelVideoListAdapter ? (LabelVideoListAdapter) twoWayViewVideos.getAdapter() : null;
                if (adapter != null) {
                    adapter.loadMore();
                }
            }

            // Moves focus to the same visible column in the row above or below and scrolls the
            // list so that row is fully shown. It gives up when the target row is outside the list
            // or not laid out, or when either strip has no children.
            public final boolean handleVerticalKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_DPAD_UP && keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
                    return false;
                }
                TwoWayView twoWayViewVideos = (v.getParent() instanceof TwoWayView) ? (TwoWayView) v.getParent() : null;
                if (twoWayViewVideos == null) {
                    return false;
                }
                View gp = findGrandParent(v);
                if(gp == null) {
                    return false;
                }
                // The row of the focused item, found through its row view; INVALID_POSITION means
                // the row is no longer attached to the list.
                int groupPosition = listView.getPositionForView(gp);
                if(groupPosition == AdapterView.INVALID_POSITION) {
                    return false;
                }
                int targetPos = (keyCode == KeyEvent.KEYCODE_DPAD_UP) ? groupPosition - 1 : groupPosition + 1;
                if(targetPos < 0 || targetPos >= listView.getCount()) {
                    return false;
                }
                // ListView children are indexed from the first visible row: with first visible row
                // 2 and target row 4, the target view is child 2.
                int offset = targetPos - listView.getFirstVisiblePosition();
                View tg = listView.getChildAt(offset);
                if(tg == null) {
                    return false;
                }
                TwoWayView nextTwoWayView = tg.findViewById(android.media.ViviTV.R.id.two_way_view_videos);
                if(twoWayViewVideos.getChildCount() == 0) {
                    return false;
                }
                if(nextTwoWayView.getChildCount() == 0) {
                    return false;
                }
                // Column is measured relative to each strip's first visible item. Example: focused
                // item at adapter position 7 with first visible 5 gives column 2; if the next
                // strip's first visible is 3, its item at adapter position 5 is selected and its
                // child 2 receives focus.
                int ho = twoWayViewVideos.getFirstVisiblePosition();
                int vo = twoWayViewVideos.getChildAdapterPosition(v) - ho;
                int vo2 = nextTwoWayView.getFirstVisiblePosition() + vo;
                if(vo >= 0 && vo < nextTwoWayView.getChildCount()) {
                    final int offset2 = vo;
                    // Focus is requested after 150 ms, matching the list's smooth-scroll time, so
                    // the target row has settled first.
                    listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            View tg2 = nextTwoWayView.getChildAt(offset2);
                            tg2.requestFocus();
                        }
                    }, 150);
                    // Selection moves with focus: the current strip's selected position is cleared
                    // and the target strip's is set to the matching adapter position.
                    ChildFocusAdapter parentAdapter0 = twoWayViewVideos.getAdapter() instanceof ChildFocusAdapter ? (ChildFocusAdapter) twoWayViewVideos.getAdapter() : null;
                    if(parentAdapter0 != null) {
                        parentAdapter0.clearSelectedPosition();
                    }
                    ChildFocusAdapter parentAdapter = nextTwoWayView.getAdapter() instanceof ChildFocusAdapter ? (ChildFocusAdapter) nextTwoWayView.getAdapter() : null;
                    if(parentAdapter != null) {
                        parentAdapter.setSelectedPosition(vo2);
                    }
                }

                tg.getGlobalVisibleRect(itemRect);
                listView.getGlobalVisibleRect(parentRect);
                itemRect.offset(-parentRect.left, -parentRect.top);
                // Falls back to the measured height when the list has not been laid out yet.
                int h = listView.getHeight() > 0
                        ? listView.getHeight()
                        : listView.getMeasuredHeight();
                int needScrollDis = 0;
                int bottom = tg.getBottom();
                boolean scroll = false;
                // Row cut off at the bottom: scroll down by the hidden part plus half the free
                // space, which centres the row. Example: list 600 px, row bottom 700, row height
                // 200 gives 100 + 200 = 300.
                if(bottom >= h) {
                    needScrollDis = bottom - h;
                    needScrollDis += (h - tg.getMeasuredHeight()) / 2;
                    scroll = true;
                }else {
                    // Row cut off at the top: same sum, negated to scroll up. Example: top -50,
                    // row 200, list 600 gives -(50 + 200) = -250.
                    int top = tg.getTop();
                    if(top < 0) {
                        top = Math.abs(top);
                        needScrollDis = top;
                        needScrollDis += (h - tg.getMeasuredHeight()) / 2;
                        needScrollDis = -needScrollDis;
                        scroll = true;
                    }
                }
                if(scroll) {
                    listView.smoothScrollBy(needScrollDis, 150);
                }
                return true;
            }
        };

        /**
         * When a strip stops scrolling, checks whether its last visible item touches the right
         * edge and, if so, loads more videos; this covers scrolling that did not come from the
         * right key.
         */
        public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if(recyclerView.getChildCount() <= 0) {
                        return;
                    }
                    TwoWayView twv = (recyclerView instanceof TwoWayView) ? (TwoWayView) recyclerView : null;
                    if(twv == null) {
                        return;
                    }
                    View last = null;
                    // Last visible adapter position minus the first gives that item's child index;
                    // a value outside the child count leaves last null.
                    int offset = twv.getLastVisiblePosition() - twv.getFirstVisiblePosition();
                    if(offset >= 0 && offset < twv.getChildCount()) {
                        last = twv.getChildAt(offset);
                    }
                    if(last == null) {
                        return;
                    }
                    if (!TwoWayViewHelper.isAtRightEdge(twv, last)) {
                        return;
                    }
                    LabelVideoListAdapter adapter = twv.getAdapter() instanceof LabelVideoListAdapter ? (LabelVideoListAdapter) twv.getAdapter() : null;
                    if (adapter != null) {
                        adapter.loadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i1) {

            }
        };

        /**
         * Callbacks from each row's video adapter: loading dialogs, and a first-load hook that
         * sets the initial focus.
         */
        public LabelVideoListAdapter.AdapterCallback adapterCallback = new LabelVideoListAdapter.AdapterCallback() {
            @Override
            public void onShowDialog() {
                showKeyDialog();
                if (getDialog() != null) {
                    getDialog().setCancelable(false);
                }
            }

            // Only the first onItemsLoaded report from any row is acted on; later ones leave focus
            // alone.
            public boolean firstLoad = true;

            @Override
            public void onItemsLoaded() {
                if (listView == null) {
                    return;
                }
                int count = listView.getCount();
                if (!firstLoad) {
                    //nothing
                } else {
                    // A one-row list is the single-mode case; focus is set here because that row's
                    // videos arrive only after its load completes.
                    if (count == 1) {
                        //第一组数据加载完成时聚焦第一个子条目
                        focusFirstChild();
                    }
                    firstLoad = false;
                }
            }

            // Dismisses the dialog whichever value the flag has.
            @Override
            public void onDismissDialog(boolean twiceCloseActivity) {
                dismissShownDialog();
            }
        };
    }

    /**
     * Leaves mode and labelInfo at their defaults when the intent has no extras; a value under the
     * label key that is not a LabelInfo is ignored.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        mode = bundle.getInt(EXTRA_MODE, MODE_SINGLE);
        Serializable v = bundle.getSerializable(EXTRA_VIDEO_LABEL_INFO);
        if (v instanceof LabelInfo) {
            labelInfo = (LabelInfo) v;
        }
    }

    /**
     * In single mode the list is pinned to the bottom of the parent and sized to its content, so
     * the one strip sits at the bottom over the background; multi mode keeps the layout's own
     * params.
     */
    public final void adjustListLayout() {
        if (mode == MODE_SINGLE) {
            RelativeLayout.LayoutParams lp = listView.getLayoutParams() instanceof RelativeLayout.LayoutParams
                    ? (RelativeLayout.LayoutParams) listView.getLayoutParams() : null;
            if (lp != null) {
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                listView.setLayoutParams(lp);
            }
        }
    }

    /**
     * Single mode starts with the intent's label as the only row, or no rows if none was passed;
     * multi mode starts empty and is filled by loadVideos.
     */
    private void setupAdapter() {
        if (mode == MODE_SINGLE) {
            List<LabelInfo> labels = new ArrayList<>();
            if (this.labelInfo != null) {
                labels.add(this.labelInfo);
            }
            adapter = new LabelGroupAdapter(labels);
            adapter.setTitleVisible(false);
        } else {
            adapter = new LabelGroupAdapter(new ArrayList<LabelInfo>());
        }
        listView.setAdapter(adapter);
    }

    /**
     * Plays the gain-focus or lose-focus animation on each video item as its focus changes.
     */
    public LabelVideoListAdapter.OnItemFocusChangeListener focusChangeListener = new LabelVideoListAdapter.OnItemFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                view.startAnimation(AnimationUtils.loadAnimation(LabelListActivity.this,
                        R.anim.twowayview_item_anim_get_focus));
            } else {
                view.startAnimation(AnimationUtils.loadAnimation(LabelListActivity.this,
                        R.anim.twowayview_item_anim_lose_focus));
            }
        }
    };

    public final void setupListeners() {
        // Loads another batch whenever the scroll helper reports, passing the visible row count
        // through as the offset; single mode ignores it.
        listView.setOnScrollListener(new ScrollCallback(1) {
            @Override
            public void onScrolled(int firstVisibleItem, int visibleItemCount) {
                if (mode == MODE_SINGLE) {
                    return;
                }
                loadVideos(visibleItemCount);
            }
        });
        // Tracks the last selected row and view; the finally block records them even on the early
        // returns, including the first selection when no old position exists yet.
        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public View oldView;
            public int oldPosition = -1;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    if (oldPosition < 0) {
                        return;
                    }
                    if (oldView == null) {
                        return;
                    }
                } finally {
                    oldPosition = i;
                    oldView = view;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    /**
     * Skips when there is no label or no background URL. The image is fetched with Picasso's
     * blocking get on a background thread and set on the root layout in onPostExecute; a failed
     * fetch is printed and leaves the background unchanged.
     */
    private void loadBackground() {
        if (this.labelInfo == null || TextUtils.isEmpty(this.labelInfo.getBackgroundUrl())) {
            return;
        }
        new AsyncTask<Void, Integer, Bitmap>() {
            @Override
            public Bitmap doInBackground(Void... voids) {
                try {
                    return Picasso.with(LabelListActivity.this)
                            .load(labelInfo.getBackgroundUrl())
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            // Bounds match the bitmap's own size before the drawable is set as the root
            // background.
            @Override
            public void onPostExecute(Bitmap bitmap) {
                if (bitmap == null) {
                    return;
                }
                Drawable d = new BitmapDrawable(bitmap);
                d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                rootLayout.setBackground(d);
            }
        }.execute();
    }

    /**
     * Generates the next four rows on the app's background executor and appends them on the main
     * thread. Only an offset of 0, as passed by onCreate, sets focus afterwards. Single mode
     * returns at once.
     */
    public final void loadVideos(final int offset) {
        if (mode == MODE_SINGLE) {
            return;
        }
        // The rows are numbered here, on the main thread, so overlapping loads take their own.
        final int start = nextLabelRow;
        // Example: three calls in a row get start values 0, 4 and 8, even if the first task has
        // not finished.
        nextLabelRow += 4;
        new AsyncTask<Void, Integer, List<LabelInfo>>() {
            @Override
            public List<LabelInfo> doInBackground(Void... voids) {
                return createLabelList(start);
            }

            @Override
            public void onPostExecute(List<LabelInfo> labelInfos) {
                if (labelInfos == null) {
                    return;
                }
                adapter.addLabels(labelInfos);
                if (offset == 0) {
                    //第一组数据加载完成时聚焦第一个子条目
                    focusFirstChild();
                }
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    /**
     * Builds 4 rows named from the given row number. For example, start 8 produces R8 to R11.
     */
    public final List<LabelInfo> createLabelList(int start) {
        List<LabelInfo> labels = new ArrayList<>();
        for (int i = start; i < start + 4; i++) {
            List<VideoInfo> videos = createVideos("R" + i);
            LabelInfo labelInfo2 = new LabelInfo();
            labelInfo2.tag = String.valueOf(System.currentTimeMillis());
            labelInfo2.typeId = 2450;
            labelInfo2.videos = videos;
            labels.add(labelInfo2);
        }
        return labels;
    }

    @NonNull
    public static List<VideoInfo> createVideos(String name) {
        List<VideoInfo> videos = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.title = DataUtils.buildTitle(name, "别跑", i);
            videoInfo.id = 20757;
            videos.add(videoInfo);
        }
        return videos;
    }

    /**
     * Posted so it runs after the pending layout, and gives focus to the first video of the first
     * visible row. It does nothing if the list, the row or the strip is not ready yet, which is
     * why onItemsLoaded and loadVideos call it again once data arrives.
     */
    public final void focusFirstChild() {
        listView.post(new Runnable() {
            @Override
            public void run() {
                if (listView.getChildCount() == 0) {
                    return;
                }
                View tg = listView.getChildAt(0);
                if (!(tg instanceof ViewGroup)) {
                    return;
                }
                TwoWayView twoWayViewVideos = ((ViewGroup) tg).findViewById(android.media.ViviTV.R.id.two_way_view_videos);
                if (twoWayViewVideos.getAdapter() == null) {
                    return;
                }
                if (twoWayViewVideos.getChildCount() != 0) {
                    View tg2 = twoWayViewVideos.getChildAt(0);
                    tg2.requestFocus();
                }
            }
        });
    }

    /**
     * Returns null, so each row adapter is created with no extra callback.
     */
    public LabelVideoListAdapter.ExtraCallback getExtraCallback() {
        return null;
    }

    /**
     * Opens the screen for the video's UI type and id through ActivityNavigator.
     */
    public void openVideo(VideoInfo videoInfo) {
        ActivityNavigator.navigate(LabelListActivity.this, videoInfo.getUiType(), videoInfo.getId());
    }

    /**
     * Strip height in pixels: the first dimension divided by 0.69, truncated, plus the second.
     * Example: values of 86 and 20 px give 124 + 20 = 144.
     */
    public int computeItemHeight() {
        float f = 0.69f;
        int h = (int) (getResources().getDimensionPixelOffset(android.media.ViviTV.R.dimen.dimen_86dp_sw_320_dp) / f);
        h += getResources().getDimensionPixelOffset(android.media.ViviTV.R.dimen.dimen_20dp_sw_320_dp);
        return h;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(android.media.ViviTV.R.layout.activity_label_list);

        rootLayout = (RelativeLayout) findViewById(android.media.ViviTV.R.id.rl_main);
        listView = (ListView) findViewById(android.media.ViviTV.R.id.lv_main);
        // The rows' videos hold the focus: otherwise each layout of the list (a poster loaded)
        // takes it back to the list.
        listView.setItemsCanFocus(true);

        setupBackButton();
        // Must come before adjustListLayout and setupAdapter, which branch on the mode and read
        // the label it sets.
        readIntentExtras();
        adjustListLayout();
        setupAdapter();
        setupListeners();
        // Usually too early to find a video, since no rows have been filled yet; the later calls
        // after loading cover that.
        focusFirstChild();
        // Starts the first multi-mode batch at row 0; its offset of 0 makes it set focus when it
        // finishes.
        loadVideos(0);
        loadBackground();
    }

    public int getMode() {
        return mode;
    }

    public int getItemLayoutId() {
        return android.media.ViviTV.R.layout.layout_label_video_list_item;
    }
}
