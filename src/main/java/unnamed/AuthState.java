package unnamed;

import android.media.ViviTV.MainApp;

/**
 * The app's certification state after each certify: the record the server returned, and whether
 * it is a valid licence for this device. A record whose signature does not verify sets
 * MainApp.authErrorCode to -4 ("validation fails"), which the splash reports on its next start.
 */
public final class AuthState {
    public static UserInfo userInfo;
    public static boolean certified;

    /**
     * fromSplash marks the certify of the splash's load, which also decides MainApp.loggedIn.
     */
    public static void update(UserInfo info, boolean fromSplash) {
        userInfo = info;
        certified = info != null && info.isValid();
        if (certified) {
            MainApp.getInstance().onAccountAuthorized();
            return;
        }
        if (info != null && info.getSignature() != null && !info.isSignatureValid()) {
            MainApp.authErrorCode = -4;
        } else if (info == null && AdCertManager.getLastErrorCode() != 0) {
            MainApp.authErrorCode = AdCertManager.getLastErrorCode();
        }
        if (fromSplash) {
            MainApp.loggedIn = false;
        }
    }
}
