/*
 * Test helper that acts as its own Volley and TokenManager listener. Each instance records one
 * answer or error and sets done. Answers arrive on the main looper, which only runs while await or
 * idleUntil drives it. login chains a PIN request and a password sign-in, reading the PIN straight
 * from the backend. So every instance is used for exactly one request and awaited before its
 * fields are read.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Collections;
import java.util.function.BooleanSupplier;

/** Test helper: the backend stand-in, a login through the app's own classes, and waiting for answers. */
public final class BackendSession implements Response.Listener, Response.ErrorListener, TokenManager.AuthCallback {
    /**
     * The default subscriber, also used by LaunchApp when no -Dmsisdn is given.
     */
    public static final String MSISDN = "4915112345678";
    public Object response;
    public VolleyError error;
    public boolean done;

    public static Backend login() throws Exception {
        return login(MSISDN);
    }

    /**
     * The PIN request must be answered before pinOf is read, which is why await comes first.
     * Otherwise the PIN is still null. The backend is returned for later checks and setup.
     */
    public static Backend login(String MSISDN) throws Exception {
        Backend backend = Backend.startForApp();
        BackendSession pin = new BackendSession();
        RbtPlusApplication.instance.enqueue(new ProtoPostRequest<>(ServerUrls.baseUrl + "/oauth/sendPin",
                ProfileSettingsProto.Response.PARSER, pin, pin, Collections.singletonMap("msisdn", MSISDN)));
        pin.await();
        BackendSession login = new BackendSession();
        TokenManager.instance.authenticate(login, new TokenManager.PasswordMethod(MSISDN, backend.pinOf(MSISDN), true));
        login.await();
        return backend;
    }

    /** Loads the backend's client config as the start path does. */
    public static void loadConfig() throws InterruptedException {
        BackendSession config = new BackendSession();
        RbtPlusApplication.instance.enqueue(new ImageRequest<>(0, ServerUrls.baseUrl + "/config/client/default",
                ConfigModel.ConfigType.parser, config, config));
        // If the request fails, response stays null and that null is what storeConfig receives.
        com.altarel.mobile.android.rbtplus.ui.AppConfig.storeConfig((ConfigModel.ConfigType) config.await().response);
    }

    public BackendSession await() throws InterruptedException {
        idleUntil(() -> done);
        return this;
    }

    /** Runs the main looper while answers come in on Volley's threads, until done holds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of idle plus a 10 ms sleep, about 10 s, after which the wait fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!done.getAsBoolean()) throw new AssertionError("no answer");
    }

    @Override public void onResponse(Object response) { this.response = response; done = true; }
    @Override public void onErrorResponse(VolleyError error) { this.error = error; done = true; }
    @Override public void onSuccess() { done = true; }
    /**
     * Only the message survives into error; the code and the exception are dropped.
     */
    @Override public void onFailure(int code, String message, Exception e) { error = new VolleyError(message); done = true; }
}
