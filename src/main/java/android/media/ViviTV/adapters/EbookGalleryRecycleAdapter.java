/*
 * A grid adapter for e-books: each cell shows the book's name, its cover loaded through
 * ImageLoader, and a wave progress view that is visible only while the book's downloading flag is
 * set. The click listener reads the book from the holder when the click happens, so it always
 * reports the book the recycled cell holds at that moment. setProgress and onDownloadComplete
 * change one cell's wave directly, without rebinding it; the next bind sets the wave again from
 * the downloading flag.
 */
package android.media.ViviTV.adapters;

import android.media.ViviTV.R;
import android.media.ViviTV.databinding.LayoutEbookItemBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Ebook;
import unnamed.ImageLoader;

/**
 * The e-book grid: each cell shows the cover and the name, and a wave with the download progress
 * while the book downloads.
 */
public class EbookGalleryRecycleAdapter extends RecyclerView.Adapter<EbookGalleryRecycleAdapter.ebookRecycleViewHolder> {

    public interface OnEbookClickListener {
        void onEbookClick(View view, Ebook ebook);
    }

    /**
     * Never null after construction or setData.
     */
    public List<Ebook> data = new ArrayList<>();
    public OnEbookClickListener listener;

    public void setData(List<Ebook> data) {
        this.data = data == null ? new ArrayList<Ebook>() : data;
        notifyDataSetChanged();
    }

    public void setOnEbookClickListener(OnEbookClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ebookRecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ebookRecycleViewHolder(LayoutEbookItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ebookRecycleViewHolder holder, int position) {
        holder.bind(data.get(position));
        // A new listener is set at each bind, replacing the one from the cell's previous book.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored when no listener is set or the cell has no book.
                if (listener != null && holder.getEbook() != null) {
                    listener.onEbookClick(v, holder.getEbook());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ebookRecycleViewHolder extends RecyclerView.ViewHolder {
        public final LayoutEbookItemBinding binding;
        public Ebook ebook;

        public ebookRecycleViewHolder(LayoutEbookItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The cell can take focus, so key navigation can move between cells.
            itemView.setFocusable(true);
        }

        public void bind(Ebook ebook) {
            this.ebook = ebook;
            binding.ebookName.setText(ebook.getName());
            ImageLoader.load(binding.ebookImage, ebook.getCover(), R.drawable.default_film_img);
            // Bind state comes from the flag alone, so progress shown earlier by setProgress is
            // hidden on rebind unless the book is still downloading.
            binding.waveView.setVisibility(ebook.downloading ? View.VISIBLE : View.GONE);
        }

        public Ebook getEbook() {
            return ebook;
        }

        /**
         * progress in percent; shown over the cover until the download completes.
         */
        public void setProgress(double progress) {
            binding.waveView.setVisibility(View.VISIBLE);
            // Fractions are truncated: a progress of 42.9 shows as 42 and "42%".
            binding.waveView.setProgressValue((int) progress);
            binding.waveView.setCenterTitle((int) progress + "%");
        }

        public void onDownloadComplete() {
            // Hides the wave without touching the book's downloading flag.
            binding.waveView.setVisibility(View.GONE);
        }
    }
}
