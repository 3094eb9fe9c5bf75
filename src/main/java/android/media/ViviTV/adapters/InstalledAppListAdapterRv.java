/*
 * Lists apps in a paged recycler view whose pages come from a remote app-list endpoint. Each row
 * shows an icon, a name, an uninstall mark in edit mode and a wave-shaped progress overlay.
 * loadPage fetches a page, createHolder builds rows and onBindHolder fills them. The adapter
 * passes itself as item click listener and sets itself as each row's focus listener; both handlers
 * find the holder through the row tag and forward its position and app to the OnAppActionListener.
 * editMode is shared state read by every bind, and removeAppByPackage edits the loaded data in
 * place.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.ViviTV.R;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import me.itangqi.waveloadingview.WaveLoadingView;

import unnamed.AppInfo;
import unnamed.ApiUrls;
import unnamed.HttpClient;
import unnamed.AppInfo2;
import unnamed.HttpResponse;

public class InstalledAppListAdapterRv extends RecyclerAdapterPTR<InstalledAppListAdapterRv.AppViewHolder, AppInfo>
        implements View.OnFocusChangeListener, View.OnClickListener {

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView nameView;
        public ImageView uninstallMark;
        public AppInfo app;
        public WaveLoadingView waveView;

        public AppViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iv_app_icon_layout_app_list_item);
            nameView = (TextView) itemView.findViewById(R.id.tv_app_name_layout_app_list_item);
            uninstallMark = (ImageView) itemView.findViewById(R.id.iv_uninstall_mark_layout_app_list_item);
            waveView = (WaveLoadingView) itemView.findViewById(R.id.wave_view);
        }

        public void bind(AppInfo info) {

            app = info;
            // A local drawable takes priority over the remote logo. With neither, the view shows
            // the default app icon.
            if (info.getIcon() != null) {
                iconView.setImageDrawable(info.getIcon());
            } else if (!TextUtils.isEmpty(info.getAppLogo())) {
                Picasso.with(context).load(info.getAppLogo())
                        .placeholder(R.drawable.ic_app_default)
                        .resizeDimen(R.dimen.dimen_36dp_sw_320_dp, R.dimen.dimen_36dp_sw_320_dp)
                        .into(iconView);
            } else {
                // Cancelling stops an earlier Picasso load for this recycled view from finishing
                // later and replacing the default icon.
                Picasso.with(context).cancelRequest(iconView);
                iconView.setImageResource(R.drawable.ic_app_default);
            }
            nameView.setText(info.getName());
            // INVISIBLE rather than GONE keeps the mark's space, so rows keep the same layout when
            // edit mode toggles.
            uninstallMark.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
        }

        public AppInfo getApp() {
            return app;
        }

        /**
         * Does nothing when the row layout has no wave view, as can happen with a custom
         * layoutRes.
         */
        public void hideProgress() {
            if (waveView == null) {
                return;
            }
            waveView.setVisibility(View.GONE);
        }

        public void setProgress(double progress) {
            if (waveView == null) {
                return;
            }

            // Progress of 100 or more hides the overlay. Below that the value is truncated to an
            // int, so 42.7 shows the value 42 and the title "42%".
            if (progress >= 100) {
                hideProgress();
            } else {
                if (waveView.getVisibility() != View.VISIBLE) {
                    waveView.setVisibility(View.VISIBLE);
                }
                waveView.setProgressValue((int) progress);
                waveView.setCenterTitle((int) progress + "%");
            }
        }
    }

    public interface OnAppActionListener {
        void onAppClick(int position, AppInfo app);
        void onAppFocus(int position, AppInfo app);
    }

    public Context context;

    public OnAppActionListener listener;

    public PackageManager packageManager;

    /**
     * Read by every bind; change it through setEditMode so that visible rows are rebound.
     */
    public boolean editMode = false;

    /**
     * -1 means no custom layout was set, and getItemLayoutRes falls back to the default
     * installed-app row.
     */
    public int layoutRes = -1;

    /**
     * 基础构造
     */
    public InstalledAppListAdapterRv(Context context) {
        this(context, null, true);
    }

    /**
     * 基础构造
     *
     * @param context 上下文
     * @param list    App列表
     */
    public InstalledAppListAdapterRv(Context context, List<? extends AppInfo> list) {
        this(context, list, false);
    }

    /**
     * 基础构造
     *
     * @param context 上下文
     * @param list    App列表
     */
    public InstalledAppListAdapterRv(Context context, List<? extends AppInfo> list, boolean async) {
        super(context, (List<AppInfo>) list);
        this.context = context;
        setMode(12);
        setOnItemClickListener(this);
    }

    @Override
    public List loadPage(int pageNum, int pageSize) {
        // The request sends pageSize and pageNum as parameters. Each failure path returns null: no
        // response, an unsuccessful status, an empty body, or JSON that fails to parse.
        List<Pair<String, String>> pairs = new ArrayList<>();
        pairs.add(new Pair<String, String>("pageSize", String.valueOf(pageSize)));
        pairs.add(new Pair<String, String>("pageNum", String.valueOf(pageNum)));
        HttpResponse response = HttpClient.request(ApiUrls.getAppListUrl(), pairs);
        if (response == null || !response.isSuccessful())
            return null;
        final String json = response.getBody(null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            Gson gson = new Gson();
            // The TypeToken gives Gson the generic list type, so each element is built as
            // AppInfo2.
            List<AppInfo2> result = gson.fromJson(json, new TypeToken<List<AppInfo2>>() {
            }.getType());
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getItemLayoutRes() {
        if (layoutRes == -1) {
            return R.layout.layout_app_list_item_rv_installed;
        }
        return layoutRes;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        RecyclerView.ViewHolder viewHolder = new AppViewHolder(itemView);
        // The tag is how onClick and onFocusChange get from the row view back to its holder.
        viewHolder.itemView.setTag(viewHolder);
        viewHolder.itemView.setOnFocusChangeListener(this);
        viewHolder.itemView.setOnKeyListener(this);
        return viewHolder;
    }

    @Override
    public void onBindHolder(InstalledAppListAdapterRv.AppViewHolder holder, final int position) {
        AppInfo app = getItem(position);
        // 进入数据绑定
        holder.bind(app);
    }

    public void removeAppByPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        List<AppInfo> apps = getData();
        if ((apps == null) || (apps.isEmpty())) {
            return;
        }
        int tag = -1;
        // Only the first app with a matching package is removed, and notifyItemRemoved gets that
        // index so the list updates just that row.
        for (int i = 0, len = apps.size(); i < len; i++) {
            if (packageName.equals(apps.get(i).getPackageName())) {
                tag = i;
                break;
            }
        }
        if (tag == -1) {
            return;
        }
        apps.remove(tag);
        notifyItemRemoved(tag);
    }

    public void setListener(OnAppActionListener listener) {
        this.listener = listener;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // A full refresh is needed because every bound row must show or hide its uninstall mark.
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof AppViewHolder) {
            AppViewHolder viewHolder = (AppViewHolder) v.getTag();
            // getAdapterPosition gives the holder's current position, which can differ from the
            // position it was bound at once earlier rows are removed.
            listener.onAppClick(viewHolder.getAdapterPosition(), viewHolder.app);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus is reported; losing focus is ignored.
        if (v.getTag() instanceof AppViewHolder && hasFocus) {
            AppViewHolder viewHolder = (AppViewHolder) v.getTag();
            listener.onAppFocus(viewHolder.getAdapterPosition(), viewHolder.app);
        }
    }
}
