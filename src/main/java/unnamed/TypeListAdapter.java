package unnamed;

public class TypeListAdapter {
}
