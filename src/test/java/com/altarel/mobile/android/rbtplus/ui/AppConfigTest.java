/*
 * Checks config persistence across a simulated restart. The backend config is loaded, then an
 * empty ConfigModel is stored and the in-memory cache is cleared. A key missing from the stored
 * config must then read as null rather than the earlier 1000.
 */
package com.altarel.mobile.android.rbtplus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.BackendSession;
import unnamed.ConfigModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = RbtPlusApplication.class)
public class AppConfigTest {

    /** A key that a newer config no longer holds is gone after a restart too, not read back from the old store. */
    @Test
    public void aKeyLeftOutOfANewConfigFallsBackToItsDefaultAfterARestart() throws Exception {
        backend.Backend.startForApp();
        BackendSession.loadConfig();
        assertEquals("1000", AppConfig.defaultVcode.get());
        try {
            AppConfig.storeConfig(ConfigModel.ConfigType.defaultInstance);
            AppConfig.cachedConfig = null; // as in a new process
            assertNull(AppConfig.defaultVcode.get());
        } finally {
            // The finally block reloads the backend config, so later tests see defaultVcode again
            // even if an assertion above failed.
            BackendSession.loadConfig();
        }
    }
}
