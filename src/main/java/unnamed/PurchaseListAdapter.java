/*
 * Backs the order history list. setItems keeps a private copy of the orders, count and items come
 * from that copy, and getView fills a reused or new row binding with one PurchaseItem's seven
 * strings.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.databinding.ItvPurchaseListPortraitBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** The order history rows: product, amount, payment time and type, what was bought, status. */
public class PurchaseListAdapter extends BaseAdapter {
    public final Context context;
    public List<PurchaseItem> items;

    public PurchaseListAdapter(Context context, List<PurchaseItem> items) {
        this.context = context;
        setItems(items);
    }

    /** Shows these orders; the list is copied, so the caller may go on changing its own. */
    public void setItems(List<PurchaseItem> items) {
        // A null list becomes an empty one, so getCount and getItem always have a list to read.
        this.items = items == null ? new ArrayList<PurchaseItem>() : new ArrayList<>(items);
        // Also runs from the constructor, before any list view observes the adapter.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PurchaseItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so an order's id changes when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is re-bound with bind instead of inflating a new layout.
        ItvPurchaseListPortraitBinding binding = convertView == null
                ? ItvPurchaseListPortraitBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItvPurchaseListPortraitBinding.bind(convertView);
        PurchaseItem item = items.get(position);
        binding.pcNameText.setText(item.name);
        binding.pcAmountText.setText(item.amount);
        binding.payTimeText.setText(item.payTime);
        binding.payTypeText.setText(item.payType);
        // pcTypeText gets productType and pctypeText gets targetType; the two ids differ only in
        // letter case.
        binding.pcTypeText.setText(item.productType);
        binding.pctypeText.setText(item.targetType);
        binding.typeText.setText(item.status);
        return binding.getRoot();
    }
}
