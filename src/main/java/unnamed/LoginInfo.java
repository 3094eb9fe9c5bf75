package unnamed;

import android.text.TextUtils;

/**
 * A user name and password the app keeps or the server hands out (a trial account), with the
 * answer's code and message and the account's expiry date when known.
 */
public class LoginInfo {
    public int code;
    public String message;
    public String userName;
    public String password;
    public String expireDate;

    public LoginInfo() {
    }

    public LoginInfo(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    /**
     * Both the name and the password are there.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getExpireDate() {
        return expireDate;
    }
}
