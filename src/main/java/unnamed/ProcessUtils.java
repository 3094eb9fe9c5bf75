/*
 * Helpers that identify the calling process through ActivityManager's list of running app
 * processes. They find the process's name by its pid, decide whether it is the main process, and
 * check whether a given pid is alive.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtils {
    /**
     * 获取当前进程名
     *
     * @param context 上下文
     * @return 进程名
     */
    public static String getCurrentProcessName(Context context) {
        if (context == null) {
            return "";
        }

        // Matches this process's own pid against the running list. An empty string means the pid
        // was not found or context was null.
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return "";

    }

    /**
     * 判断是否为主进程
     *
     * @param context 上下文
     * @return true or false
     */
    public static final boolean isMainProcess(Context context) {
        if (context == null) {
            return false;
        }
        String processName = getCurrentProcessName(context);
        // The main process is named after the package, so a process named package plus a colon
        // suffix compares unequal and gives false. An empty name also gives false.
        return context.getPackageName().equalsIgnoreCase(processName);
    }

    /**
     * 判断指定的进程是否存活
     *
     * @param context 上下文
     * @param pid     进程ID
     * @return {@code true}: 存活<br>{@code false}: 死亡
     */
    public static final boolean isProcessRunning(Context context, int pid) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessesInfos = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : appProcessesInfos) {
            if (info.pid == pid) {
                return true;
            }
        }
        return false;
    }
}
