/*
 * Second landscape variant of the type-details screen, built on TypeDetailsActivity. It adds a
 * breadcrumb line ("type > category") and a second page counter beside it. onCreate locks
 * landscape before the base class runs. setupTopics finds the views, then sets the title bar and
 * top margins by AppUtils.hasTelephony(), without the search or favourites handling of the first
 * variant. Page changes update both counters.
 */
package android.media.ViviTV.activity;

import android.content.pm.ActivityInfo;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import unnamed.AppUtils;

public class TypeDetailsActivityLandV2 extends TypeDetailsActivity {

    public TextView categoryView;
    public TextView categoryPageTipView;
    public TextView pageTipView;
    public RelativeLayout rightWrapper;

    @Override
    public void setupTopics() {
        categoryView = findViewById(R.id.tv_category);
        categoryPageTipView = findViewById(R.id.tv_category_page_tip);
        pageTipView = findViewById(R.id.tv_page_tip);
        // The page tip visibility follows MainApp.pageTipEnabled; categoryPageTipView keeps its
        // layout visibility.
        pageTipView.setVisibility(MainApp.pageTipEnabled ? View.VISIBLE : View.GONE);
        rightWrapper = findViewById(R.id.rl_right_wrapper);

        showTitleBar();
        adjustMargins();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_type_details_land_v2;
    }

    @Override
    public boolean shouldRestoreSelection() {
        return true;
    }

    @Override
    public void selectCategory(String category) {

        // An empty category and any name containing "All" leave the breadcrumb as it was.
        if (TextUtils.isEmpty(category))
            return;

        if (category.contains("All"))
            return;

        // For example, typeName "Movies" with category "Action" gives "Movies > Action".
        categoryView.setText(String.format("%s > %s", typeName.getText().toString(), category));
    }

    @Override
    public void onOtherClick(View view) {

    }

    @Override
    public void onPageChanged(int index, int pageCount) {
        if (pageTipView == null) {
            return;
        }
        // For index 2 of 5, pageTipView shows "2/5" and categoryPageTipView shows " (2/5)"; the
        // leading space separates it from the breadcrumb. Otherwise only pageTipView is cleared,
        // and the category tip keeps its last value.
        if (index > 0 && pageCount > 0) {
            pageTipView.setText(String.format(Locale.CHINA, "%d/%d", index, pageCount));
            categoryPageTipView.setText(String.format(Locale.CHINA, " (%d/%d)", index, pageCount));
        } else {
            pageTipView.setText("");
        }
    }

    /**
     * Runs on every start, unlike the first variant, which skips it when search is disabled.
     */
    private void adjustMargins() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) typeName.getLayoutParams();
        lp.topMargin = getResources().getDimensionPixelOffset(
        AppUtils.hasTelephony()
                ? R.dimen.dimen_24dp_sw_320_dp
                : R.dimen.dimen_8dp_sw_320_dp);
        typeName.setLayoutParams(lp);

        // rightWrapper gets the same offset as typeName, so both top blocks stay aligned.
        lp = (RelativeLayout.LayoutParams) rightWrapper.getLayoutParams();
        lp.topMargin = getResources().getDimensionPixelOffset(
        AppUtils.hasTelephony()
                ? R.dimen.dimen_24dp_sw_320_dp
                : R.dimen.dimen_8dp_sw_320_dp);
        rightWrapper.setLayoutParams(lp);
    }

    private void showTitleBar() {
        View titleBar = findViewById(R.id.rl_title_bar);
        if (titleBar != null) {
            titleBar.setVisibility(
            AppUtils.hasTelephony() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
