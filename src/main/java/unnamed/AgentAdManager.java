package unnamed;

/**
 * The image an agent's ad tile ("ott://agentImgAd") shows in place of the tile's own.
 */
public final class AgentAdManager {

    private static final AgentAdManager INSTANCE = new AgentAdManager();

    public String imageUrl;

    public static AgentAdManager getInstance() {
        return INSTANCE;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
