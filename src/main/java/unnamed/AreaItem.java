package unnamed;

/** An area the user can register in: its label and the AreaID sent to the server. */
public class AreaItem {
    private final String name;
    private final String areaId;

    public AreaItem(String name, String areaId) {
        this.name = name;
        this.areaId = areaId;
    }

    public String getName() {
        return name;
    }

    public String getAreaId() {
        return areaId;
    }
}
