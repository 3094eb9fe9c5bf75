/*
 * Finds the module name of a continuation's class by calling Class.getModule, Module.getDescriptor
 * and ModuleDescriptor.name in turn through reflection. initLookup resolves these three methods
 * once and stores them in the static cachedLookup. If any of them cannot be found, it stores
 * NO_LOOKUP instead, and getModuleName then returns null without reflecting again. A null result
 * at any step of the chain also yields null.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.jvm.JvmField;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Looks up the name of the Java module that contains the class of a continuation object.
 * Returns null where the module API is not available.
 */
public final class ModuleNameProvider {
    @NotNull
    public final static ModuleNameProvider instance = new ModuleNameProvider();
    @Nullable
    public static ModuleLookup cachedLookup;

    @NotNull
    public static final ModuleLookup NO_LOOKUP = new ModuleLookup(null, null, null);

    public static final class ModuleLookup {

        //= java.lang.Class.getModule
        @JvmField
        @Nullable
        public final Method getModuleMethod;

        //= java.lang.Module.getDescriptor
        @JvmField
        @Nullable
        public final Method getDescriptorMethod;

        //= java.lang.module.ModuleDescriptor.name
        @JvmField
        @Nullable
        public final Method nameMethod;

        public ModuleLookup(@Nullable Method getModuleMethod, @Nullable Method getDescriptorMethod, @Nullable Method nameMethod) {
            this.getModuleMethod = getModuleMethod;
            this.getDescriptorMethod = getDescriptorMethod;
            this.nameMethod = nameMethod;

        }
    }

    @Nullable
    public final String getModuleName(@NotNull BaseContinuationImpl continuation) {
        try {
            ModuleLookup lookup = cachedLookup != null ? cachedLookup : initLookup(continuation);
            if (lookup == NO_LOOKUP) return null;
            Object module = lookup.getModuleMethod != null
                    ? lookup.getModuleMethod.invoke(continuation.getClass(), (Object[]) null)
                    : null;
            if (module == null) return null;

            Object descriptor = lookup.getDescriptorMethod != null
                    ? lookup.getDescriptorMethod.invoke(module, (Object[]) null)
                    : null;
            // A class in the unnamed module has no descriptor, so classes loaded from the class
            // path end here with null.
            if (descriptor == null) return null;

            Object moduleName = lookup.nameMethod != null
                    ? lookup.nameMethod.invoke(descriptor, (Object[]) null)
                    : null;

            return moduleName instanceof String ? (String) moduleName : null;
        } catch (Throwable thrown) {
            // Exceptions from invoke, such as InvocationTargetException, reach the caller as they
            // were thrown. The throw keyword only satisfies the compiler, since sneakyThrow never
            // returns.
            throw sneakyThrow(thrown);
        }
    }


    public final ModuleLookup initLookup(BaseContinuationImpl continuation) {
        try {
            Method getModuleMethod = Class.class.getDeclaredMethod("getModule");
            // Loads through the continuation's own class loader. A class with a null (bootstrap)
            // loader raises NullPointerException here, and the catch turns that into NO_LOOKUP.
            Method getDescriptorMethod = continuation.getClass().getClassLoader().loadClass("java.lang.Module").getDeclaredMethod("getDescriptor");
            Method nameMethod = continuation.getClass().getClassLoader().loadClass("java.lang.module.ModuleDescriptor").getDeclaredMethod("name");
            ModuleLookup moduleLookup = new ModuleLookup(getModuleMethod, getDescriptorMethod, nameMethod);
            cachedLookup = moduleLookup;
            return moduleLookup;
        } catch (Exception e) {
            cachedLookup = NO_LOOKUP;
            return NO_LOOKUP;
        }
    }

    // Rethrows checked exceptions of the reflective calls unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
