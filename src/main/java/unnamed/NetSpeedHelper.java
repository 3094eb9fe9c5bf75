package unnamed;

/**
 * The live player's place for a speed helper; the speed itself is measured by EventSource.
 */
public class NetSpeedHelper {
}
