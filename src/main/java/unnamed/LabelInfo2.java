package unnamed;

/**
 * A label opened on the wide-poster label screen.
 */
public class LabelInfo2 extends LabelInfo {
}
