package unnamed;

/**
 * The base of the ad schedulers: each ad it shows is counted with the server, together with the
 * playback state the screen reports through its ParamProvider.
 */
public class AdScheduler {

    /** The playback state sent with each ad impression. */
    public static class ReportParams {
        public String mediaId = "";
        /** "o" playing, "b" paused or buffering, "e" not prepared. */
        public String playState = "";
        public String index = "";
        public String positionSec = "0";
    }

    public interface ParamProvider {
        ReportParams getReportParams(AdScheduler scheduler);
    }

    public ParamProvider paramProvider;

    public void setParamProvider(ParamProvider paramProvider) {
        this.paramProvider = paramProvider;
    }

    /** The screen's playback state now; null when the screen gives none. */
    public final ReportParams currentParams() {
        return paramProvider == null ? null : paramProvider.getReportParams(this);
    }

    /** The playback position in whole seconds, 0 when unknown. */
    public final int currentPositionSeconds() {
        ReportParams params = currentParams();
        try {
            return params == null ? 0 : Integer.parseInt(params.positionSec);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
