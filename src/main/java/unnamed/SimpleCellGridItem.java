package unnamed;

/**
 * A grid cell that shows a title only, spanning the given cells.
 */
public class SimpleCellGridItem extends CellGridItem {
    public final String title;

    public SimpleCellGridItem(String title, int cellCountWidth, int cellCountHeight) {
        super(cellCountWidth, cellCountHeight);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public long getItemId() {
        return title.hashCode();
    }
}
