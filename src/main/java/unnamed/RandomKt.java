/*
 * Converts between kotlin.random.Random and java.util.Random. When the argument is already one of
 * the wrappers, the wrapped object is returned instead of a second wrapper; for example, a Kotlin
 * random wrapped by asJavaRandom comes back as itself from asKotlinRandom.
 */
package unnamed;

import kotlin.internal.PlatformImplementationsKt;
import kotlin.random.AbstractPlatformRandom;
import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
import kotlin.jvm.internal.Intrinsics;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

public final class RandomKt {
    @SinceKotlin(version = "1.3")
    @NotNull
    public static final Random asJavaRandom(@NotNull kotlin.random.Random AbstractRandom) {
        AbstractPlatformRandom platformRandom;
        Intrinsics.checkNotNullParameter(AbstractRandom, "<this>");
        if (AbstractRandom instanceof AbstractPlatformRandom) {
            platformRandom = (AbstractPlatformRandom) AbstractRandom;
        } else {
            platformRandom = null;
        }
        // A platform-backed Kotlin random already holds a java.util.Random, which is returned
        // itself; any other random is wrapped.
        return platformRandom == null ? new JavaRandomWrapper(AbstractRandom) : platformRandom.getImpl();
    }

    @SinceKotlin(version = "1.3")
    @NotNull
    public static final kotlin.random.Random asKotlinRandom(@NotNull Random random) {
        Intrinsics.checkNotNullParameter(random, "<this>");
        JavaRandomWrapper javaRandomWrapper;
        if (random instanceof JavaRandomWrapper) {
            javaRandomWrapper = (JavaRandomWrapper) random;
        } else {
            javaRandomWrapper = null;
        }
        return javaRandomWrapper == null ? new KotlinRandomWrapper(random) : javaRandomWrapper.kotlinRandom;
    }

    @InlineOnly
    public static final kotlin.random.Random defaultRandom() {
        return PlatformImplementationsKt.IMPLEMENTATIONS.defaultPlatformRandom();
    }

    public static final double nextDoubleFromBits(int i, int i2) {
        // The divisor is 2^53: the high part is shifted 27 bits and the low part added, so 26 high
        // and 27 low non-negative bits give a value in [0, 1); for example, i=0 and i2=1 give
        // 2^-53.
        return ((double) ((((long) i) << 27) + ((long) i2))) / 9.007199254740992E15d;
    }
}
