package unnamed;

public class ProgressDialog {
}
