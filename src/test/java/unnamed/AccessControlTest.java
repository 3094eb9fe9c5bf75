/*
 * Calls AccessControl.canAccess with null or with a UserInfo built from a land IP limit and a
 * status, under chosen settings of four static MainApp flags. The flags are process-wide, so they
 * are saved before each test and restored after it. Before each test, remember-password is turned
 * on and the credentials demo/demo1234 are saved, so the guest branch has credentials to find.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.ViviTV.MainApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device licence gate of the splash, branch by branch. */
@RunWith(RobolectricTestRunner.class)
public class AccessControlTest {

    /**
     * Saved copies of the MainApp flags that the tests overwrite.
     */
    private boolean unrestricted, premiumOnly, accountCheck, allowGuest;

    @Before
    public void saveFlags() {
        unrestricted = MainApp.accessUnrestricted;
        premiumOnly = MainApp.premiumOnly;
        accountCheck = MainApp.accountCheckEnabled;
        allowGuest = MainApp.allowGuest;
        MainApp.setRememberPassword(true);
        MainApp.saveCredentials("demo", "demo1234");
    }

    @After
    public void restoreFlags() {
        MainApp.accessUnrestricted = unrestricted;
        MainApp.premiumOnly = premiumOnly;
        MainApp.accountCheckEnabled = accountCheck;
        MainApp.allowGuest = allowGuest;
    }

    private static UserInfo record(String landIpLimit, int status) {
        UserInfo info = new UserInfo();
        info.setLandIpLimit(landIpLimit);
        info.setStatus(status);
        return info;
    }

    @Test
    public void noRemainingDaysDenyEvenWhenAccessIsUnrestricted() {
        MainApp.accessUnrestricted = true;
        // With access unrestricted, a certified record whose land IP limit is "0" is refused,
        // while a null record is let in.
        assertFalse(AccessControl.canAccess(record("0", UserStatus.CERTIFIED)));
        assertTrue(AccessControl.canAccess(null));
    }

    @Test
    public void accountCheckLetsAGuestInOnlyWithSavedCredentials() {
        MainApp.accessUnrestricted = false;
        MainApp.premiumOnly = false;
        MainApp.accountCheckEnabled = true;
        MainApp.allowGuest = true;
        assertTrue(AccessControl.canAccess(null));
        // Blank password: the same settings now deny the null record.
        MainApp.saveCredentials("demo", "");
        assertFalse(AccessControl.canAccess(null));
    }

    @Test
    public void aCertifiedStatusWithoutAValidSignatureIsDenied() {
        MainApp.accessUnrestricted = false;
        MainApp.accountCheckEnabled = true;
        UserInfo certified = record("30", UserStatus.CERTIFIED);
        // The record reports itself restricted; it is refused with premiumOnly at its saved value
        // and again with premiumOnly on.
        assertTrue(certified.isRestricted());
        assertFalse(AccessControl.canAccess(certified));
        MainApp.premiumOnly = true;
        assertFalse(AccessControl.canAccess(certified));
    }

    @Test
    public void everyCheckOffDeniesAccess() {
        MainApp.accessUnrestricted = false;
        MainApp.premiumOnly = false;
        MainApp.accountCheckEnabled = false;
        // With accessUnrestricted, premiumOnly and accountCheckEnabled all off, even a null record
        // is denied; allowGuest keeps its saved value.
        assertFalse(AccessControl.canAccess(null));
    }
}
