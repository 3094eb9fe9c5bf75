/*
 * Holds the outcome of an operation as one Object: either the success value itself, which may be
 * null, or a Failure wrapping a Throwable. The static helpers take that raw value, so they work
 * with or without a Result instance. box and unbox move between the two forms, and the instance
 * methods delegate to the static helpers. Companion.success and failure build the raw value.
 */
package unnamed;

import java.io.Serializable;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
import kotlin.jvm.JvmField;
import kotlin.jvm.JvmInline;
import kotlin.jvm.JvmName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@JvmInline
@SinceKotlin(version = "1.3")
public final class Result<T> implements Serializable {
   @NotNull
   public static final Companion Companion = new Companion(null);
   @Nullable
   public final Object value;

   @PublishedApi
   public Result(Object value) {
      this.value = value;
   }

   public static final Result box(Object value) {
      return new Result<>(value);
   }

   // the value is stored as is; a failure is represented by a Failure instance
   @PublishedApi
   @NotNull
   public static <T> Object wrap(@Nullable Object value) {
      return value;
   }

   /**
    * Only another Result with an equal value matches, and areEqual also treats two nulls as equal.
    */
   public static boolean equalsResult(Object value, Object other) {
      if (!(other instanceof Result)) {
         return false;
      }
      if (!Intrinsics.areEqual(value, ((Result) other).value)) {
         return false;
      }
      return true;
   }

   public static final boolean equalsValue(Object value, Object other) {
      return Intrinsics.areEqual(value, other);
   }

   @Nullable
   public static final Throwable exceptionOrNull(Object value) {
      return value instanceof Failure ? ((Failure) value).exception : null;
   }

   @InlineOnly
   public static final Object getOrNull(Object value) {
      // Returns null both for a failure and for a success whose value is null, so null alone does
      // not tell them apart.
      return value instanceof Failure ? null : value;
   }

   @PublishedApi
   public static void valueAnnotations() {}

   public static int hashCodeOf(Object value) {
      return value == null ? 0 : value.hashCode();
   }

   public static final boolean isFailure(Object value) {
      return value instanceof Failure;
   }

   /**
    * Anything that is not a Failure counts as success, null included.
    */
   public static final boolean isSuccess(Object value) {
      return !(value instanceof Failure);
   }

   @NotNull
   public static String toStringOf(Object value) {
      // A success value 5 prints as Success(5); a failure uses Failure's own text.
      return value instanceof Failure ? ((Failure) value).toString() : "Success(" + value + ")";
   }

   @Override
   public boolean equals(Object other) {
      return equalsResult(value, other);
   }

   @Override
   public int hashCode() {
      return hashCodeOf(value);
   }

   public final Object unbox() {
      return value;
   }

   @Override
   @NotNull
   public String toString() {
      return toStringOf(value);
   }

   public static final class Companion {
      public Companion() {}

      @InlineOnly
      @JvmName(name = "failure")
      public final <T> Object failure(Throwable exception) {
         // A null exception throws here, before any Failure is built.
         Intrinsics.checkNotNullParameter(exception, "exception");
         return Result.wrap(new Failure(exception));
      }

      @InlineOnly
      @JvmName(name = "success")
      public final <T> Object success(T value) {
         return Result.wrap(value);
      }

      public Companion(DefaultConstructorMarker marker) {}
   }

   /**
    * Equality and hash come from the wrapped exception, so two failures match only when their
    * exceptions are equal.
    */
   public static final class Failure implements Serializable {
      @JvmField
      @NotNull
      public final Throwable exception;

      public Failure(@NotNull Throwable exception) {
         Intrinsics.checkNotNullParameter(exception, "exception");
         this.exception = exception;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         return other instanceof Failure && Intrinsics.areEqual(exception, ((Failure) other).exception);
      }

      @Override
      public int hashCode() {
         return exception.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "Failure(" + exception + ")";
      }
   }
}
