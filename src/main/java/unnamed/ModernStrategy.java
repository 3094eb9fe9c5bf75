package unnamed;

/**
 * The newer way a reader session draws its pages (RenderOptions.useModernStrategy on).
 */
public class ModernStrategy extends Renderer {
    public final PlaybackSession session;

    public ModernStrategy(PlaybackSession session) {
        this.session = session;
    }
}
