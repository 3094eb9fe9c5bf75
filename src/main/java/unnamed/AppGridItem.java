package unnamed;

/**
 * A tile for an installed app: its type, id and link stand for the tile's display type, item id
 * and link.
 */
public class AppGridItem extends AdInfo {

    public AppInfo appInfo;
    public long id;
    public int type;
    public String link;

    public AppGridItem(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public int getDisplayType() {
        return type;
    }

    @Override
    public long getItemId() {
        return id;
    }

    @Override
    public String getReportUrl() {
        return link;
    }
}
