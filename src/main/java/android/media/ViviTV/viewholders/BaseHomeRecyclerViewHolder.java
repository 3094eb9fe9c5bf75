package android.media.ViviTV.viewholders;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.util.HashMap;

import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;
import unnamed.AdInfo;

/**
 * Base of the home screen's tile holders: binds one AdInfo, tells its focus, and sizes the
 * tile's image requests to the tile's cells so that a grid of posters stays small in memory.
 */
public abstract class BaseHomeRecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Rounds the corners of every tile image (4dp, 1dp with small corners, none when switched
     * off).
     */
    public static Transformation defaultTransformation = new RoundedCornersTransformation();

    /**
     * Text sizes a tile's FontSize value names, as dimensions; other values take 14sp.
     */
    public static final HashMap<String, Integer> textSizeMap = new HashMap<>();

    static {
        textSizeMap.put("6", R.dimen.dimen_6sp_sw_320_dp);
        textSizeMap.put("14", R.dimen.dimen_14sp_sw_320_dp);
    }

    public Transformation imageRequestOption = defaultTransformation;

    /**
     * Episode counts and score of a series tile; null for other tiles.
     */
    public EpisodeInfo episodeInfo;

    public BaseHomeRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(AdInfo item);

    /**
     * Whether a click on the tile opens its link; section titles say no.
     */
    public boolean isClickable() {
        return true;
    }

    public void setFocusState(boolean focused) {
    }

    public boolean isItemFocused() {
        return itemView.hasFocus();
    }

    public int getDefaultBackgroundResource() {
        return R.drawable.drawable_bg_black_half_transparent;
    }

    /**
     * Drops the image request a recycled holder may still have running for this view.
     */
    public void prepareImageView(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Picasso.with(imageView.getContext()).cancelRequest(imageView);
    }

    /**
     * Sizes the request to the view when it is laid out, else to the item's cells.
     */
    public static void setupImageRequest(View view, AdInfo item, boolean keepAspect, RequestCreator request) {
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            if (keepAspect) {
                request.resize(view.getWidth(), 0).onlyScaleDown();
            } else {
                request.resize(view.getWidth(), view.getHeight()).centerCrop();
            }
            return;
        }
        resizeRequest(view == null ? null : view.getContext(), item, request, keepAspect, 1.0f);
    }

    public static void setupImageRequestWithContext(Context context, AdInfo item, boolean keepAspect, RequestCreator request) {
        resizeRequest(context, item, request, keepAspect, 1.0f);
    }

    /**
     * Resizes the request to widthFraction of the item's cells on this screen. With keepAspect
     * only the width is fixed; otherwise the image is cropped to the tile.
     */
    public static void resizeRequest(Context context, AdInfo item, RequestCreator request, boolean keepAspect, float widthFraction) {
        if (item == null || request == null) {
            return;
        }
        DisplayMetrics dm = (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
        float cell = dm.widthPixels / (float) BaseSpannableRecyclerViewAdapter.SPAN_COUNT;
        int width = Math.round(cell * item.getCellCountWidth() * widthFraction);
        int height = Math.round(cell * item.getCellCountHeight());
        if (width <= 0 || height <= 0) {
            return;
        }
        if (keepAspect) {
            request.resize(width, 0).onlyScaleDown();
        } else {
            request.resize(width, height).centerCrop();
        }
    }

    public static class EpisodeInfo {
        public int totalEpisodes;
        public int updatedEpisodes;
        public String score;

        public int getTotalEpisodes() {
            return totalEpisodes;
        }

        public int getUpdatedEpisodes() {
            return updatedEpisodes;
        }

        public int getCurrentEpisode() {
            return updatedEpisodes;
        }

        public String getScore() {
            return score;
        }
    }

    public static final class RoundedCornersTransformation implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            float radius = MainApp.noRoundedCorners ? 0f
                    : Resources.getSystem().getDisplayMetrics().density * (MainApp.useSmallCorners ? 1 : 4);
            if (radius <= 0f) {
                return source;
            }
            Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(out).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            if (out != source) {
                source.recycle();
            }
            return out;
        }

        @Override
        public String key() {
            return "home-rounded-" + MainApp.noRoundedCorners + MainApp.useSmallCorners;
        }
    }
}
