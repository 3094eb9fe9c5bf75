/*
 * Opens TypeDetailsActivityLand with TypeDetailsExtras carrying menu and sub-menu ids, and takes
 * its first fragment as the category's video list. Against PagesServer the tests check paging,
 * filtering and a password-protected sub-menu. The helper open waits until the activity has filled
 * fragments, because indexing the list earlier would fail. A separate test reads categories
 * straight through VideoCateBiz.loadCategory.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.ViviTV.R;
import android.media.ViviTV.biz.VideoCateBiz;
import android.media.ViviTV.fragmens.SingleCategoryVideoListFragment;
import android.media.view.FilterLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.MessageDialog;
import unnamed.ToastUtil;
import unnamed.TypeDetailsExtras;

/** A category's videos from the server, page by page, narrowed by a filter row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class TypeDetailsActivityTest {

    @Rule
    public PagesServer server = new PagesServer();

    private SingleCategoryVideoListFragment open(String menuId, String subMenuId) throws Exception {
        TypeDetailsExtras extras = new TypeDetailsExtras();
        extras.menuId = menuId;
        extras.subMenuId = subMenuId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypeDetailsActivityLand.class)
                .putExtra("VIDEOTYPE", extras);
        TypeDetailsActivity activity = Robolectric.buildActivity(TypeDetailsActivityLand.class, intent).setup().get();
        PagesServer.until(() -> activity.fragments != null && !activity.fragments.isEmpty());
        return (SingleCategoryVideoListFragment) activity.fragments.get(0);
    }

    @Test
    public void categoryPagesThroughTheServersVideosAndAFilterNarrowsThem() throws Exception {
        SingleCategoryVideoListFragment list = open("1", "11");
        PagesServer.until(() -> list.adapter != null && list.adapter.getCount() > 0);
        // The first page shows 12 of a total of 14. loadNextPage then appends the remaining 2, so
        // the count reaches the total.
        assertEquals(12, list.adapter.getCount());
        assertEquals(14, list.pageInfo.totalCount);

        list.loadNextPage();
        PagesServer.until(() -> list.adapter.getCount() == 14);

        // The area row is found by name and its us option by value, so the test does not depend on
        // row or option order. If no row is named area, area stays null and the loop below throws.
        FilterLayout.Row area = null;
        for (FilterLayout.Row row : list.filterLayout.rows) {
            if ("area".equals(row.name)) {
                area = row;
            }
        }
        for (int i = 0; i < area.options.size(); i++) {
            if ("us".equals(area.options.get(i).getOptionValue())) {
                list.filterLayout.select(area, i);
            }
        }
        // A filter restarts the listing. Both the total and the shown count must fall to 3 rather
        // than 3 being added to the 14 already shown.
        PagesServer.until(() -> list.pageInfo.totalCount == 3 && list.adapter.getCount() == 3);
    }

    @Test
    public void eachMenuGetsItsOwnCategoriesAndFiltersFromTheCache() {
        // Each menu and sub-menu pair resolves to its own category title.
        assertEquals("Movies", VideoCateBiz.loadCategory("1", "11", true).getTitle());
        assertEquals("Series", VideoCateBiz.loadCategory("2", "21", true).getTitle());
    }

    @Test
    public void aProtectedSubMenuListsItsVideosOnlyAfterItsPassword() throws Exception {
        // Sub-menu 13 asks for a password in a MessageDialog before it lists anything.
        SingleCategoryVideoListFragment list = open("1", "13");
        PagesServer.until(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();

        dialog.getInputView().setText("1111");
        dialog.getPositiveButton().performClick();
        // A wrong password shows a toast, read through ToastUtil's binding. The dialog stays open
        // and the list stays empty.
        PagesServer.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(list.getString(R.string.loginValid_passwordError),
                ((ToastUtil) ShadowToast.getLatestToast()).binding.toastText.getText().toString());
        assertTrue(dialog.isShowing());
        assertEquals(0, list.adapter.getCount());

        dialog.getInputView().setText("2468");
        dialog.getPositiveButton().performClick();
        PagesServer.until(() -> list.adapter.getCount() == 3);
        assertFalse(dialog.isShowing());
        // The accepted password is kept in the list's params under password, next to the list of 3
        // and the closed dialog.
        assertEquals("2468", list.params.get("password"));
    }
}
