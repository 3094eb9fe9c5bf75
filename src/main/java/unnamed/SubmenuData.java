package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer about a sub-menu: its password, empty when the sub-menu is open.
 */
public class SubmenuData {
    @SerializedName("Password")
    public String password;

    /**
     * Never null: an absent password reads as empty.
     */
    public String getPassword() {
        return password == null ? "" : password;
    }
}
