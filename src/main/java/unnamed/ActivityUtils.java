/*
 * Sums numActivities over every task that getAppTasks returns for this app. A null activity or a
 * missing ActivityManager gives 0.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * How many activities the app's task holds (shown in the live player's debug text).
 */
public class ActivityUtils {

    public static int countActivities(Activity activity) {
        if (activity == null) {
            return 0;
        }
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        List<ActivityManager.AppTask> tasks = manager.getAppTasks();
        int count = 0;
        for (ActivityManager.AppTask task : tasks) {
            count += task.getTaskInfo().numActivities;
        }
        return count;
    }
}
