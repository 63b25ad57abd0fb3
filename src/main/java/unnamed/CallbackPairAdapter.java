/*
 * Carries two untyped objects whose roles depend on the callback: a cache and a key to evict, two
 * consumers that receive one result in turn, or a home activity and a listener for request errors.
 * Each method casts the pair to the types it expects, so calling a callback that does not match
 * the constructor arguments throws ClassCastException.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.android.volley.AuthFailureError;
import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.activity.BaseActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.HomeActivity;

/** Listener adapter. */
public final class CallbackPairAdapter
				implements CallbackRegistry.Consumer, Cancelable, Response.ErrorListener {
		public final Object first;
		public final Object second;

		public CallbackPairAdapter(Object first, Object second) {
				this.first = first;
				this.second = second;
		}

		@Override
		public final Object removeKeyAndReturn(PendingValue task) {
				final Cache cache = (Cache) first;
				final String key = (String) second;
				// Locking on the cache object orders this removal with any other code synchronized
				// on the same cache.
				synchronized (cache) {
						cache.entries.remove(key);
				}
				return task;
		}

		@Override
		public final void forwardResult(ResultData result) {
				final CallbackRegistry.Consumer wrapper1 = (CallbackRegistry.Consumer) first;
				final CallbackRegistry.Consumer wrapper2 = (CallbackRegistry.Consumer) second;
				wrapper1.forwardResult(result);
				wrapper2.forwardResult(result);
		}

		@Override
		public final void onErrorResponse(VolleyError error) {
				final BaseActivity adapter = (HomeActivity) first;
				final Response.Listener listener = (Response.Listener) second;
				// When anonymous browsing is enabled, an auth failure becomes a synthetic service
				// config (active, state NEW, not enabled). That config goes to the listener as a
				// success and never reaches the activity's error handler.
				if (AppConfig.homepageAllowAnonymousBrowsing.isEnabled() && (error instanceof AuthFailureError)) {
						SettingsProto.ServiceConfig.Builder builder = new SettingsProto.ServiceConfig.Builder();
						builder.active(true);
						builder.state(SettingsProto.ServiceConfig.ServiceState.NEW);
						builder.enabled(false);
						listener.onResponse(builder.build());
				} else {
						adapter.onError(error);
				}
		}
}
