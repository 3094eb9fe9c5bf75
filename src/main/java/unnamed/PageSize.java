/*
 * Width and height pair with exact value equality, a text form such as 595.5x842.0, and conversion
 * to the integer Size type.
 */
package unnamed;

import com.shockwave.pdfium.util.Size;

public class PageSize {
    public final float width;
    public final float height;

    public PageSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Get the value of height
     *
     * @return the height
     */
    public float getHeight() {
        return height;
    }

    /**
     * Get the value of width
     *
     * @return the width
     */
    public float getWidth() {
        return width;
    }

    public Size toSize() {
        // The casts truncate toward zero: 595.9 x 842.2 becomes 595 x 842.
        return new Size((int) width, (int) height);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }

        if (o instanceof PageSize) {
            PageSize other = (PageSize) o;
            return this.width == other.width && this.height == other.height;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // XOR of the raw float bits, so swapped dimensions (a x b and b x a) share a hash code,
        // though equals tells them apart.
        return Float.floatToIntBits(width) ^ Float.floatToIntBits(height);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

}
