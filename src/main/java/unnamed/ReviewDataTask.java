package unnamed;

public class ReviewDataTask {
}
