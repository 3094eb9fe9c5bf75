/*
 * Binds the match list layout: a RelativeLayout root holding a header and a top RelativeLayout, a
 * RecyclerView, and five TextViews for the title, the no-data text and three confrontation labels.
 * The inflate overloads inflate the layout and hand it to bind. bind looks up all eight children
 * by ID, then either returns a binding over them or throws naming the first one not found. An
 * instance holds only the views it found, and no state is shared between instances.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMatchListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final RelativeLayout rlTop;

    /**
     * Exposed as found; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvMatchList;

    @NonNull
    public final TextView tvConfrontationChampionship;

    @NonNull
    public final TextView tvConfrontationDate;

    @NonNull
    public final TextView tvConfrontationLatest;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the given views without checks; bind is the path that guarantees each one is
     * non-null.
     */
    public LayoutMatchListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlHeader,
            @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvMatchList,
            @NonNull TextView tvConfrontationChampionship, @NonNull TextView tvConfrontationDate,
            @NonNull TextView tvConfrontationLatest, @NonNull TextView tvNoData,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootView;
        this.rlHeader = rlHeader;
        this.rlTop = rlTop;
        this.rvMatchList = rvMatchList;
        this.tvConfrontationChampionship = tvConfrontationChampionship;
        this.tvConfrontationDate = tvConfrontationDate;
        this.tvConfrontationLatest = tvConfrontationLatest;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutMatchListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent, so the root gets no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMatchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root rather than the
        // parent, which is what bind needs. The explicit addView then attaches it only for a true
        // flag, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.layout_match_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMatchListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and stop at the first null. If rl_header is present but
        // rl_top is absent, the break happens while id is R.id.rl_top, so the message names rl_top
        // even if later views are also missing.
        missingId: {
            id = R.id.rl_header;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rv_match_list;
            RecyclerView rvMatchList = ViewBindings.findChildViewById(rootView, id);
            if (rvMatchList == null) {
                break missingId;
            }

            id = R.id.tv_confrontation_championship;
            TextView tvConfrontationChampionship = ViewBindings.findChildViewById(rootView, id);
            if (tvConfrontationChampionship == null) {
                break missingId;
            }

            id = R.id.tv_confrontation_date;
            TextView tvConfrontationDate = ViewBindings.findChildViewById(rootView, id);
            if (tvConfrontationDate == null) {
                break missingId;
            }

            id = R.id.tv_confrontation_latest;
            TextView tvConfrontationLatest = ViewBindings.findChildViewById(rootView, id);
            if (tvConfrontationLatest == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all eight lookups succeed, so a root that is not a
            // RelativeLayout shows up here as a ClassCastException.
            return new LayoutMatchListBinding((RelativeLayout) rootView, rlHeader, rlTop, rvMatchList,
                    tvConfrontationChampionship, tvConfrontationDate, tvConfrontationLatest,
                    tvNoData, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
