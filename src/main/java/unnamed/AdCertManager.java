package unnamed;

public class AdCertManager {
}
