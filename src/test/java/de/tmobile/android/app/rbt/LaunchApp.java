/*
 * Drives one launch of the app under Robolectric and reports the screen where it ends. Permissions
 * and an optional sign-in are prepared on the application first. Then start, idle and
 * answerDialogs alternate until no further activity is requested or ten hops have passed. Every
 * screen is built fresh from its intent, so only intents and the application carry state between
 * them. Finally dump prints the view tree and a fixed 480 by 800 draw writes the picture.
 */
package de.tmobile.android.app.rbt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of a start: the Application from the manifest, then the MAIN/LAUNCHER activity (or, with
 * -Duri=..., an ACTION_VIEW intent of that URI), following each activity that the app starts, as Android would.
 * Prints the screen it reached and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    /** The backend stand-in (stubs/backend) starts first, where the app's base URL setting points. */
    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs before the test so the app's first requests find the server listening.
        // BackendSession.login starts it too, but start keeps one instance per process.
        backend.Backend.startForApp();
    }

    @Test
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // the user allows what the manifest asks for, as on the system's permission dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ctx.getPackageManager()
                .getPackageInfo(ctx.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        // a subscriber who signed in before (the catalog's first one unless -Dmsisdn=...; -Dmsisdn= is a first start)
        String msisdn = System.getProperty("msisdn", unnamed.BackendSession.MSISDN);
        // An empty msisdn skips sign-in, so the app starts with no stored session.
        if (!msisdn.isEmpty()) unnamed.BackendSession.login(msisdn);
        String uri = System.getProperty("uri", "");
        Intent intent = uri.isEmpty()
                ? ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(ctx.getPackageName());
        // && binds tighter than ||, so resolve only runs for a non-null intent that has no
        // component. Both a missing launcher intent and an implicit intent that no manifest
        // activity matches end here.
        if (intent == null || intent.getComponent() == null && (intent = resolve(ctx, intent)) == null) {
            throw new IllegalStateException("no activity of the manifest takes " + (uri.isEmpty() ? "the launcher intent" : uri));
        }
        Activity activity = start(intent);
        // At most ten hops, so activities that keep starting one another cannot loop forever.
        for (int hops = 0; hops < 10; hops++) {
            answerDialogs(activity);
            // of the activities started together (startActivities) the one on top comes first; the others stay below it
            Intent next = null;
            // Drains the whole queue so entries from this activity cannot come back on the next
            // hop.
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) if (next == null) next = i;
            // Starts made through the application context land on the application's shadow, not
            // the activity's.
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) break;
            System.out.println("Started: " + next + (next.getExtras() == null ? "" : " " + new java.util.TreeSet<>(next.getExtras().keySet())));
            // An implicit intent that no activity of the manifest matches ends the walk, and the
            // current screen is reported.
            if (next.getComponent() == null && (next = resolve(ctx, next)) == null) break;
            activity = start(next);
        }
        System.out.println("Screen: " + activity.getClass().getName() + " title=\"" + activity.getTitle() + "\"");
        View root = activity.getWindow().getDecorView();
        dump(root, "  ");
        // getLatestDialog returns the newest dialog even after it was dismissed, hence the
        // isShowing check.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog on top:");
            dump(dialog.getWindow().getDecorView(), "  ");
        }
        // EXACTLY specs force the decor view to exactly the bitmap's 480 by 800 pixels, so the
        // drawing fills it.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if target does not exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /** The user answers each popup on top with its positive button (e.g. "Allow"), as a first-time user would. */
    private static void answerDialogs(Activity activity) {
        // At most five dialogs in a row are answered; a sixth stays open on the reported screen.
        for (int i = 0; i < 5; i++) {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // Only androidx AlertDialogs are answered. Any other dialog type, or a dismissed one,
            // stops the loop.
            if (!(dialog instanceof androidx.appcompat.app.AlertDialog) || !dialog.isShowing()) return;
            android.widget.Button yes = ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE);
            if (yes == null) return;
            System.out.println("Popup: pressing \"" + yes.getText() + "\"");
            yes.performClick();
            // Idles after each click because the button may send a request or open the next popup.
            idle(activity);
        }
    }

    /**
     * Flags 0 leaves MATCH_DEFAULT_ONLY out, so activities without the DEFAULT category also
     * match. The result is a copy of the intent aimed at the best match, or null when none
     * matches.
     */
    private static Intent resolve(Context ctx, Intent intent) {
        android.content.pm.ResolveInfo info = ctx.getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : new Intent(intent).setClassName(ctx, info.activityInfo.name);
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The component's class must be on the test class path and extend Activity. Otherwise
        // Class.forName or asSubclass throws, and the test fails.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        idle(activity);
        return activity;
    }

    /**
     * Up to 100 rounds, each advancing the main looper by 100 ms and sleeping 50 ms, which is
     * roughly 10 s of looper time and 5 s of real time. peek leaves a pending start queued, so
     * launch's loop still picks it up. An interrupt stops the waiting early.
     */
    private static void idle(Activity activity) {
        // the app's requests answer on Volley's threads: run the main looper until they are in, or a screen follows
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (shadowOf(activity).peekNextStartedActivity() != null
                    || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) break;
            try { Thread.sleep(50); } catch (InterruptedException e) { break; }
        }
    }

    private static void dump(View v, String indent) {
        // GONE and INVISIBLE views are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() == View.NO_ID ? "" : " #" + idName(v);
        // TextViews with empty text print no quotes, so only visible wording shows.
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    /**
     * Ids without a resource entry, such as generated ones, make getResourceEntryName throw
     * Resources.NotFoundException, and the number is printed instead.
     */
    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toString(v.getId());
        }
    }

    /** Plain entry point: java -cp <test class path> de.tmobile.android.app.rbt.LaunchApp (JUnit still drives Robolectric). */
    public static void main(String[] args) {
        // Exit code 0 only when the launch test passed, for scripts that call main.
        System.exit(JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }
}
