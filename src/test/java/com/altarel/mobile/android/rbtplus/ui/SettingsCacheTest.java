/*
 * Robolectric tests of SettingsCache against the test backend. The first checks that a fetched
 * profile is cached and that a second request is answered from the cache without a backend
 * request. The second checks that a settings post clears the cache, so the next fetch returns the
 * changed profile.
 */
package com.altarel.mobile.android.rbtplus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import unnamed.BackendSession;
import unnamed.SettingsProto;

@RunWith(RobolectricTestRunner.class)
@Config(application = RbtPlusApplication.class)
public class SettingsCacheTest {

    @Test
    public void aFetchedProfileIsCachedAndServedFromTheCache() throws Exception {
        Backend backend = BackendSession.login();
        BackendSession first = new BackendSession();
        // The session acts as the response listener through onResponse and is also passed as the
        // second argument. Its await() returns the session, which then holds the response or the
        // error.
        SettingsCache.requestProfile(first::onResponse, first);
        first.await();
        assertSame(first.response, SettingsCache.INSTANCE.getCachedProfile());
        // Snapshot of the backend's request count. If it is unchanged at the end, the second
        // request never reached the backend.
        int requests = backend.requests();
        BackendSession second = new BackendSession();
        SettingsCache.requestProfile(second::onResponse, second);
        // assertSame rather than assertEquals, because the cached object itself must be handed
        // out.
        assertSame(first.response, second.await().response);
        assertEquals(requests, backend.requests());
    }

    @Test
    public void aSettingsCallChangesTheProfile() throws Exception {
        BackendSession.login();
        BackendSession cached = new BackendSession(); // a cached profile, which the settings call must drop
        SettingsCache.requestProfile(cached::onResponse, cached);
        cached.await();
        Map<String, String> params = new HashMap<>();
        // These three parameters make up the caller setting being posted.
        params.put("rbtId", "1003");
        params.put("callerMsisdn", "4917000000001");
        params.put("callerName", "Ann");
        BackendSession set = new BackendSession();
        SettingsCache.postRequest(ServerUrls.settingsUrl("caller"), set, set::onResponse, params, null);
        set.await();
        // Null shows that the post's success path dropped the profile cached above.
        assertNull(SettingsCache.INSTANCE.getCachedProfile());
        BackendSession fetch = new BackendSession();
        SettingsCache.requestProfile(fetch::onResponse, fetch);
        SettingsProto.ServiceConfig profile = (SettingsProto.ServiceConfig) fetch.await().response;
        // The first group's name is expected to be the callerMsisdn, 4917000000001, not the
        // callerName Ann.
        assertEquals("4917000000001", profile.groups_.get(0).info_.getName());
    }
}
