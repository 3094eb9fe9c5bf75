/*
 * Binds an e-book item: a RelativeLayout root with a RoundedImageView, a name TextView and a
 * WaveLoadingView. bind resolves the three children in order and throws, naming the first missing
 * id. inflate creates the layout detached, optionally attaches it to the parent, then delegates to
 * bind.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import me.itangqi.waveloadingview.WaveLoadingView;

public final class LayoutEbookItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RoundedImageView ebookImage;

    @NonNull
    public final TextView ebookName;

    @NonNull
    public final WaveLoadingView waveView;

    @NonNull
    public static LayoutEbookItemBinding bind(@NonNull View rootView) {
        // Lookups run in the order ebook_img, ebook_name, ebook_wave_view, with id always holding
        // the one being searched. If the image is absent, the error names ebook_img and the other
        // two are not searched.
        int id = R.id.ebook_img;
        RoundedImageView ebookImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
        if (ebookImage != null) {
            id = R.id.ebook_name;
            TextView ebookName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ebookName != null) {
                id = R.id.ebook_wave_view;
                WaveLoadingView waveView = (WaveLoadingView) ViewBindings.findChildViewById(rootView, id);
                if (waveView != null) {
                    // rootView is cast only on success, so a root of another type throws
                    // ClassCastException here, after all three children were found.
                    return new LayoutEbookItemBinding((RelativeLayout) rootView, ebookImage, ebookName, waveView);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutEbookItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEbookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by addView only on request. attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_ebook_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Assigns the views without checks. Callers skipping bind must pass views that belong
     * together.
     */
    public LayoutEbookItemBinding(@NonNull RelativeLayout rootView,
                                  @NonNull RoundedImageView ebookImg,
                                  @NonNull TextView ebookName,
                                  @NonNull WaveLoadingView ebookWaveView) {
        this.rootLayout = rootView;
        this.ebookImage = ebookImg;
        this.ebookName = ebookName;
        this.waveView = ebookWaveView;
    }
}
