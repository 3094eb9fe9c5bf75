package unnamed;

public class CategoryListAdapter {
}
