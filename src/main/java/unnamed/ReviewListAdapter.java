package unnamed;

public class ReviewListAdapter {
}
