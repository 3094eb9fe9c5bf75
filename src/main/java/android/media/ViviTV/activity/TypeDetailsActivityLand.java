/*
 * Landscape variant of the type-details screen, built on TypeDetailsActivity, which calls the
 * hooks overridden here for the layout, topic setup, selection restore, category selection, extra
 * clicks and page changes. onCreate locks landscape, then the base class runs. setupTopics finds
 * the favourites entry, page tip and right wrapper, wires the search button, and applies MainApp
 * flags to their visibility. The title bar and top margins depend on AppUtils.hasTelephony().
 * Clicks on the favourites entry or the search button come back through onOtherClick.
 */
package android.media.ViviTV.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import unnamed.AppUtils;

public class TypeDetailsActivityLand extends TypeDetailsActivity {

    public TextView pageTipView;
    public TextView favLayoutView;
    public RelativeLayout rightWrapper;

    @Override
    public void setupTopics() {
        favLayoutView = findViewById(R.id.tv_fav_layout_type_details);
        favLayoutView.setOnClickListener(this);
        // GONE rather than INVISIBLE frees the space; adjustMargins then reroutes focus around the
        // hidden entry.
        favLayoutView.setVisibility(MainApp.favEntryEnabled ? View.VISIBLE : View.GONE);

        searchButton.setOnClickListener(this);
        searchButton.setOnKeyListener(searchKeyListener);
        searchButton.setOnFocusChangeListener(focusListener);
        searchButton.setTag(999);

        pageTipView = findViewById(R.id.tv_page_tip);
        pageTipView.setVisibility(MainApp.pageTipEnabled ? View.VISIBLE : View.GONE);
        rightWrapper = findViewById(R.id.rl_right_wrapper);

        // Both calls must come after the lookups above, since adjustMargins reads favLayoutView
        // and rightWrapper.
        showTitleBar();
        adjustMargins();
    }

    @Override
    public int getLayoutId() {
        return R.layout.type_details_land;
    }

    @Override
    public boolean shouldRestoreSelection() {
        return true;
    }

    @Override
    public void selectCategory(String code) {
        // DO NOTHING here
    }

    @Override
    public void onOtherClick(View view) {
        if (view == favLayoutView) {
            Intent favIntent = new Intent(TypeDetailsActivityLand.this, FavVideoActivity.class);
            // The extra key "favType" and its value must match what FavVideoActivity reads.
            favIntent.putExtra("favType", 1);
            startActivity(favIntent);
        } else if (view == searchButton) {
            SearchActivity.start(TypeDetailsActivityLand.this);
        }
    }

    @Override
    public void onPageChanged(int index, int pageCount) {
        if (pageTipView == null) {
            return;
        }
        // Text appears only when both numbers are positive. For example, index 2 and pageCount 5
        // give "2/5", while index 0 clears the tip. Locale.CHINA keeps the digits in the same form
        // whatever the device locale.
        pageTipView.setText(
                index > 0 && pageCount > 0 ? String.format(Locale.CHINA, "%d/%d", index, pageCount) : "");
    }

    public final void adjustMargins() {
        // With search off, only the button is hidden and the layout's own margins stay.
        if (!MainApp.searchEnabled) {
            searchButton.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) typeName.getLayoutParams();
            // Uses the 24dp-based offset on devices with telephony and the 8dp-based one
            // otherwise; rightWrapper below gets the same value, so both top rows line up.
            lp.topMargin = getResources().getDimensionPixelOffset(
            AppUtils.hasTelephony()
                    ? R.dimen.dimen_24dp_sw_320_dp
                    : R.dimen.dimen_8dp_sw_320_dp);
            typeName.setLayoutParams(lp);

            lp = (RelativeLayout.LayoutParams) rightWrapper.getLayoutParams();
            lp.topMargin = getResources().getDimensionPixelOffset(
            AppUtils.hasTelephony()
                    ? R.dimen.dimen_24dp_sw_320_dp
                    : R.dimen.dimen_8dp_sw_320_dp);
            rightWrapper.setLayoutParams(lp);
            // When the favourites entry is gone, its focus links are copied onto searchButton and
            // allButton, so D-pad up and down skip the missing view.
            if (!MainApp.favEntryEnabled) {
                searchButton.setNextFocusDownId(favLayoutView.getNextFocusDownId());
                allButton.setNextFocusUpId(favLayoutView.getNextFocusUpId());
            }
        }
    }

    public final void showTitleBar() {
        View titleBar = findViewById(R.id.rl_title_bar);
        // The layout may lack rl_title_bar; the bar is shown only with telephony.
        if (titleBar != null) {
            titleBar.setVisibility(
            AppUtils.hasTelephony() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, so the orientation is set before the base setup runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
