package unnamed;

public interface MediaInfo {

    /**
     * Name of this asset
     *
     * @return asset name
     */
    String getName();

    /**
     * Get brief description of this asset
     *
     * @return description
     */
    String getDescription();

    /**
     * Units and range of the size are not fixed here.
     */
    int getWidth();

    int getHeight();
}
