package unnamed;

public class SimpleAsyncTask {
}
