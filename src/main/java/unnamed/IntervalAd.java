package unnamed;

public class IntervalAd {
}
