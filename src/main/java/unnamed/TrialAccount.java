/*
 * Holds a response that Gson maps from JSON, with one field for each of the keys errorCode, msg,
 * password and userName, plus plain accessors.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class TrialAccount {
    @SerializedName("errorCode")
    public int errorCode;
    @SerializedName("msg")
    public String msg;
    @SerializedName("password")
    public String password;
    @SerializedName("userName")
    public String userName;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getPassword() {
        return password;
    }

    public String getUserName() {
        return userName;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Error codes 0 and -8 both count as success. A response without errorCode leaves the field at
     * its default 0, so it also counts as success.
     */
    public boolean isSuccess() {
        return getErrorCode() == 0 || getErrorCode() == -8;
    }
}
