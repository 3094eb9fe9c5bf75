package unnamed;

public class PlayerHelper {
}
