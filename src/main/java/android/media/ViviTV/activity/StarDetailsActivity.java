/*
 * Shows a star's profile: name, label and summary text, a background picture fetched from the
 * star's image URL, and a horizontal list of the star's videos that opens a video's details on
 * click. onCreate takes a Star from the launching Intent, renders it at once and starts
 * loadStarInfo, which requests the full record by starId on MainApp.backgroundExecutor behind a
 * dialog. When the request yields a parsed Star it replaces the field and the text, background and
 * video list are rebuilt; any failure closes the activity.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.VideoInfoAdapterV2;
import android.media.ViviTV.adapters.VideoListAdapter;
import android.media.ViviTV.databinding.ActivityStarDetailsBinding;
import android.media.ViviTV.widget.HorizontalRecyclerView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ApiUrls;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.Star;
import unnamed.VideoInfo;
import unnamed.ViewUtils;

public class StarDetailsActivity extends BaseActivity implements VideoListAdapter.ItemClickListener, HorizontalRecyclerView.ItemEventListener{

    //Intent extra name
    public static final String EXTRA_STAR_INFO = "STAR_INFO";

    //Data model
    public Star star;

    //binding
    public ActivityStarDetailsBinding binding;

    private void loadBackground(){
        if (star == null || TextUtils.isEmpty(star.getImageUrl())) return;
        // Picasso's get() blocks, so it runs on MainApp.backgroundExecutor. A failed load leaves the
        // background unchanged.
        new AsyncTask<Void, Integer, Bitmap>(){
            @Override
            public Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    bitmap = Picasso.with(StarDetailsActivity.this).load(star.getImageUrl()).get();
                } catch (Exception ex){
                    ex.printStackTrace();
                }
                return bitmap;
            }

            @Override
            public void onPostExecute(Bitmap bitmap) {
                if (bitmap == null) return;

                Drawable background = new BitmapDrawable(bitmap);
                background.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                binding.rlRoot.setBackground(background);
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    private void setupVideoList(){
        if (star == null) return;

        // A new adapter is built on each call, so the call made after loading replaces the list
        // that was built from the Intent copy.
        VideoInfoAdapterV2 adapter = new VideoInfoAdapterV2(this, star.getVideos());
        adapter.clickListener = this;
        binding.hrvVideos.setAdapter(adapter);
    }

    public static void launch(Context context, Star info){
        if (context == null) return;

        Intent intent = new Intent();
        intent.setClass(context, StarDetailsActivity.class);
        // info may be null; onCreate then reads null, loadStarInfo never starts and nothing is
        // rendered.
        intent.putExtra(EXTRA_STAR_INFO, info);

        context.startActivity(intent);
    }

    public final void updateStarViews() {
        if (star == null) return;

        ViewUtils.setText(binding.tvName, star.getName());
        ViewUtils.setText(binding.tvLabel, star.getLabel());
        ViewUtils.setText(binding.tvSummary, star.getSummary());

        loadBackground();
    }

    public final void loadStarInfo(){
        if (this.star == null) return;

        // This dialog is closed in onPostExecute whether or not the load succeeded.
        showKeyDialog();
        new AsyncTask<Void, Integer, Star>(){
            @Override
            public Star doInBackground(Void... params) {
                //set the request parameters
                List<Pair<String, String>> values = new ArrayList<>();
                // The request sends only the starId of the copy the activity already holds.
                values.add(new Pair<String, String>("starId", star.getStarId()));

                HttpResponse response = HttpClient.request(ApiUrls.getStarInfoUrl(), values);
                // A missing, unsuccessful, empty or unparsable response each return null, which
                // onPostExecute treats as failure.
                if (response == null || !response.isSuccess()) return null;

                String json = response.getBody(null);
                if (TextUtils.isEmpty(json)) return null;

                try {
                    return new Gson().fromJson(json, Star.class);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Star info) {
                dismissShownDialog();
                if (info == null) {
                    // Without the full record the screen is closed rather than left showing the
                    // partial Intent copy.
                    finish();
                    return;
                }
                // Replacing the field before rendering lets updateStarViews and setupVideoList
                // read the fetched record.
                StarDetailsActivity.this.star = info;

                updateStarViews();
                setupVideoList();
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    public final void addDivider(){
        DividerItemDecoration divider = new DividerItemDecoration(
                this,
                DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_horizontal_14dp));
        binding.hrvVideos.addItemDecoration(divider);
    }

    @Override
    public void onItemClick(int position, VideoInfo info) {
        // Navigation is chosen by the video's UI type together with its id.
        ActivityNavigator.openVideoDetails(this, info.getUiType(), info.getId());
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityStarDetailsBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.rootView);

        binding.hrvVideos.setForbiddenLeftRightKeyEvent(true);//Forbidden the left and right key event
        binding.hrvVideos.setKeyEventDispatcher(this);

        // Read before loadStarInfo, which needs the starId and returns early if the extra is
        // missing.
        star = (Star) getSerializableExtra(EXTRA_STAR_INFO);

        //show loading dialog to load the star details
        loadStarInfo();

        // The divider is added once here; setupVideoList only swaps adapters, so repeated list
        // rebuilds do not stack dividers.
        addDivider();
        // These render the Intent copy right away; the load result is delivered after onCreate
        // returns and runs them again, so partial data shows until the request finishes.
        updateStarViews();
        setupVideoList();
    }
}
