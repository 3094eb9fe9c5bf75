package unnamed;

public class AppToast {
}
