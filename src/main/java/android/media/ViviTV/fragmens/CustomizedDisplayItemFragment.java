/*
 * A home tab that lists the items of one customized pattern and can page in more of them. The view
 * shows the description as its title, an empty-list hint chosen by the base class, and a
 * background image that is fetched on the executor or taken from the theme. loadNextPage requests
 * the next page for patternId and appends the first returned category's items to both the fragment
 * and the adapter. isLoading keeps two requests from overlapping. applyContent saves the current
 * background URL in Prefs so it can be read back elsewhere.
 */
package android.media.ViviTV.fragmens;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.CustomizedDisplayItemFragmentBinding;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdInfo;
import unnamed.ApiUrls;
import unnamed.CategoryInfo;
import unnamed.CustomizedResult;
import unnamed.CustomizedResultParser;
import unnamed.HttpRequest;
import unnamed.Prefs;

public class CustomizedDisplayItemFragment extends BaseHomeItemFragment {

    /**
     * Prefs key under which applyContent stores backgroundUrl.
     */
    public static final String BG_IMAGE_URL_KEY = "bgImageUrl";

    /**
     * The last page already loaded. It starts at 1, so the first loadNextPage requests "2"; if
     * that returns categories, page becomes 2 and the next request asks for "3".
     */
    public int page = 1;
    public String patternId;
    public String description;
    /**
     * Set just before a request is sent and cleared in both onResult and onError.
     */
    public boolean isLoading = false;
    public CustomizedDisplayItemFragmentBinding binding;
    public String backgroundUrl = "";


    public final Drawable getThemeDrawable(int attr) {
        TypedValue typedValue = new TypedValue();
        if (getActivity().getTheme().resolveAttribute(attr, typedValue, true)) {
            return getResources().getDrawable(typedValue.resourceId);
        } else {
            return new BitmapDrawable();
        }
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public final void loadBackground(final String url) {
        // Tests the field, not the parameter; onViewCreated passes the field, so they agree.
        if (this.backgroundUrl.isEmpty()) {
            binding.layout.setBackground(getThemeDrawable(R.attr.backgroundSettingPanel));
        } else {
            new AsyncTask<Void, Integer, Bitmap>() {
                @Override
                public Bitmap doInBackground(Void... voids) {
                    try {
                        return Picasso.with(getActivity()).load(url).get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Bitmap bitmap) {
                    // getThemeDrawable dereferences getActivity(), so a detached fragment stops
                    // here before it.
                    if (getActivity() == null) {
                        return;
                    }
                    if (bitmap == null) {
                        if (binding.layout != null) {
                            binding.layout.setBackground(getThemeDrawable(R.attr.backgroundSettingPanel));
                        }
                        return;
                    }
                    Drawable drawable = new BitmapDrawable(bitmap);
                    drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    if (binding.layout != null) {
                        binding.layout.setBackground(drawable);
                    }
                }
            }.executeOnExecutor(MainApp.backgroundExecutor);
        }

    }

    public void setPatternId(String patterId) {
        this.patternId = patterId;
    }

    public void setDescription(String description) {
        this.description = description;

    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the container argument is not used.
        binding = CustomizedDisplayItemFragmentBinding.inflate(inflater, null, false);
        return binding.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvEmptyTips.setVisibility(shouldShowEmptyTips() ? View.VISIBLE : View.GONE);
        binding.tvName.setText(description);


        loadBackground(backgroundUrl);
    }

    @Override
    public void applyContent(AdInfo item) {
        // The item argument is not used; only the fragment's own backgroundUrl is saved, and an
        // empty one is stored as well.
        Prefs.getInstance().putString(BG_IMAGE_URL_KEY, backgroundUrl);
    }


    @Override
    public void loadNextPage(final BaseSpannableRecyclerViewAdapter adapter) {
        // A call made while a request is still outstanding is dropped rather than queued.
        if (isLoading) return;

        final List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("patternId", patternId));
        params.add(new Pair<>("page", String.valueOf(page + 1)));
        // cleared when the answer or the failure arrives
        isLoading = true;
        new HttpRequest<CustomizedResult>(getContext(), ApiUrls.getKeywordArray(), HttpRequest.Method.GET, params, CustomizedResult.class) {

            @Override
            public Pair<Boolean, CustomizedResult> parseResponse(String url, String responseBody, int code) throws Exception {
                // Always marks the parse as successful; an exception thrown by the parser
                // propagates out through the declared throws.
                return new Pair<>(true, CustomizedResultParser.parse(responseBody));
            }

            @Override
            public void onResult(CustomizedResult item) {
                // getCategories may return null or an empty list; both skip appending and leave
                // page unchanged.
                List<CategoryInfo> contents = item.getCategories();
                if (contents != null && !contents.isEmpty()) {
                    // Only the first category is used, and its item list is passed to both
                    // appendItems and adapter.addItems.
                    CategoryInfo category = contents.get(0);
                    appendItems(category.getItems());
                    // page advances whenever a category comes back, even when that category holds
                    // no items.
                    page++;
                    adapter.addItems(contents.get(0).getItems());
                }
                // The adapter is refreshed on every answer, including one with no categories.
                adapter.refreshData();
                isLoading = false;
            }

            @Override
            public void onError(int code) {
                // page is not advanced, so the next call asks for the same page number again.
                adapter.refreshData();
                isLoading = false;
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }
}
