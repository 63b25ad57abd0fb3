/*
 * Posts a settings request built from a service config and reports success or failure to a
 * listener. send picks the tone settings, fills a parameter map and hands it to SettingsCache. A
 * single Callback serves as both the response listener and the error listener, and it casts the
 * listener to RequestResultHandler.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;

import java.util.HashMap;
import java.util.Random;

public final class RbtRequester {
    public final Listener callback;
    public final boolean hasPrompt;
    public SettingsProto.ServiceConfig request;
    public final boolean useRbtId;

    public RbtRequester(SettingsProto.ServiceConfig request, boolean hasPrompt, boolean useRbtId, Listener listener) {
        this.request = request;
        this.hasPrompt = hasPrompt;
        this.useRbtId = useRbtId;
        this.callback = listener;
    }

    public final void send() {
        SettingsProto.InfoSetting group;
        SettingsProto.DeviceStatus tone;
        // Uses the first group's setting when the config has groups. Otherwise it falls back to
        // the config's default mode, and no caller fields can be added.
        if (this.request.getGroupCount() > 0) {
            group = this.request.getGroup(0);
            tone = group.setting_;
        } else {
            tone = this.request.defaultMode_;
            group = null;
        }
        String string = ServerUrls.settingsUrl(tone.getNote());
        Random random = CallerUtils.RANDOM;
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("rbtId", CallerUtils.getProfileLabel(tone.detail_));
        // Sends the tone label only when the enabled flag is present; otherwise it sends the
        // literal NONE.
        hashMap.put("igtId", tone.hasEnabled() ? tone.getLabel() : "NONE");
        // The id parameter and the caller fields are exclusive. With useRbtId the alias is sent;
        // otherwise, when a group exists, the caller's name and value are sent as callerMsisdn and
        // callerName.
        if (this.useRbtId) {
            hashMap.put("id", tone.getAlias());
        } else if (group != null) {
            SettingsProto.NameEntry caller = group.info_;
            hashMap.put("callerMsisdn", caller.getName());
            hashMap.put("callerName", caller.getValue());
        }
        Callback callback = new Callback(this.callback);
        SettingsCache.postRequest(string, callback, callback, hashMap, null);
    }

    public static final class Callback
    implements Response.Listener,
    Response.ErrorListener {
        public final Listener listener;

        public Callback(Listener listener) {
            this.listener = listener;
        }

        @Override
        public final void onErrorResponse(VolleyError requestError) {
            ((RequestResultHandler) this.listener).onResult(false);
        }

        @Override
        public final void onResponse(Object response) {
            ((RequestResultHandler) this.listener).onResult(true);
        }
    }

    public interface Listener {
    }

}
