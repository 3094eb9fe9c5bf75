package unnamed;

/** The account the user is logged in with. */
public class UserAccount {
    private final String accountName;

    public UserAccount(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }
}
