/*
 * Base for grid items that span a number of cells in each direction, defaulting to 1x1 and
 * identified by an id that each subclass supplies.
 */
package unnamed;

import java.io.Serializable;

public abstract class CellGridItem implements Serializable {
    private int cellCountHeight = 1;
    private int cellCountWidth = 1;

    public abstract long getItemId();

    public CellGridItem() {
    }

    public CellGridItem(int cellCountWidth, int cellCountHeight) {
        this.cellCountWidth = cellCountWidth;
        this.cellCountHeight = cellCountHeight;
    }

    public int getCellCountWidth() {
        return this.cellCountWidth;
    }

    public int getCellCountHeight() {
        return this.cellCountHeight;
    }

    /**
     * Zero or negative widths are ignored and the old value is kept; the two-argument constructor
     * does not apply this check.
     */
    public void setCellCountWidth(int cellCountWidth) {
        if (cellCountWidth <= 0) {
            return;
        }
        this.cellCountWidth = cellCountWidth;
    }

    public void setCellCountHeight(int cellCountHeight) {
        if (cellCountHeight <= 0) {
            return;
        }
        this.cellCountHeight = cellCountHeight;
    }
}
