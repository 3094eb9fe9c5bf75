/*
 * Decides whether the current user may access content, using the user's remaining days, the saved
 * credentials and the switches on MainApp. The rules run in a fixed order and the first one that
 * matches returns.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.text.TextUtils;

public class AccessControl
{
    public static final boolean canAccess(UserInfo userInfo)
    {
        // A remaining-days count of zero denies access even when access is unrestricted, because
        // this check runs first.
        if (userInfo != null && userInfo.getRemainDaysValue() == 0) {

            return false;
        }

        if(MainApp.accessUnrestricted)
        {
            return true;
        }

        // true when the user name or the password is missing
        boolean unPsNoRet = TextUtils.isEmpty(MainApp.getSavedUserName())

                || TextUtils.isEmpty(MainApp.getSavedPassword());

        if(MainApp.premiumOnly)
        {
            // A null userInfo passes this test as long as both a user name and a password are
            // saved.
            if((userInfo != null && !userInfo.isPremium()) || unPsNoRet)
            {

                return false;
            }
        }

        if(MainApp.accountCheckEnabled)
        {
           
            return !unPsNoRet

                    && (userInfo == null && MainApp.allowGuest

                    || (userInfo != null && userInfo.isValid()

                    && userInfo.isRestricted()

                    && userInfo.getStatus() != 11)) ;
        }

        return false;


    }
}
