/*
 * Portrait type-details screen on TypeDetailsActivity, with every topic, category and extra-click
 * hook left empty. onCreate locks portrait, runs the base setup, applies ActivityStyleHelper, and
 * then sets the title and back button. The title is the video type's name, or a default string
 * resource when the type or its name is missing.
 */
package android.media.ViviTV.activity;

import android.content.pm.ActivityInfo;
import android.media.ViviTV.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import unnamed.ActivityStyleHelper;

public class TypeDetailsActivityPortrait extends TypeDetailsActivity {

    @Override
    public void setupTopics() {
        // need do nothing
    }

    @Override
    public int getLayoutId() {
        return R.layout.type_details_portrait;
    }

    @Override
    public boolean shouldRestoreSelection() {
        // Returns false, so the previous selection is not restored when the screen is rebuilt.
        return false;
    }

    @Override
    public void selectCategory(String code) {
        // DO NOTHING here
    }

    @Override
    public void onOtherClick(View view) {
        // need do nothing
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        ActivityStyleHelper.apply(this);
        String defaultTitle = null;
        // A null videoType or an empty name both fall back to the default title string.
        if (videoType != null && !TextUtils.isEmpty(videoType.getName())) {
            defaultTitle = videoType.getName();
        } else {
            defaultTitle = getString(R.string.title_type_details_default);
        }
        setTitleAndBackButton(defaultTitle);
    }
}
