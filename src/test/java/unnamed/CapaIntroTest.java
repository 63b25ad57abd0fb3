package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.activity.capa.CapaIntroPhoneStatePermissionActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.capa.CapaIntroWelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.tmobile.android.app.rbt.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = RbtPlusApplication.class)
public class CapaIntroTest {

    @Test
    public void turningCapaOnWithThePhoneStatePermissionDeniedTakesThePermissionStep() throws Exception {
        BackendSession.login();
        shadowOf(RbtPlusApplication.instance).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent intent = SelectionStore.createIntent(RbtPlusApplication.instance);
        assertEquals(CapaIntroWelcomeActivity.class.getName(), intent.getComponent().getClassName());
        CapaIntroWelcomeActivity welcome = Robolectric.buildActivity(CapaIntroWelcomeActivity.class, intent).setup().get();
        welcome.findViewById(R.id.next).performClick();
        assertEquals(CapaIntroPhoneStatePermissionActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
