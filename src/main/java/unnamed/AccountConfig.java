package unnamed;

/**
 * How the authorisation page presents the account: the customer-service contact text, whether the
 * activation and expiry dates are shown, and how many devices may use one account at a time (the
 * number the "account in use" text names).
 */
public class AccountConfig {

    private static final AccountConfig instance = new AccountConfig();

    public String contactWay = "";
    public boolean expireTimeVisible = true;
    public boolean activeTimeVisible = true;
    public int usingCount = 1;

    public static AccountConfig getInstance() {
        return instance;
    }

    public String getContactWay() {
        return contactWay;
    }

    public boolean isExpireTimeVisible() {
        return expireTimeVisible;
    }

    public boolean isActiveTimeVisible() {
        return activeTimeVisible;
    }

    public int getUsingCount() {
        return usingCount;
    }
}
