package unnamed;

import android.graphics.Path;

/**
 * The selection handles of a text page: the shape drawn at a character and where it sits. Each
 * handle overrides the shape and offsets it uses; the base gives no shape and no offset.
 */
public abstract class Marker {
    public int size;
    public int radius;
    public float offsetX;
    public float offsetY;
    public float startOffset;
    public float endOffset;

    public Path drawArrow(TxtChar key, Path arrow) {
        return null;
    }

    public Path buildPath(TxtChar mark, Path path) {
        return null;
    }

    public float getXOffset(float deltaLeft) {
        return deltaLeft;
    }

    public float getYOffset(float deltaTop) {
        return deltaTop;
    }

    public float getStartOffset(float left) {
        return left;
    }

    public float getEndOffset(float right) {
        return right;
    }
}
