/*
 * Lists mounted storage devices as tiles, each showing the device's name over the same USB icon.
 * getLayoutId names the tile layout, and onCreateItemHolder and onBindItem are the holder-creation
 * and binding hooks that BaseRecyclerViewAdapter requires.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.LayoutUsbDeviceItemBinding;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.UsbDeviceItem;

/**
 * One tile per mounted storage: an icon and its label.
 */
public class UsbDevListAdapterRv extends BaseRecyclerViewAdapter<UsbDevListAdapterRv.DeviceViewHolder, UsbDeviceItem> {

    public UsbDevListAdapterRv(Context context, List<UsbDeviceItem> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_usb_device_item;
    }

    @Override
    public DeviceViewHolder onCreateItemHolder(@NonNull ViewGroup parent, int viewType, View itemView) {
        return new DeviceViewHolder(itemView);
    }

    @Override
    public void onBindItem(@NonNull DeviceViewHolder holder, int position, UsbDeviceItem item) {
        holder.binding.nameText.setText(item.getName());
        // The icon does not depend on the item, so devices differ only by their names.
        holder.binding.typeIcon.setImageResource(R.drawable.ic_usb_device);
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final LayoutUsbDeviceItemBinding binding;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            // The layout's views are looked up once per holder, so binding performs no view
            // searches.
            binding = LayoutUsbDeviceItemBinding.bind(itemView);
        }
    }
}
