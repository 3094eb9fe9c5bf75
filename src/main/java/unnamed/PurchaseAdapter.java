/*
 * Shows ProductItems as rows with a name, a price and a recommended badge, and highlights one
 * selected row. Each row's ViewHolder remembers its item and position. The shared click listener
 * reads that holder from the clicked view's tag, notifies the listener, records the selection and
 * refreshes. getView then repaints each row's highlight from selectedIndex.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PurchaseAdapter extends BaseAdapter {
    /**
     * A single listener instance is shared by every row; it finds the row through the ViewHolder
     * in the view's tag, so it only acts on views built by getView.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ViewHolder holder = null;
            if (view.getTag() instanceof ViewHolder) {
                holder = (ViewHolder) view.getTag();
            }
            // Nothing happens when no listener is set, and the selection does not change either.
            if (holder != null && holder.getItem() != null && PurchaseAdapter.this.listener != null) {
                PurchaseAdapter.this.listener.onItemSelected(holder.getPosition(), holder.getItem());
                PurchaseAdapter.this.selectedIndex = holder.getPosition();
                PurchaseAdapter.this.notifyDataSetChanged();
            }
        }
    };
    public Context context;
    public LayoutInflater inflater;
    public List<ProductItem> items;
    public OnItemSelectedListener listener;
    /**
     * A value of -1 means no row is selected, so every row starts with the plain background.
     */
    public int selectedIndex = -1;

    public interface OnItemSelectedListener {
        void onItemSelected(int i, ProductItem productItem);
    }

    public class ViewHolder {
        public ProductItem item;
        public ImageView rImageView;
        public int rIndex;
        public RelativeLayout rLayout;
        public TextView rNameView;
        public TextView rPriceView;

        public int getPosition() {
            return this.rIndex;
        }

        public void setPosition(int index) {
            this.rIndex = index;
        }

        public ProductItem getItem() {
            return this.item;
        }

        public void setItem(ProductItem shopItem) {
            this.item = shopItem;
        }
    }

    public PurchaseAdapter(Context context, List<ProductItem> list) {
        this.context = context;
        this.items = list;
        // setItems replaces a null list with an empty one, so items is never null afterwards and
        // getCount returns 0 for it.
        setItems(list);
        // This string is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ProductItem> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int index) {
        // Returns the boxed position, not the ProductItem; the item itself is reached through the
        // row's ViewHolder.
        return Integer.valueOf(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder stored as the tag; recycled rows reuse both. Every
        // field below is therefore reset on each call, because a recycled holder may carry another
        // row's values.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.itv_purchase_portrait, null);
            holder.rNameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.rPriceView = (TextView) convertView.findViewById(R.id.tv_price);
            holder.rLayout = (RelativeLayout) convertView.findViewById(R.id.ll_external);
            holder.rImageView = (ImageView) convertView.findViewById(R.id.iv_recommend_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The selection is redrawn on every bind. For example, after a click on row 2,
        // selectedIndex is 2, and notifyDataSetChanged rebinds row 2 with the _cb background and
        // every other row with the plain one.
        if (this.selectedIndex == position) {
            convertView.setSelected(true);
            holder.rLayout.setBackground(this.context.getResources().getDrawable(R.drawable.drawable_bg_purchase_item_cb));
        } else {
            convertView.setSelected(false);
            holder.rLayout.setBackground(this.context.getResources().getDrawable(R.drawable.drawable_bg_purchase_item));
        }
        holder.rPriceView.setText(this.items.get(position).getPrice());
        holder.rNameView.setText(this.items.get(position).getName());
        // GONE rather than INVISIBLE, so the badge takes no space when the item is not
        // recommended.
        holder.rImageView.setVisibility(this.items.get(position).isRecommended() ? View.VISIBLE : View.GONE);
        holder.setItem(this.items.get(position));
        holder.setPosition(position);
        // Set again on each bind, but it is the same instance every time.
        convertView.setOnClickListener(this.clickListener);
        return convertView;
    }
}
