/*
 * Holds an installed app's info plus priority, selection and hidden flags.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

public class AppItem {

    public int priority = 0;
    public boolean selected = false;
    public boolean hidden = false;
    public ApplicationInfo appInfo;


}
