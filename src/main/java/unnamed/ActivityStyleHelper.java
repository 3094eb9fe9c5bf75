package unnamed;

public class ActivityStyleHelper {
}
