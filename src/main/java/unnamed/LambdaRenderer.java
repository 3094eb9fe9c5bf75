package unnamed;

/**
 * Text for a lambda object: its first generic interface, without the "kotlin.jvm.functions."
 * prefix (for example "Function1<java.lang.String, kotlin.Unit>").
 */
public final class LambdaRenderer {
    public static final String FUNCTIONS_PREFIX = "kotlin.jvm.functions.";

    public static String renderLambdaToString(Object lambda) {
        java.lang.reflect.Type[] interfaces = lambda.getClass().getGenericInterfaces();
        String result = interfaces.length > 0 ? interfaces[0].toString() : lambda.getClass().getName();
        return result.startsWith(FUNCTIONS_PREFIX) ? result.substring(FUNCTIONS_PREFIX.length()) : result;
    }
}
