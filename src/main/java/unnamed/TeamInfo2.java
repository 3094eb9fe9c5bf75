/*
 * Holds a team's id, name and logo, which fastjson maps from the lowercase keys id, name and logo;
 * there are getters but no setters.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * A team: its id, name and logo.
 */
public class TeamInfo2 implements Serializable {
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "logo")
    public String logo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
