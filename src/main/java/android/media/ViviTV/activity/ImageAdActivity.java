/*
 * Shows a full-screen image ad. start builds an explicit intent that carries the image URL when
 * one is given, and onCreate loads that URL into the image view with Picasso. If extras are
 * present but hold no non-empty URL, the activity finishes at once.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.databinding.LayoutActivityImageAdBinding;
import android.os.Bundle;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;

public class ImageAdActivity extends BaseActivity {
    public static final String URL_EXTRA = "url";

    public LayoutActivityImageAdBinding binding;

    private final void loadImage() {
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, the activity stays open with no image instead of finishing.
        if (bundle == null) {
            return;
        }

        String adUrl = bundle.getString(URL_EXTRA, null);
        if (!TextUtils.isEmpty(adUrl)) {
            Picasso.with(this).load(adUrl).into(binding.imageView);
        }
        else {
            finish();
        }
    }

    /**
     * A null context does nothing. An empty URL is left out of the intent, so the intent has no
     * extras and loadImage returns without loading or finishing.
     */
    public static final void start(Context context, String imgUrl) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, ImageAdActivity.class);

        if (!TextUtils.isEmpty(imgUrl)) {
            intent.putExtra(URL_EXTRA, imgUrl);
        }

        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutActivityImageAdBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.rootLayout);

        // An empty title, so the bar shows only the back button.
        setTitleAndBackButton("");

        loadImage();
    }
}
