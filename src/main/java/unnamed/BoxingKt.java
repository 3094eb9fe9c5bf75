/*
 * Static helpers that wrap each Java primitive in its matching wrapper object, one method per
 * primitive type, marked for use from inlined Kotlin code. Byte and boolean go through autoboxing,
 * while the other types call wrapper constructors directly.
 */
package unnamed;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;

public final class BoxingKt {
    @PublishedApi
    @SinceKotlin(
            version = "1.3"
    )
    @NotNull
    public static final Byte boxByte(byte value) {
        // Autoboxing goes through Byte.valueOf, which returns a cached instance for every byte
        // value, so equal inputs give the same object.
        return value;
    }

    @PublishedApi
    @SinceKotlin(
            version = "1.3"
    )
    @NotNull
    public static final Short boxShort(short value) {
        // The constructor allocates a fresh object on every call, so == between two results is
        // false even when the values are equal.
        return new Short(value);
    }

    @PublishedApi
    @SinceKotlin(
            version = "1.3"
    )
    @NotNull
    public static final Integer boxInt(int value) {
        return new Integer(value);
    }

    @PublishedApi
    @SinceKotlin(
            version = "1.3"
    )
    @NotNull
    public static final Long boxLong(long value) {
        return new Long(value);
    }

    @PublishedApi
    @SinceKotlin(
            version = "1.3"
    )
    @NotNull
    public static final Float boxFloat(float value) {
        return new Float(value);
    }

    @PublishedApi
    @SinceKotlin(
            version = "1.3"
    )
    @NotNull
    public static final Double boxDouble(double value) {
        return new Double(value);
    }

    @PublishedApi
    @SinceKotlin(
            version = "1.3"
    )
    @NotNull
    public static final Boolean boxBoolean(boolean value) {
        // Autoboxing goes through Boolean.valueOf, which returns one of the two shared TRUE or
        // FALSE instances.
        return value;
    }

    @PublishedApi
    @SinceKotlin(
            version = "1.3"
    )
    @NotNull
    public static final Character boxChar(char value) {
        return new Character(value);
    }
}
