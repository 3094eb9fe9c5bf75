package unnamed;

import java.io.Serializable;

/**
 * What a category screen shows: its menu and sub-menu, the theme type to open on, its title and
 * the link it came from.
 */
public class TypeDetailsExtras implements Serializable {
    public static final long serialVersionUID = 1L;

    public String menuId;
    public String subMenuId;
    public String themeTypeId;
    public String clickUrl;
    public String title;

    /**
     * "0" when no sub-menu is named.
     */
    public String getSubMenuId() {
        return subMenuId == null || subMenuId.isEmpty() ? "0" : subMenuId;
    }

    public String getName() {
        return title;
    }

    /**
     * The theme type the screen opens on, "" for none.
     */
    public String getCategoryKey() {
        return themeTypeId == null ? "" : themeTypeId;
    }
}
