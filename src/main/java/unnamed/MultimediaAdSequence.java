package unnamed;

public class MultimediaAdSequence {
}
