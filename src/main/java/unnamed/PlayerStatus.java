package unnamed;

public class PlayerStatus {
}
