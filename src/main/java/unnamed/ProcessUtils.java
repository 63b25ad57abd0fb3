/*
 * Decides whether the current process is the app's default process, with the name to compare
 * against coming from the WorkManager configuration. The process name is looked up through the
 * best available source. API 28 and later use the public call. Older versions first use reflection
 * on ActivityThread, then fall back to matching the process id against the running processes.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.work.Logger;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;

public final class ProcessUtils {
    /**
     * Log tag carrying WorkManager's common prefix.
     */
    public static final String TAG = Logger.tagWithPrefix("ProcessUtils");

    /**
     * Returns true when this process's name equals the configured default process name, or the
     * application's processName when none is configured. TextUtils.equals
     * is null-safe, so a null name never matches a non-null one.
     */
    public static boolean isDefaultProcess(Context context, androidx.work.Configuration configuration) {
        String processName = null;
        // From API 28 on, Application.getProcessName gives the name directly, with no reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                // Passing false for initialize loads ActivityThread without running its static
                // initializers. Any reflection failure is logged and falls through to the pid
                // scan.
                Class<?> activityThread = Class.forName("android.app.ActivityThread", false, ProcessUtils.class.getClassLoader());
                Method getProcessName = activityThread.getDeclaredMethod("currentProcessName");
                getProcessName.setAccessible(true);
                Object res = getProcessName.invoke(null);
                if (res instanceof String) {
                    processName = (String) res;
                }
            } catch (Throwable throwable) {
                Logger.get().error(TAG, "Unable to check ActivityThread for processName", throwable);
            }
            // If no running process matches this pid, or the service is unavailable, processName
            // stays null and the comparison below can only match a null name.
            if (processName == null) {
                int pid = android.os.Process.myPid();
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                    if (processes != null && !processes.isEmpty()) {
                        for (ActivityManager.RunningAppProcessInfo process : processes) {
                            if (process.pid == pid) {
                                processName = process.processName;
                                break;
                            }
                        }
                    }
                }
            }
        }

        // A null configuration throws here, and only after the process name has been resolved.
        Objects.requireNonNull(configuration);
        String defaultProcessName = configuration.getDefaultProcessName();
        // A null or empty configured name falls back to the application's own processName.
        if (!TextUtils.isEmpty(defaultProcessName)) {
            return TextUtils.equals(processName, defaultProcessName);
        } else {
            return TextUtils.equals(processName, context.getApplicationInfo().processName);
        }
    }
}
