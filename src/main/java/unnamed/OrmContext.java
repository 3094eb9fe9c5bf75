package unnamed;

public class OrmContext {
}
