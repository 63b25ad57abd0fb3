/*
 * Robolectric tests of the CAPA intro and settings screens for a signed-in subscriber. Activities
 * are built by hand from the intents their predecessors started, and fields of
 * CapaSettingsFragment are read directly. Each click is followed by idling so its requests and
 * dialogs can settle. The outcome is checked through the backend's capa flag, and through the
 * enabled state of the first list checkbox.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.BackendSession.idleUntil;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.activity.capa.CapaIntroPhoneStatePermissionActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.capa.CapaIntroWelcomeActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.capa.CapaSettingsActivity;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import backend.Backend;

import de.tmobile.android.app.rbt.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = RbtPlusApplication.class)
public class CapaIntroTest {

    @Test
    public void turningCapaOnWithThePhoneStatePermissionDeniedTakesThePermissionStep() throws Exception {
        BackendSession.login();
        // With READ_PHONE_STATE denied, the next button must send the user to the permission step.
        shadowOf(RbtPlusApplication.instance).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent intent = SelectionStore.createIntent(RbtPlusApplication.instance);
        assertEquals(CapaIntroWelcomeActivity.class.getName(), intent.getComponent().getClassName());
        CapaIntroWelcomeActivity welcome = Robolectric.buildActivity(CapaIntroWelcomeActivity.class, intent).setup().get();
        // The started activity is only recorded by the shadow and never built.
        welcome.findViewById(R.id.next).performClick();
        assertEquals(CapaIntroPhoneStatePermissionActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void turningCapaOnWithThePermissionsGrantedReachesTheBackend() throws Exception {
        Backend backend = BackendSession.login();
        shadowOf(RbtPlusApplication.instance).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // With both the phone permission and overlay drawing granted, next skips the permission
        // steps and goes straight to settings.
        ShadowSettings.setCanDrawOverlays(true);
        CapaIntroWelcomeActivity welcome = Robolectric.buildActivity(CapaIntroWelcomeActivity.class,
                SelectionStore.createIntent(RbtPlusApplication.instance)).setup().get();
        welcome.findViewById(R.id.next).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(CapaSettingsActivity.class.getName(), next.getComponent().getClassName());
        CapaSettingsActivity settings = Robolectric.buildActivity(CapaSettingsActivity.class, next).setup().get();
        CapaSettingsFragment f = (CapaSettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("fragment.capaSettings");
        // Waits until the fragment has loaded capaStatus, so the click toggles the loaded state
        // rather than an initial one.
        idleUntil(() -> f.capaStatus != null);
        f.capaToggle.performClick();
        // Runs the click's posted work, so the stay-logged-in dialog fragment exists before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment stayLoggedIn = (DialogFragment) f.getParentFragmentManager().findFragmentByTag("dialogStayLoggedIn");
        // The dialog does not always appear; when it does, its positive button confirms the
        // change.
        if (stayLoggedIn != null) ((AlertDialog) stayLoggedIn.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> backend.flagOf(BackendSession.MSISDN, "capa"));
        // Turns capa back off for the same subscriber. The switch test's first round waits for the
        // switch to show off.
        BackendSession off = new BackendSession();
        SettingsCache.postRequest(ServerUrls.baseUrl + "/authenticated/subscription/capa", off, off,
                Collections.singletonMap("enable", "false"), null);
        off.await();
    }

    /** The switch sends each change, and the announcement boxes follow it. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void theCapaSwitchSendsEachChangeAndTheBoxesFollow() throws Exception {
        Backend backend = BackendSession.login();
        BackendSession.loadConfig();
        CapaSettingsActivity settings = Robolectric.buildActivity(CapaSettingsActivity.class,
                new Intent(RbtPlusApplication.instance, CapaSettingsActivity.class)).setup().get();
        CapaSettingsFragment f = (CapaSettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("fragment.capaSettings");
        // Rounds on, off, on, off. Each waits until the switch shows the opposite of the wanted
        // state before clicking it.
        for (boolean on : new boolean[]{true, false, true, false}) {
            idleUntil(() -> f.capaStatus != null && f.capaToggle.isChecked() == !on);
            f.capaToggle.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment stayLoggedIn = (DialogFragment) f.getParentFragmentManager().findFragmentByTag("dialogStayLoggedIn");
            // The dialog is only answered when turning capa on.
            if (stayLoggedIn != null && on) ((AlertDialog) stayLoggedIn.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // null from boxesEnabled never equals the wanted value, so the wait also covers the
            // boxes appearing.
            idleUntil(() -> backend.flagOf(BackendSession.MSISDN, "capa") == on && Boolean.valueOf(on).equals(boxesEnabled(f)));
        }
    }

    /** Whether the first announcement box on the screen is enabled; null while none shows. */
    static Boolean boxesEnabled(CapaSettingsFragment f) {
        for (int i = 0; i < f.listView.getChildCount(); i++) {
            android.view.View box = f.listView.getChildAt(i).findViewById(R.id.lbl_capa_listitem_checkbox);
            if (box != null) return box.isEnabled();
        }
        return null;
    }
}
