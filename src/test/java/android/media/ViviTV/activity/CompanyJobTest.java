/*
 * Loads the company directory from the PagesServer rule's local server, clicks the second grid
 * entry, and builds the details screen from the intent the list started, checking that the name
 * and the legal-person line come through.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The company directory from the server, and a company's details. */
@RunWith(RobolectricTestRunner.class)
public class CompanyJobTest {

    @Rule
    public PagesServer server = new PagesServer();

    @Test
    public void companiesAreListedAndOneOpensItsDetails() throws Exception {
        CompanyListActivity list = Robolectric.buildActivity(CompanyListActivity.class).setup().get();
        // Loading runs asynchronously, so until polls until the companies arrive; the count label
        // then shows the three entries.
        PagesServer.until(() -> list.companies.size() > 0);
        assertEquals("3", list.binding.tvCountNumber.getText().toString());

        // Position 1 with id 1 and no view selects the second company; the click starts the
        // details screen, and the shadow records that intent instead of launching it.
        list.binding.gvList.performItemClick(null, 1, 1);
        Intent details = shadowOf(list).getNextStartedActivity();
        CompanyDetailsActivity activity = Robolectric.buildActivity(CompanyDetailsActivity.class, details).setup().get();
        assertEquals("Blue Hill Software", activity.binding.tvCompanyName.getText().toString());
        // The legal-person line is the string resource label followed directly by the value, with
        // no separator.
        assertEquals(activity.getString(android.media.ViviTV.R.string.legal_person) + "M. Chen",
                activity.binding.tvCompanyLegalPerson.getText().toString());
    }
}
