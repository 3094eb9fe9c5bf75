/*
 * Shows a page of customized content chosen by a pattern id. start launches the activity with that
 * id, and onCreate reads it back and requests page `page` of the pattern with a GET on the
 * background executor. The parsed CustomizedResult is passed through handleResult to
 * showResultFragment. That method builds a CustomizedDisplayItemFragment from the result's first
 * category, title and description, and adds it to the main frame. title and pageId are shared
 * between the request and the fragment setup.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.databinding.ActivityCustomizedBinding;
import android.media.ViviTV.fragmens.CustomizedDisplayItemFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiUrls;
import unnamed.CategoryInfo;
import unnamed.CustomizedResult;
import unnamed.CustomizedResultParser;
import unnamed.HttpRequest;

public class CustomizedActivity extends BaseActivity {

    /**
     * Intent extra key for the pattern id, written by start and read in onCreate.
     */
    public static final String EXTRA_PAGE_ID = "pageId";

    public ActivityCustomizedBinding binding;

    public String title;
    public String pageId;
    /**
     * One-based page number sent with the request. Nothing in this class changes it, so page 1 is
     * always the one requested here.
     */
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomizedBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.rootView);
        // If the extra is absent, pageId is null and is still sent as the patternId parameter.
        pageId = getIntent().getStringExtra(EXTRA_PAGE_ID);
        loadPatternPage(pageId);
    }

    /**
     * Does nothing when context is null or pattern is null or empty, so a launched activity always
     * carries a non-empty pattern id.
     */
    public static void start(Context context, String pattern) {
        if (context == null || TextUtils.isEmpty(pattern))
            return;

        Intent intent = new Intent();
        intent.setClass(context, CustomizedActivity.class);
        intent.putExtra(EXTRA_PAGE_ID, pattern == null ? "" : pattern);
        context.startActivity(intent);
    }

    public final void loadPatternPage(String patternId) {
        // Query parameters are kept as an ordered list of name/value pairs. For example, pattern
        // "abc" on the first page gives patternId=abc, then page=1.
        List<Pair<String, String>> map = new ArrayList<>();
        Pair<String, String> pa = new Pair<>("patternId", patternId);
        map.add(pa);
        pa = new Pair<>("page", String.valueOf(page));
        map.add(pa);
        HttpRequest<CustomizedResult> request = new HttpRequest<CustomizedResult>(this, ApiUrls.getIntroductionUrl(),
                HttpRequest.Method.GET,
                map, CustomizedResult.class) {
            // Always reports success together with the parsed result. An exception thrown by the
            // parser propagates out to HttpRequest.
            @Override
            public Pair<Boolean, CustomizedResult> parseResponse(String url, String body, int code) throws Exception {
                CustomizedResult result = CustomizedResultParser.parse(body);
                return new Pair<>(true, result);
            }

            @Override
            public void onResult(CustomizedResult result) {
                handleResult(CustomizedActivity.this, result);
            }
        };
        // The request runs on the app's shared background executor rather than the default
        // AsyncTask executor.
        request.executeOnExecutor(MainApp.backgroundExecutor);
    }

    /**
     * Static bridge that lets the anonymous request forward its result to the activity instance.
     */
    public static void handleResult(CustomizedActivity activity, CustomizedResult result) {
        activity.showResultFragment(result);
    }

    public final void showResultFragment(CustomizedResult result) {
        if (result == null)
            return;
        CustomizedDisplayItemFragment item = new CustomizedDisplayItemFragment();
        List<CategoryInfo> categories = result.getCategories();
        // Only the first category's id and first page of items are passed on; with no categories,
        // categoryId keeps its default.
        if (categories != null && categories.size() > 0) {
            item.categoryId = categories.get(0).getId();
            item.setItems(categories.get(0).getItems());
        }
        // The result title is stored both in the activity's title field and in the fragment's
        // backgroundUrl.
        item.backgroundUrl = title = result.getTitle();
        // The fragment gets the same pattern id that was used for the request.
        item.patternId = pageId;
        item.description = result.getDescription();
        FragmentManager manager = getSupportFragmentManager();
        // The result may arrive after the activity state was saved, so the fragment is added
        // allowing state loss; any other exception is swallowed and no fragment is shown.
        try {
            manager.beginTransaction()
                    .add(binding.flMain.getId(), item)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            // ignore
        }
    }
}
