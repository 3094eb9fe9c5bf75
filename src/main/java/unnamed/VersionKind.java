/*
 * Lists three version kinds, language, compiler and API, as plain constants.
 */
package unnamed;

import kotlin.SinceKotlin;
@SinceKotlin(version = "1.2")
public enum VersionKind {
    LANGUAGE_VERSION,
    COMPILER_VERSION,
    API_VERSION
}
