/*
 * Adapts one horizontal row of HomeNetflixItem thumbnails to a fixed cell width and height.
 * setItems wraps the caller's list with one blank item in front and spanCount minus one blank
 * items at the end. getItemViewType maps position 0 to a non-focusable spacer of cell size and the
 * last position to a wider, non-focusable end view. Other positions inflate list_item_content and
 * bind through ContentViewHolder, which loads the image with Glide or hides the thumbnail for
 * items without an id.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.graphics.Color;
import android.media.ViviTV.R;
import android.media.ViviTV.model.HomeNetflixItem;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public class HomeNetflixRowAdapter extends RecyclerView.Adapter<HomeNetflixRowAdapter.ContentViewHolder> {

    public static final int VIEW_TYPE_PADDING = 0;
    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_END = 2;
    /**
     * Holds the padded list built by setItems rather than the caller's list, so its positions
     * include the leading blank item.
     */
    public final List<HomeNetflixItem> items = new ArrayList<>();
    public final int itemWidth;
    public final int itemHeight;
    public final int spanCount;
    public final Context context;

    public HomeNetflixItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_PADDING) {
            // padding视图不需要绑定数据
            return;
        }
        holder.bind(getItem(position));
    }

    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The padding cell is a bare View with no thumbnail or title, which is why
        // onBindViewHolder skips binding it.
        if (viewType == VIEW_TYPE_PADDING) {
            // 创建一个空视图作为padding
            Context context = parent.getContext();
            View paddingView = new View(context);
            paddingView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
            paddingView.setFocusable(false);
            paddingView.setFocusableInTouchMode(false);
            return new ContentViewHolder(paddingView);
        } else {
            // 创建正常的内容项
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_content, parent, false);
            
            // 如果是 END 视图，设置特定宽度
            if (viewType == VIEW_TYPE_END) {
                // 设置End视图宽度
                float endViewWidth = itemWidth + context.getResources().getDimension(R.dimen.dimen_3dp_sw_320_dp);
                // The end view is one cell wide plus the dimen_3dp_sw_320_dp dimension and cannot
                // take focus, though onBindViewHolder still binds its item.
                view.setLayoutParams(new ViewGroup.LayoutParams((int)endViewWidth, itemHeight));
                
                // 禁用焦点
                view.setFocusable(false);
                view.setFocusableInTouchMode(false);
                
                return new ContentViewHolder(view);
            }
            
            // 普通项的设置
            if (itemWidth != 0) {
                // A zero width or height keeps the size from the inflated layout.
                view.getLayoutParams().width = itemWidth;
            }
            if (itemHeight != 0) {
                view.getLayoutParams().height = itemHeight;
            }
            return new ContentViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: spanCount 4 and 10 items give 14 positions. Position 0 is padding, 1 to 10 are
        // content, 11 and 12 are blank items and 13 is the end view. With spanCount 1 there are no
        // trailing blanks, so the last real item is rendered as the end view.
        if (position == 0) {
            return VIEW_TYPE_PADDING; // 第一个位置是padding
        }
        if (position == getItemCount() - 1) {
            return VIEW_TYPE_END; // 最后一个位置是结束视图
        }
        return VIEW_TYPE_ITEM; // 其他位置是正常内容项
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        public void bind(HomeNetflixItem item) {
            TextView tvTitle = itemView.findViewById(R.id.tvTitle);
            // The title is always hidden; only the thumbnail is ever shown.
            tvTitle.setVisibility(View.GONE);
            ImageView ivThumbnail = itemView.findViewById(R.id.ivThumbnail);
            
            // An item with a null or empty id hides the thumbnail and returns before any image
            // load or focus listener is set.
            if (item.getId() == null || TextUtils.isEmpty(item.getId())) {
                ivThumbnail.setVisibility(View.GONE);
                return;
            }
            
            ivThumbnail.setVisibility(View.VISIBLE);
            // override decodes the bitmap at the cell size, and the placeholder shows until the
            // image arrives.
            Glide.with(itemView.getContext())
                    .load(item.getImageUrl())
                    .asBitmap()
                    .placeholder(R.drawable.default_film_img)
                    .override(itemWidth, itemHeight)
                    .into(ivThumbnail);
            
            itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                }
            });
        }
    }


    public HomeNetflixRowAdapter(Context context, List<HomeNetflixItem> items, int itemWidth, int itemHeight, int spanCount) {
        this.context = context;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.spanCount = spanCount;
        // Called last because setItems reads spanCount to add the trailing blanks.
        setItems(items);
    }



    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void setItems(List<HomeNetflixItem> newItems) {
        items.clear();
        // The leading blank item fills position 0, which getItemViewType always treats as padding.
        items.add(0, new HomeNetflixItem());
        if (newItems != null) {
            items.addAll(newItems);
        }
        // Adds spanCount minus one trailing blanks; a spanCount of 0 or 1 adds none.
        for (int i = 0; i < spanCount - 1; i++) {
            items.add(new HomeNetflixItem());
        }
        notifyDataSetChanged();
    }
}
