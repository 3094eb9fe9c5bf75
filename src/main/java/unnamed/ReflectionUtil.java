package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Containers and text for callable references: the Kotlin package or class of an owner class,
 * and a reference's printable form.
 */
public final class ReflectionUtil {
    public static KDeclarationContainer packageOf(Class ownerClass) {
        return Reflection.getOrCreateKotlinPackage(ownerClass);
    }

    public static KDeclarationContainer classOf(Class ownerClass) {
        return Reflection.getOrCreateKotlinClass(ownerClass);
    }

    public static String describe(CallableReference reference) {
        return reference.name + " (Kotlin reflection is not available)";
    }
}
