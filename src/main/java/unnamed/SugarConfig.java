package unnamed;

/**
 * Database settings for SugarContext.initWithConfig. SugarDatabase reads them when it is created.
 */
public class SugarConfig {

    public String databaseName;
    public int databaseVersion;

    public SugarConfig(String databaseName, int databaseVersion) {
        this.databaseName = databaseName;
        this.databaseVersion = databaseVersion;
    }
}
