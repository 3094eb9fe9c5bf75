/*
 * Holds one player of a match line-up as fastjson reads it, each field bound to the JSON key its
 * annotation names, with plain getters for the screens.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A player of a line-up.
 */
public class LineupPlayer {
    @JSONField(name = "name")
    public String name;
    /**
     * A missing key leaves the Java default of 0.
     */
    @JSONField(name = "shirt_number")
    public int shirtNumber;
    /**
     * One of TeamSquads' POS_* keys.
     */
    @JSONField(name = "position")
    public String position;
    @JSONField(name = "image")
    public String image;

    public String getName() {
        return name;
    }

    public int getShirtNumber() {
        return shirtNumber;
    }

    public String getPosition() {
        return position;
    }

    public String getImage() {
        return image;
    }
}
