/*
 * Lists the stars for one label, taken from the LabelInfo passed in the launching intent, in a
 * horizontal TwoWayView. onCreate reads the extra, then initViews starts loadStars, and
 * loadBackground fetches the label's background image. Both loads run as AsyncTasks whose results
 * are applied to the views in onPostExecute. The fetched list goes through showStars into a new
 * adapter that carries the focus-animation and click listeners. Clicking an item whose tag is a
 * LabelInfo opens LabelWidePosterActivity with that label's id, background and title.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ViviTV.adapters.StarListAdapter;
import android.media.ViviTV.model.LabelInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import cn.tordarel.twowayviewlib.R;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.lucasr.twowayview.widget.TwoWayView;

import unnamed.HttpClient;
import unnamed.UrlBuilder;
import unnamed.Star;
import unnamed.LabelInfo2;

public class InterviewListActivity extends BaseActivity {

    public TwoWayView starsView;
    public List<Star> stars;
    public StarListAdapter adapter;
    public LabelInfo labelInfo;
    public RelativeLayout rootLayout;

    /**
     * Built once when the class loads; every request from loadStars reuses this URL.
     */
    public static final String LABEL_LIST_URL = UrlBuilder.buildUrl(new StringBuilder(), "GetLabeLlist.aspx");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(android.media.ViviTV.R.layout.activity_interview_list);
        setupBackButton();
        // Must run before initViews and loadBackground, because loadStars and loadBackground both
        // read labelInfo.
        readLabelExtras();
        initViews();
        loadBackground();
    }

    private void readLabelExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        // The key matches the one used by start; a missing extra, or one of another type, leaves
        // labelInfo null.
        Serializable serializable = bundle.getSerializable("LABELTYPE");
        if (serializable instanceof LabelInfo) {
            labelInfo = (LabelInfo) serializable;
        }
    }

    private void initViews() {
        rootLayout = (RelativeLayout) findViewById(android.media.ViviTV.R.id.rl_main);
        starsView = (TwoWayView) findViewById(android.media.ViviTV.R.id.two_way_view_stars);
        starsView.setForceMaintainOldFocus(true);
        loadStars();
    }

    /**
     * A null or empty name returns without launching anything; typeId becomes the label id that
     * loadStars later sends as labelarrid.
     */
    public static void start(Context context, String typeId,
                             String name, String backgroundImgUrl) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, InterviewListActivity.class);
        LabelInfo labelInfo = new LabelInfo(typeId, name, backgroundImgUrl);
        intent.putExtra("LABELTYPE", labelInfo);
        context.startActivity(intent);
    }

    public final void loadBackground() {
        if (labelInfo == null || TextUtils.isEmpty(labelInfo.getBgImageUrl())) {
            return;
        }
        // Skipped when there is no label or no background URL, so the layout keeps its default
        // background.
        new AsyncTask<Void, Integer, Bitmap>() {
            @Override
            public Bitmap doInBackground(Void... params) {
                try {
                    // Picasso's get() blocks, which is why it runs in doInBackground; any failure
                    // is printed and yields null, leaving the background unchanged.
                    return Picasso.with(InterviewListActivity.this)
                            .load(labelInfo.getBgImageUrl())
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Bitmap bitmap) {
                if (bitmap == null) {
                    return;
                }
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                // Bounds span the bitmap's own pixel size, for example 0,0 to 1920,1080.
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                rootLayout.setBackground(drawable);
            }
        }.execute();
    }

    public void loadStars() {
        // The dialog shown in onPreExecute is always dismissed in onPostExecute, before the result
        // is checked.
        new AsyncTask<Void, Void, List<Star>>() {
            @Override
            public void onPreExecute() {
                showKeyDialog();
            }

            @Override
            public List<Star> doInBackground(Void... params) {
                String url = LABEL_LIST_URL;
                List<Pair<String, String>> getParams = new ArrayList<>();
                // The request carries the single query pair labelarrid with the label's id, for
                // example labelarrid and "12".
                Pair<String, String> param = new Pair<>("labelarrid", labelInfo.getLabelId());
                getParams.add(param);
                String resultStr = HttpClient.get(url, null, getParams);
                // An empty response and a JSON parse error both end as null, which onPostExecute
                // treats like an empty list.
                if (TextUtils.isEmpty(resultStr)) {
                    return null;
                }
                try {
                    return JSON.parseArray(resultStr, Star.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(List<Star> res) {
                dismissShownDialog();
                // No stars means the activity closes instead of showing an empty row.
                if (res == null || res.size() == 0) {
                    finish();
                } else {
                    showStars(res);
                }
            }
        }.execute();
    }

    /**
     * Stores the list and builds a fresh adapter on each call, attaching both listeners before it
     * is set on the view.
     */
    public final void showStars(List<Star> stars) {
        this.stars = stars;
        adapter = new StarListAdapter(this, stars);
        adapter.setOnItemClickListener(posterClickListener);
        adapter.setStarItemListener(starItemListener);
        starsView.setAdapter(adapter);
    }

    public StarListAdapter.StarItemListener starItemListener = new StarListAdapter.StarItemListener() {
        @Override
        public void onItemFocusChanged(View view, boolean b) {
            // A value of true plays the gain-focus animation on the item view, and false plays the
            // lose-focus one.
            view.startAnimation(
                    AnimationUtils.loadAnimation(
                            InterviewListActivity.this,
                            b ? R.anim.twowayview_item_anim_get_focus
                                    : R.anim.twowayview_item_anim_lose_focus));
        }

        @Override
        public void onItemSelected(int position, Star star) {

        }
    };

    // Opens the wide poster page of the clicked label
    public View.OnClickListener posterClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Only a view tagged with a LabelInfo reacts; any other tag, or none, ignores the
            // click.
            LabelInfo labelInfo = null;
            Object o = view.getTag();
            if (o instanceof LabelInfo) {
                labelInfo = (LabelInfo) o;
            }
            if (labelInfo == null) {
                return;
            }
            LabelInfo2 labelInfo2 = new LabelInfo2();
            // The string id is parsed to an int, so "37" becomes 37; a non-numeric id throws
            // NumberFormatException here.
            labelInfo2.id = Integer.parseInt(labelInfo.getLabelId());
            labelInfo2.backgroundUrl = labelInfo.getBgImageUrl();
            labelInfo2.title = labelInfo.getTitle();
            LabelWidePosterActivity.launch2(InterviewListActivity.this, labelInfo2);
        }
    };

}
