package unnamed;

public class ReportListener {
}
