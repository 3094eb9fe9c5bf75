/*
 * An ad record that knows its place in a group. Both groupIndex and groupInnerCount start at
 * NO_SET (-1), so -1 tells a caller that the value was never assigned.
 */
package android.media.ViviTV.ad.model;

public class GroupedBaseAdInfo extends BaseAdInfo {
    public static final int NO_SET = -1;

    private int groupIndex=NO_SET, groupInnerCount =NO_SET;

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public int getGroupInnerCount() {
        return groupInnerCount;
    }

    public void setGroupInnerCount(int groupInnerCount) {
        this.groupInnerCount = groupInnerCount;
    }

    public GroupedBaseAdInfo(String sn, String content, int duration,
                           int transparency) {
        super(sn, content, duration, transparency);
    }

    public GroupedBaseAdInfo(){
        super();
    }
}
