/*
 * Reads one switch from a system property once, at class initialisation. An absent property gives
 * false; otherwise Boolean.parseBoolean applies, so only a case-insensitive "true" enables it, and
 * later property changes are ignored.
 */
package unnamed;

import kotlin.jvm.JvmField;
import org.jetbrains.annotations.NotNull;

public final class CollectionsFlags {
    @NotNull
    public static final CollectionsFlags INSTANCE;
    @JvmField
    public static final boolean convertArgToSetInRemoveAll;

    static {
        CollectionsFlags instance = new CollectionsFlags();
        INSTANCE = instance;
        String property = System.getProperty("kotlin.collections.convert_arg_to_set_in_removeAll");
        boolean enabled;
        if (property == null) {
            enabled = false;
        } else {
            enabled = Boolean.parseBoolean(property);
        }

        convertArgToSetInRemoveAll = enabled;
    }
}
