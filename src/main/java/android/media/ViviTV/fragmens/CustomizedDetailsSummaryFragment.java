/*
 * Shows one ad detail as a summary: a title taken from the content's click URL, intro text, an
 * intro image and a background image. The setters must run before the view is created, because
 * onCreateView inflates the binding and binds the fields straight away. If no item is set,
 * bindData returns early and nothing is filled in, not even the background. The background comes
 * from a theme attribute when the URL is empty. Otherwise it is fetched on a background executor
 * and applied when the fetch returns, with the theme drawable used if the fetch fails.
 */
package android.media.ViviTV.fragmens;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.FragmentCustomizedDetailsSummaryBinding;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import unnamed.AdInfo;

public class CustomizedDetailsSummaryFragment extends Fragment {
    /**
     * An empty string means "use the theme's panel background" rather than fetch an image.
     */
    public String backgroundUrl = "";
    public AdInfo.AdDetail item;
    public AdInfo content;
    public FragmentCustomizedDetailsSummaryBinding binding;

    /**
     * Checks the field rather than the parameter; onCreateView passes the field, so both are the
     * same there. When item is set, content must be set too, since the title is read from it
     * without a check.
     */
    private void bindData(AdInfo.AdDetail item) {
        if (this.item == null) return;
        binding.tvName.setText(content.getClickUrl());
        binding.tvIntroduceContent.setText(item.content);

        // TextUtils.isEmpty treats null and "" alike, so either one shows the bundled default
        // image; a real URL shows that default as a placeholder while Picasso loads.
        if (TextUtils.isEmpty(item.image)) {
            Picasso.with(getContext()).load(R.drawable.default_film_img).into(binding.ivIntroduce);
        } else {
            Picasso.with(getContext()).load(item.image)
                    .placeholder(R.drawable.default_film_img)
                    .into(binding.ivIntroduce);
        }
        loadBackground(backgroundUrl);
    }


    private void loadBackground(final String url) {
        if (this.backgroundUrl.isEmpty()) {
            binding.rootView.setBackground(getThemeDrawable(R.attr.backgroundSettingPanel));
        } else {
            new AsyncTask<Void, Integer, Bitmap>() {
                @Override
                public Bitmap doInBackground(Void... voids) {
                    try {
                        // Picasso's get() blocks, which is why it runs inside doInBackground on
                        // the executor; any exception becomes a null bitmap, which onPostExecute
                        // handles as a failure.
                        return Picasso.with(getActivity()).load(url).get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Bitmap bitmap) {
                    // The fragment may have left its activity while the image loaded.
                    if (!isAdded()) {
                        return;
                    }
                    if (bitmap == null) {
                        if (binding.rootView != null) {
                            binding.rootView.setBackground(getThemeDrawable(R.attr.backgroundSettingPanel));
                        }
                        return;
                    }
                    Drawable drawable = new BitmapDrawable(bitmap);
                    // Bounds match the bitmap's pixel size, for example 1920 by 1080 for a
                    // 1920x1080 image.
                    drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    if (binding.rootView != null) {
                        binding.rootView.setBackground(drawable);
                    }
                }
            }.executeOnExecutor(MainApp.backgroundExecutor);
        }
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setItem(AdInfo.AdDetail item) {
        this.item = item;
    }

    public void setContent(AdInfo content) {
        this.content = content;
    }

    private Drawable getThemeDrawable(int attr) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs is true, so an attribute that points at a drawable resolves to its resource
        // id; an undefined attribute yields an empty BitmapDrawable, so setBackground still gets
        // an object. It needs an attached activity.
        if (getActivity().getTheme().resolveAttribute(attr, typedValue, true)){
            return getResources().getDrawable(typedValue.resourceId);
        } else {
            return new BitmapDrawable();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment manager adds the returned
        // rootLayout itself.
        binding = FragmentCustomizedDetailsSummaryBinding.inflate(inflater, container, false);
        bindData(item);
        return binding.rootLayout;
    }
}
