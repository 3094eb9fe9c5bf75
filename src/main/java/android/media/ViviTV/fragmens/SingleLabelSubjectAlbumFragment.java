/*
 * Supplies a video list grid with the settings for a label-filtered list: four fixed columns, the
 * label list endpoint, and one request parameter that carries the label id. The id and the
 * parameter name come from the setters. The id alone can also be read from the fragment arguments
 * through loadArguments. fillParams reads both fields, so they must be set before it runs.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;

import unnamed.ApiUrls;

public class SingleLabelSubjectAlbumFragment extends BaseVideoListFragment {
    public String labelId;
    public String labelKey;
    public static final String LABEL_ID_ARG_KEY = "labelId";

    public void setLabelId(String labelId) {this.labelId = labelId;}
    public void setLabelKey(String labelKey) {this.labelKey = labelKey;}

    @Deprecated
    public void loadArguments() {
        Bundle args = getArguments();
        if(null == args) {
            return ;
        }
        // A missing entry becomes an empty string, which fillParams treats the same as no id.
        labelId = args.getString(LABEL_ID_ARG_KEY, "");
    }

    @Override
    public void bindViews(View hostView) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_base_video_list;
    }

    @Override
    public int getColumnCount() {
        return 4;
    }

    @Override
    public String getRequestUrl() {
        return ApiUrls.getMovieListLabelUrl();
    }

    @Override
    public void fillParams(HashMap<String, String> params) {
        if(!TextUtils.isEmpty(labelId)) {
            // The parameter name falls back to "label" when labelKey is null. An empty or null
            // labelId adds no parameter at all, so the request then carries no label.
            params.put(labelKey == null ? "label" : labelKey, labelId);
        }
    }

}
