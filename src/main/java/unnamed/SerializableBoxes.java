/*
 * Mutable, Serializable holders for each primitive type plus a generic one. Each exposes a public
 * value field and prints it through String.valueOf. None declares a serialVersionUID, so the
 * serialization runtime computes one from each class's shape.
 */
package unnamed;

import java.io.Serializable;

public class SerializableBoxes {

    public static final class ShortBox implements Serializable {
        
        /**
         * Starts at 0 until assigned, as do the other numeric boxes; BooleanBox starts false and
         * CharBox at the null character.
         */
        public short value;

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }
    public static final class LongBox implements Serializable {
        public long value;

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }
    public static final class ByteBox implements Serializable {

        public byte value;

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }
    public static final class BooleanBox implements Serializable {

        public boolean value;

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }
    public static final class CharBox implements Serializable {

        public char value;

        @Override
        public String toString() {
            // Prints the character itself, e.g. 'A' gives "A", not its numeric code.
            return String.valueOf(value);
        }
    }

    public static final class DoubleBox implements Serializable {
        public double value;

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    public static final class FloatBox implements Serializable {
        public float value;

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    public static final class IntBox implements Serializable {
        public int value;

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    /**
     * Serializing works only if the held value is itself serializable or null; a null value prints
     * as "null".
     */
    public static final class GenericBox<T> implements Serializable {
        public T value;

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }
}
