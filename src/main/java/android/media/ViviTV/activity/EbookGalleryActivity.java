/*
 * Fetches the e-book types in the background, then builds one radio tab and one
 * EbookGalleryFragment per type. types and fragments are parallel lists indexed by page position,
 * and each radio button's id is that position + 1. Two listeners keep the tabs and the pager in
 * step: checking a tab moves the pager, and selecting a page checks its tab and calls showPage,
 * which sets the title and starts that fragment's first load. Both lists stay empty until
 * showTypes fills them.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityEbookGalleryBinding;
import android.media.ViviTV.fragmens.EbookGalleryFragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiUrls;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.ToastUtil;

/**
 * The e-book gallery: one tab per e-book type (from the server), each a page of
 * EbookGalleryFragment that loads its books when first shown.
 */
public class EbookGalleryActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        RadioGroup.OnCheckedChangeListener {

    public ActivityEbookGalleryBinding binding;
    /**
     * Holds (id, name) pairs; entry i matches fragments.get(i) and the radio button with id i + 1.
     */
    public final List<Pair<String, String>> types = new ArrayList<>();
    public final List<EbookGalleryFragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEbookGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both listeners are attached before loading; the adapter and tabs do not exist until
        // showTypes runs.
        binding.ebookViewPager.addOnPageChangeListener(this);
        binding.topRadioGroup.setOnCheckedChangeListener(this);
        loadTypes();
    }

    /**
     * The types as (id, name) pairs; null when they could not be had.
     */
    public static List<Pair<String, String>> fetchTypes() {
        // The response comes back directly, so the call waits on the network; loadTypes therefore
        // runs it in a background task.
        HttpResponse response = HttpClient.request(ApiUrls.getEbookTypeUrl(), null, null, "GET", 0, true, true, 0);
        if (response == null || !response.isSuccessful() || TextUtils.isEmpty(response.getBody(null))) {
            return null;
        }
        try {
            List<Pair<String, String>> list = new ArrayList<>();
            JsonArray array = JsonParser.parseString(response.getBody(null)).getAsJsonArray();
            for (JsonElement element : array) {
                JsonObject type = element.getAsJsonObject();
                // Each element must be an object with both "id" and "name"; if either is missing,
                // get returns null and getAsString throws, so the whole result becomes null.
                list.add(new Pair<>(type.get("id").getAsString(), type.get("name").getAsString()));
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void loadTypes() {
        new AsyncTask<Void, Void, List<Pair<String, String>>>() {
            @Override
            protected List<Pair<String, String>> doInBackground(Void... voids) {
                return fetchTypes();
            }

            @Override
            protected void onPostExecute(List<Pair<String, String>> result) {
                // A null or empty result shows a toast and leaves any existing tabs and pager
                // untouched.
                if (result == null || result.isEmpty()) {
                    ToastUtil.makeText(EbookGalleryActivity.this, getString(R.string.ebook_no_data), Toast.LENGTH_SHORT).show();
                    return;
                }
                showTypes(result);
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    public final void showTypes(List<Pair<String, String>> result) {
        // The lists are replaced rather than appended to, so a second call rebuilds everything
        // from scratch.
        types.clear();
        types.addAll(result);
        fragments.clear();
        // Old tabs are removed so that their ids do not clash with the ids reassigned below.
        binding.topRadioGroup.removeAllViews();
        for (int i = 0; i < types.size(); i++) {
            fragments.add(EbookGalleryFragment.newInstance(types.get(i).first));
            RadioButton tab = new RadioButton(this);
            // Ids start at 1, and onCheckedChanged subtracts 1 to get the index back; for example,
            // the third type gets id 3, which maps to position 2.
            tab.setId(i + 1);
            tab.setText(types.get(i).second);
            binding.topRadioGroup.addView(tab);
        }
        // With this behavior, only the current page's fragment is resumed; the others are held at
        // an earlier lifecycle state.
        binding.ebookViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built above, so each page keeps its own fragment and its
                // loaded data.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // check(1) fires onCheckedChanged with position 0, which equals the current item, so
        // nothing moves; showPage(0) then sets the title and starts the first page's load
        // directly.
        binding.topRadioGroup.check(1);
        showPage(0);
    }

    /**
     * Shows the type's page and has it load its first books once its view exists.
     */
    public final void showPage(final int position) {
        binding.ebookTopTitle.setText(types.get(position).second);
        binding.ebookViewPager.setCurrentItem(position);
        // Posting defers the check until the pager's pending work has run; an empty ebooks list
        // limits the load to the first visit, and a fragment whose adapter is still null is
        // skipped.
        binding.ebookViewPager.post(new Runnable() {
            @Override
            public void run() {
                EbookGalleryFragment fragment = fragments.get(position);
                if (fragment.adapter != null && fragment.ebooks.isEmpty()) {
                    fragment.refreshEbooks();
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Converts the radio id back to a page index; the id is 0-based plus one.
        int position = checkedId - 1;
        // Out-of-range ids and the already-shown page are ignored, which stops onPageSelected and
        // this handler from triggering each other in a loop.
        if (position >= 0 && position < fragments.size() && position != binding.ebookViewPager.getCurrentItem()) {
            // the pager's onPageSelected shows the page (and has it load once)
            binding.ebookViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Checking the tab calls onCheckedChanged, which stops because the position already equals
        // the current item.
        binding.topRadioGroup.check(position + 1);
        showPage(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
