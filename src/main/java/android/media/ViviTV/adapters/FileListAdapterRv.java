/*
 * Fills one row per FileItem: the holder binds the row layout once, and onBindItem sets the name,
 * a folder or plain-file icon, and a last-changed time. The time comes from lastModified, which
 * reads the item's data as either a java.io.File or a libaums UsbFile. formatTime then turns that
 * time into text. Both helpers are static, so they can be used without an adapter instance.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.FileListItemBinding;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mjdev.libaums.fs.UsbFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.FileItem;

/**
 * Rows of a browsed folder: a folder or file icon, the name and the time it was last changed.
 */
public class FileListAdapterRv extends BaseRecyclerViewAdapter<FileListAdapterRv.FileViewHolder, FileItem> {

    public FileListAdapterRv(Context context, List<FileItem> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.file_list_item;
    }

    @Override
    public FileViewHolder onCreateItemHolder(@NonNull ViewGroup parent, int viewType, View itemView) {
        return new FileViewHolder(itemView);
    }

    @Override
    public void onBindItem(@NonNull FileViewHolder holder, int position, FileItem item) {
        holder.binding.tvName.setText(item.getName());
        holder.binding.ivType.setImageResource(item.isDirectory() ? R.drawable.ic_file_folder : R.drawable.ic_file_normal);
        holder.binding.tvModifyTime.setText(formatTime(lastModified(item)));
    }

    /**
     * Any other data, including null (instanceof is false for null), yields 0, which formatTime
     * turns into an empty string.
     */
    public static long lastModified(FileItem item) {
        if (item.getData() instanceof File) {
            return ((File) item.getData()).lastModified();
        }
        if (item.getData() instanceof UsbFile) {
            return ((UsbFile) item.getData()).lastModified();
        }
        return 0;
    }

    /**
     * "yyyy-MM-dd HH:mm", or empty when the time is unknown (0).
     */
    public static String formatTime(long time) {
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state and
        // must not be shared across threads. Locale.US keeps the digits ASCII, and the device's
        // default time zone applies. Example: 0 or -5 gives "".
        return time <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(time));
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public final FileListItemBinding binding;

        public FileViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means the child lookups run once per holder rather than
            // on every bind.
            binding = FileListItemBinding.bind(itemView);
        }
    }
}
