/*
 * Binds a list of key/value pairs to rows of the hot word layout, one row per pair, reusing
 * recycled rows through view binding.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.databinding.LayoutHotWordListItemBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * The hot search words: each shows its name; the pair's value is the key searched for it.
 */
public class HotWordAdapter extends BaseAdapter {
    public final Context context;
    public final List<KeyValuePair> words;

    public HotWordAdapter(Context context, List<KeyValuePair> words) {
        this.context = context;
        this.words = words;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView are only called for positions below
        // this count.
        return words == null ? 0 : words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound instead of inflated again, which keeps scrolling cheap.
        LayoutHotWordListItemBinding binding = convertView == null
                ? LayoutHotWordListItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : LayoutHotWordListItemBinding.bind(convertView);
        // The text shown is the pair's key; the value is not used here.
        binding.tvWordLayoutHotWordListItem.setText(words.get(position).getKey());
        return binding.getRoot();
    }
}
