/*
 * Declares a repeatable, source-only annotation that records a required version string. It also
 * carries an optional deprecation level, message, error code and version kind. Through the nested
 * Container it can be applied several times to one element. With SOURCE retention it is discarded
 * at compile time. Java allows it on types, methods and constructors, and Kotlin also allows
 * properties and type aliases.
 */
package unnamed;

import kotlin.DeprecationLevel;
import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.MustBeDocumented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Repeatable(VersionDeprecated.Container.class)
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.TYPEALIAS})
@SinceKotlin(version = "1.2")
public @interface VersionDeprecated {

    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    @kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.TYPEALIAS})
    @TypeAnnotation
    @interface Container {
        // Holds the repeated VersionDeprecated entries when more than one is placed on the same
        // element.
        VersionDeprecated[] value();
    }

    // Defaults to -1 when no error code is given.
    int errorCode() default -1;

    // Defaults to ERROR unless a milder level is chosen.
    DeprecationLevel level() default DeprecationLevel.ERROR;

    String message() default "";

    String version();

    // Defaults to LANGUAGE_VERSION when no kind is named.
    VersionKind versionKind() default VersionKind.LANGUAGE_VERSION;
}
