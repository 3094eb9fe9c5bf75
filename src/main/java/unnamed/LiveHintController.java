package unnamed;

/**
 * The live player's place for the controller of its hint texts; the hints are shown with
 * showTip and the tip text view.
 */
public class LiveHintController {
}
