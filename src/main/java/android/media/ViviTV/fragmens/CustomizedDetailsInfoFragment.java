/*
 * Shows one AdInfo detail item: its name, label, text and picture. The background comes from a URL
 * or, when that is empty or fails, from the theme attribute backgroundSettingPanel. The host must
 * call setDetail, setDetailItem and setBackgroundUrl before the view is created, because
 * onCreateView inflates the binding and fills it in one pass; values set later are not shown.
 */
package android.media.ViviTV.fragmens;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.FragmentCustomizedDetailsInfoBinding;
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
import com.squareup.picasso.RequestCreator;

import unnamed.AdInfo;

public class CustomizedDetailsInfoFragment extends Fragment {

    public AdInfo detail;
    public AdInfo.AdDetail detailItem;
    public FragmentCustomizedDetailsInfoBinding binding;
    /**
     * Empty by default, which makes loadBackground use the theme drawable.
     */
    public String backgroundUrl = "";

    /**
     * Resolves a theme attribute to its drawable resource. If the theme lacks the attribute, an
     * empty BitmapDrawable is returned, so callers always get a non-null drawable.
     */
    private Drawable resolveThemeDrawable(int attrId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getActivity().getTheme();
        Drawable mDrawable;
        if (theme.resolveAttribute(attrId, typedValue, true)) {
            mDrawable = getResources().getDrawable(typedValue.resourceId);
        } else {
            mDrawable = new BitmapDrawable();
        }
        return mDrawable;
    }

    /**
     * All binding is skipped when no detail item is set. Otherwise detail must also be non-null,
     * since its click URL fills the title.
     */
    public final void bindDetailItem(AdInfo.AdDetail detailItem) {
        if (this.detailItem == null) {
            return;
        }
        binding.tvName.setText(detail.getClickUrl());
        binding.rlIntroduceDetail.setVisibility(View.VISIBLE);
        binding.svBottom.setVisibility(View.VISIBLE);
        binding.tvDetailsName.setText(detailItem.name);
        binding.tvLabel.setText(detailItem.label);

        binding.tvDetailContent.setText(detailItem.detailContent);
        binding.tvDetailedIntroduction.setText(detailItem.content);

        // An empty image URL loads the default film picture directly; otherwise the URL is loaded,
        // with that picture as placeholder until it arrives.
        RequestCreator requestCreator = TextUtils.isEmpty(detailItem.detailImage) ? Picasso.with(getContext()).load(R.drawable.default_film_img) : Picasso.with(getContext()).load(detailItem.detailImage).placeholder(R.drawable.default_film_img);
        requestCreator.into(binding.ivIntroduceDetail);
        loadBackground(backgroundUrl);
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    /**
     * An empty URL sets the theme background at once. Otherwise Picasso's blocking get runs on
     * MainApp.backgroundExecutor, and onPostExecute applies the result on the main thread.
     */
    private void loadBackground(String url) {
        if (TextUtils.isEmpty(url)) {
            binding.rootView.setBackground(resolveThemeDrawable(R.attr.backgroundSettingPanel));
            return;
        }

        new AsyncTask<Void, Integer, Bitmap>() {
            @Override
            public Bitmap doInBackground(Void... params) {
                try {
                    return Picasso.with(getActivity()).load(url).get();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public void onPostExecute(Bitmap bitmap) {
                // The fragment may have left its activity while the image loaded.
                if (!isAdded()) {
                    return;
                }
                if (bitmap == null) {
                    if (binding.rootView != null) {
                        binding.rootView.setBackground(resolveThemeDrawable(R.attr.backgroundSettingPanel));
                    }
                    return;
                }

                Drawable background = new BitmapDrawable(bitmap);
                // The drawable's bounds match the bitmap's own pixel size.
                background.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                if (binding.rootView != null) {
                    binding.rootView.setBackground(background);
                }
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    public void setDetail(AdInfo detail) {
        this.detail = detail;
    }

    public void setDetailItem(AdInfo.AdDetail detailItem) {
        this.detailItem = detailItem;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCustomizedDetailsInfoBinding.inflate(inflater, container, false);

        bindDetailItem(detailItem);
        return binding.rootLayout;
    }
}
