/*
 * Configures a video list for one topic and switches between two request styles on the inherited
 * compactMode flag. Compact mode uses the category item endpoint and sends the topic id as
 * submenuid. Otherwise the list uses the theme type endpoint and sends it as themetype. The column
 * count is decided first by the global fixedFourColumns flag and then by compactMode. topicId and
 * categoryId2 come from the setters or from the arguments bundle and are read when fillParams
 * runs.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;

import unnamed.ApiUrls;

public class SingleTopicVideoListFragment extends BaseVideoListFragment {
    public String topicId;
    public String categoryId2;
    public static final String TOPIC_ID_ARG_KEY = "topicId";

    public void setCategoryId2(String categoryId2) {this.categoryId2 = categoryId2;}
    public void setTopicId(String topicId) {this.topicId = topicId;}

    @Deprecated
    public void loadArguments() {
        Bundle args = getArguments();
        if(null == args) {
            return ;
        }

        // Missing arguments become empty strings, which fillParams skips.
        topicId = args.getString(TOPIC_ID_ARG_KEY, "");
        // The second id is read under the literal key "categoryId" and is later sent as menuid.
        categoryId2 = args.getString("categoryId", "");
    }

    @Override
    public void bindViews(View hostView) {

    }

    @Override
    public int getColumnCount() {
        // fixedFourColumns overrides both modes. compactColumnCount and the integer resource are
        // consulted only when it is false.
        if(MainApp.fixedFourColumns) {
            return 4;
        }

        if (compactMode) {
            return MainApp.compactColumnCount;
        } else {
            return getResources().getInteger(R.integer.video_list_fragment_column_count);
        }
    }

    @Override
    public String getRequestUrl() {
        if(compactMode) {
            return ApiUrls.getMovieCategoryItemUrl();
        }

        return ApiUrls.getMovieThemeTypeUrl();
    }

    @Override
    public void fillParams(HashMap<String, String> params) {
        if(!TextUtils.isEmpty(topicId)) {
            // Example: with topicId "7", compact mode sends submenuid=7 and normal mode sends
            // themetype=7, each to its own endpoint from getRequestUrl.
            params.put(compactMode ? "submenuid" : "themetype", topicId);
        }

        if(!TextUtils.isEmpty(categoryId2)) {
            // menuid is added on its own and only when categoryId2 is non-empty, so either
            // parameter may be sent without the other.
            params.put("menuid", categoryId2);
        }
    }
}
