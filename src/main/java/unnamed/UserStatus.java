package unnamed;

/**
 * The statuses a certification or login answer carries (the status texts of the login pages).
 */
public final class UserStatus {
    public static final int NO_USER = 0;
    public static final int WRONG_PASSWORD = 1;
    public static final int EXPIRED = 3;
    public static final int CERTIFIED = 4;
    public static final int USED_ON_OTHER_DEVICE = 5;
    public static final int SERVER_FAILURE = 6;
    public static final int MISSING_CREDENTIALS = 7;
    public static final int NOT_PAID = 8;
    public static final int BRANCH_MISMATCH = 9;
    public static final int TOO_MANY_DEVICES = 10;
    public static final int FORBIDDEN = 11;
    public static final int USER_NOT_FOUND = 12;
    public static final int ACCOUNT_IN_USE = 14;

    private static final int[] KNOWN = {NO_USER, WRONG_PASSWORD, EXPIRED, CERTIFIED, USED_ON_OTHER_DEVICE,
            SERVER_FAILURE, MISSING_CREDENTIALS, NOT_PAID, BRANCH_MISMATCH, TOO_MANY_DEVICES, FORBIDDEN,
            USER_NOT_FOUND, ACCOUNT_IN_USE};

    /**
     * True for a status the server defines; 2, 13 and anything outside 0..14 are not.
     */
    public static boolean isValidStatus(int status) {
        for (int known : KNOWN) {
            if (known == status) {
                return true;
            }
        }
        return false;
    }
}
