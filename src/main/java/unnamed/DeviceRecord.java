package unnamed;

public class DeviceRecord {
}
