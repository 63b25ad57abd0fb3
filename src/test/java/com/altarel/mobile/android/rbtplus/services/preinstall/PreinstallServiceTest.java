/*
 * Runs PreinstallService as a WorkManager worker under Robolectric and checks when its
 * notification appears. The static helpers workerParameters() and run() are also used by other
 * tests to drive any Worker. run() executes doWork on its own thread while repeatedly idling the
 * main looper, so work that waits for main-thread callbacks can finish.
 */
package com.altarel.mobile.android.rbtplus.services.preinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.altarel.mobile.android.rbtplus.ui.activity.SplashActivity;

import de.tmobile.android.app.rbt.R;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreinstallServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the worker as WorkManager would, off the main thread, while the main looper delivers the answers. */
    private void runWorker() throws Exception {
        run(new PreinstallService(app, workerParameters()));
    }

    /**
     * Builds parameters with a random id, empty input data, no tags and run attempt 1.
     * Runnable::run serves as an executor that runs each task on the calling thread. The last four
     * arguments are null.
     */
    public static WorkerParameters workerParameters() {
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.<String>emptyList(), new WorkerParameters.RuntimeExtras(), 1, Runnable::run, null, null, null, null);
    }

    public static ListenableWorker.Result run(androidx.work.Worker worker) throws Exception {
        // A FutureTask lets the test thread poll isDone(). It also rethrows any exception from
        // doWork through get(), wrapped in an ExecutionException.
        FutureTask<ListenableWorker.Result> task = new FutureTask<>(worker::doWork);
        new Thread(task).start();
        // Idling the main looper on each pass delivers the main-thread callbacks the worker may be
        // waiting for. Without this, such a worker would never finish and the loop would not end.
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            // The 10 ms sleep gives the worker thread time to run between idles.
            Thread.sleep(10);
        }
        return task.get();
    }

    /** Before its waiting time the worker only waits; after it, it posts the notification once, which opens the splash. */
    @Test
    public void notificationAfterWaitingTimeOpensSplash() throws Exception {
        backend.Backend.startForApp();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        runWorker();
        // The first run only records a setup time and posts nothing.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        long setup = prefs.getLong("preInstall.setup.date.noPermission", 0);
        assertTrue(setup > 0);

        // Moves the recorded setup time 22 days into the past: 22 × 24 × 3600 × 1000 =
        // 1,900,800,000 ms. The L forces long arithmetic. With int arithmetic 22 days still fits,
        // but 25 days would overflow (2,160,000,000 > 2,147,483,647). commit() writes
        // synchronously, so the worker sees the new value.
        prefs.edit().putLong("preInstall.setup.date.noPermission", setup - 22L * 24 * 3600 * 1000).commit();
        runWorker();
        // getNotification returns null when nothing was posted under this id, so the title check
        // would then throw.
        Notification notification = shadowOf(manager).getNotification(R.id.notification_pre_install);
        assertEquals("Ring-back tones", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // A third run after the notification must not post a second one, as the count check below
        // confirms.
        runWorker();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        // Fires the notification's content PendingIntent. Idling the main looper afterwards lets
        // Robolectric record the activity it starts.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("com.altarel.mobile.android.rbtplus.PREINSTALL_NOTIFICATION", started.getAction());
    }
}
