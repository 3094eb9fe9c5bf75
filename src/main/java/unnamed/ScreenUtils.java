package unnamed;

public class ScreenUtils {
}
