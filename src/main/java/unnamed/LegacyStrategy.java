package unnamed;

/**
 * The older way a reader session draws its pages (RenderOptions.useModernStrategy off).
 */
public class LegacyStrategy extends Renderer {
    public final PlaybackSession session;

    public LegacyStrategy(PlaybackSession session) {
        this.session = session;
    }
}
