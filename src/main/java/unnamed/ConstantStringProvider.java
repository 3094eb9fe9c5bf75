package unnamed;

/**
 * Supplies one fixed string for every row and column and reports itself as not dynamic.
 */
public class ConstantStringProvider implements StringProvider {

    public final String value;

    public ConstantStringProvider(String value) {
        this.value = value;
    }

    @Override
    public String provide(int row, long column) {
        return value;
    }

    @Override
    public boolean isDynamic() {
        return false;
    }
}
