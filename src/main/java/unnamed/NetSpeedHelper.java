package unnamed;

public class NetSpeedHelper {
}
