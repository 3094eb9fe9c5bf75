package unnamed;

import java.io.Serializable;

/** The recommendation list the splash keeps (Prefs "tjlist") for the home screen. */
public class TjList implements Serializable {
}
