/*
 * Specialises ToStringConverter to arrays of stack trace elements.
 */
package unnamed;

public interface StackTraceProvider extends ToStringConverter<StackTraceElement[]> {
}
