/*
 * Shows purchasable products in a horizontal list, each row with a name and a price. The adapter
 * itself is the one focus and click listener for every row. Each row view carries its holder as a
 * tag, so a click becomes the holder's adapter position and the item at it, which are passed to
 * OnProductClickListener.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProductItem;

/**
 * 购买项横向列表 - 适配器
 */
public class PurchaseHorizontalAdapter extends RecyclerView.Adapter<PurchaseHorizontalAdapter.VideoHolderRv> implements View.OnFocusChangeListener, View.OnClickListener {

    // 数据源
    public List<ProductItem> items;

    public Context context;

    public OnProductClickListener listener;

    public PurchaseHorizontalAdapter(Context context, List<ProductItem> items) {
        this.context = context;

        // A null list is replaced by an empty one, so later calls always have a list.
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
    }

    public void setOnProductClickListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    // 分配view
    @Override
    public VideoHolderRv onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied.
        View             view    = LayoutInflater.from(context).inflate(R.layout.itv_purchase, null);
        final VideoHolderRv holder  = new VideoHolderRv(view);
        // Listeners are attached once per created view rather than on each bind, since they find
        // the row through the tag.
        view.setOnFocusChangeListener(this);
        view.setTag(holder);
        view.setOnClickListener(this);

        return holder;
    }


    @Override
    public void onBindViewHolder(VideoHolderRv holder, int position) {
        ProductItem bean = items.get(position);

        // 绑定数据
        holder.bind(bean);
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;

        return items.size();
    }

    /**
     * 不需要判断焦点改变
     * @param view        The view whose state has changed.
     * @param hasFocus    The new focus state of v.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }

    @Override
    public void onClick(View view) {
        handleClick(view);
    }

    // view的点击处理
    public final boolean handleClick(View view) {
        // Always returns true, and a view without a VideoHolderRv tag is ignored. Otherwise the
        // holder's adapter position is read at click time, and the item at that index is passed to
        // listener, which must be set through setOnProductClickListener first.
        VideoHolderRv holder = null;
        if (view.getTag() instanceof VideoHolderRv) {
            holder = (VideoHolderRv) view.getTag();
        }
        if (holder == null) {
            return true;
        }

        // 当前item的Index
        int index = holder.getAdapterPosition();

        // 通知
        listener.onProductClick(index, items.get(index));

        return true;
    }

    // 回调
    public interface OnProductClickListener {
        void onProductClick(int index, ProductItem channelBean);
    }


    //  Item Holder
    public static class VideoHolderRv extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView priceText;


        public VideoHolderRv(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            priceText = itemView.findViewById(R.id.tv_price);
        }

        public void bind(ProductItem filmBean) {
            // A null item leaves the row's previous texts in place.
            if (filmBean == null) {
                return;
            }

            priceText.setText(filmBean.getPrice());
            nameText.setText(filmBean.getName());
        }
    }


}
