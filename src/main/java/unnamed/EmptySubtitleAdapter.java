/*
 * Declares no members; all behaviour comes from InlineLockHelper.
 */
package unnamed;

public final class EmptySubtitleAdapter extends InlineLockHelper {
}
