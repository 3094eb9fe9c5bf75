package unnamed;

/**
 * A player whose decoder can be switched between hardware and software decoding.
 */
public interface VideoPlayer {
    void setIsHardDecode(boolean hardDecode);
}
