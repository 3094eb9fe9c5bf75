/*
 * Binds the keys of an on-screen input pad into a recycler list, where each key shows either a
 * text button or an icon button. onBindItem binds each holder, stores it as the tag of both
 * buttons and gives them a shared listener. That listener reads the tag back and reports the click
 * as an item click on the button's parent view. The holder tags must be set for button clicks to
 * reach performItemClick.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.R;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class InputKeyAdapter extends BaseRecyclerViewAdapter<InputKeyAdapter.KeyViewHolder, InputKeyAdapter.KeyItem> {

    // Forwards clicks on the key button/icon as a click on their parent item view
    public View.OnClickListener keyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A view whose tag is not a holder, such as one that was never bound, is ignored.
            KeyViewHolder holder;
            if (view.getTag() instanceof KeyViewHolder) {
                holder = (KeyViewHolder) view.getTag();
            } else {
                holder = null;
            }
            if (holder == null) {
                return;
            }
            InputKeyAdapter.this.performItemClick((View) view.getParent(), holder);
        }
    };

    public static class KeyViewHolder extends RecyclerView.ViewHolder {
        public KeyItem item;
        public Button keyButton;
        public ImageButton keyIcon;

        public KeyViewHolder(@NonNull View itemView) {
            super(itemView);
            keyButton = itemView.findViewById(R.id.btn_key);
            keyIcon = itemView.findViewById(R.id.ib_key);
        }

        public void bind(KeyItem data) {
            item = data;
            // Text wins over an icon, so a key with both shows only the button. When the text is
            // empty and iconRes is 0, neither branch runs, and the views keep their state from the
            // previous bind.
            if (!TextUtils.isEmpty(data.text)) {
                keyButton.setVisibility(View.VISIBLE);
                keyIcon.setVisibility(View.GONE);
                keyButton.setText(data.text);
            } else if (data.iconRes != 0) {
                keyButton.setVisibility(View.GONE);
                keyIcon.setVisibility(View.VISIBLE);
                // The icon resource is decoded into a bitmap and given square bounds whose side is
                // the dimension resource in pixels.
                Bitmap bitmap = BitmapFactory.decodeResource(itemView.getResources(), data.iconRes);
                Drawable drawable = new BitmapDrawable(bitmap);
                int size = itemView.getResources().getDimensionPixelOffset(R.dimen.dimen_16dp_sw_320_dp);
                drawable.setBounds(0, 0, size, size);
                keyIcon.setImageDrawable(drawable);
            }
        }
    }

    public static class KeyItem {
        /**
         * Defaults of empty text and icon 0 mean a key shows neither form until one is set.
         */
        public String text = "";

        public int iconRes = 0;

        public int getIconRes() {
            return iconRes;
        }

        public String getText() {
            return text;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public InputKeyAdapter(Context context, List<KeyItem> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pvf_key_item;
    }

    @Override
    public KeyViewHolder onCreateItemHolder(@NonNull ViewGroup parent, int viewType, View itemView) {
        KeyViewHolder holder = new KeyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindItem(@NonNull KeyViewHolder holder, int position, KeyItem data) {
        holder.itemView.setOnClickListener(this);

        //然后，再进行数据绑定
        holder.bind(data);

        holder.keyIcon.setOnClickListener(keyClickListener);
        holder.keyButton.setOnClickListener(keyClickListener);
        // The tags let keyClickListener find this holder, and rebinding replaces them, so a
        // recycled button reports its current holder.
        holder.keyIcon.setTag(holder);
        holder.keyButton.setTag(holder);
    }
}
