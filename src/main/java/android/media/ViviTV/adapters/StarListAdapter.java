/*
 * Shows stars as focusable tiles, each with a picture and a name. Every bound tile gets the shared
 * keyListener, a click handler and a focus handler. The click handler calls the plain
 * clickListener and then StarItemListener.onStarClick. The focus handler reports each focus change
 * and, when the tile gains focus, also onItemSelected. The click and item listeners are read when
 * an event fires, so setting them later still reaches tiles that are already bound.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.model.LabelInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import unnamed.Star;

/**
 * A row of stars: each one's picture and name. Each item view carries, as its tag, the star as a
 * label (its id, name and picture), which is what a click on an interview opens.
 */
public class StarListAdapter extends RecyclerView.Adapter<StarListAdapter.StarHolder> {

    /**
     * Only onItemFocusChanged must be implemented; the other two default to doing nothing.
     */
    public interface StarItemListener {
        void onItemFocusChanged(View view, boolean hasFocus);

        default void onItemSelected(int position, Star star) {
        }

        default void onStarClick(int position, Star star) {
        }
    }

    public final Context context;
    public final List<Star> stars;
    public View.OnClickListener clickListener;
    public StarItemListener itemListener;
    /**
     * Unlike the other two listeners, this one is read at bind time, so setting it affects only
     * tiles bound afterwards.
     */
    public View.OnKeyListener keyListener;

    public StarListAdapter(Context context, List<Star> stars) {
        this.context = context;
        // A null list becomes empty. A list passed in is held directly, so changes made to it show
        // only after a notify call.
        this.stars = stars == null ? new ArrayList<Star>() : stars;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setStarItemListener(StarItemListener listener) {
        this.itemListener = listener;
    }

    @Override
    public int getItemCount() {
        return stars.size();
    }

    @NonNull
    @Override
    public StarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_star_list_item, parent, false);
        // Made focusable so Dpad navigation can land on each tile and fire its focus listener.
        view.setFocusable(true);
        return new StarHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StarHolder holder, int position) {
        final Star star = stars.get(position);
        holder.nameView.setText(star.getName());
        // A null or empty URL loads the default picture directly; otherwise the default appears
        // only if the load fails.
        if (TextUtils.isEmpty(star.getImageUrl())) {
            Picasso.with(context).load(R.drawable.default_film_img).into(holder.imageView);
        } else {
            Picasso.with(context).load(star.getImageUrl()).error(R.drawable.default_film_img).into(holder.imageView);
        }
        // The tag is reset on every bind, so a recycled view never keeps the previous star's
        // label.
        holder.itemView.setTag(new LabelInfo(star.getStarId(), star.getName(), star.getImageUrl()));
        holder.itemView.setOnKeyListener(keyListener);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                if (itemListener != null) {
                    // getAdapterPosition gives the position at click time, which may differ from
                    // the bound one after inserts or removals. It is NO_POSITION (-1) while the
                    // item is being removed.
                    itemListener.onStarClick(holder.getAdapterPosition(), star);
                }
            }
        });
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (itemListener == null) {
                    return;
                }
                itemListener.onItemFocusChanged(v, hasFocus);
                if (hasFocus) {
                    itemListener.onItemSelected(holder.getAdapterPosition(), star);
                }
            }
        });
    }

    public static class StarHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView nameView;

        public StarHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_main_layout_star_list_item);
            nameView = view.findViewById(R.id.tv_info_layout_star_list_item);
        }
    }
}
