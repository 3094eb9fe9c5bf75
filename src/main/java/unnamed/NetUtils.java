package unnamed;

public class NetUtils {
}
