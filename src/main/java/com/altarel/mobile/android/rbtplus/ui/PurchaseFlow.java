/*
 * Builds one POST to the purchase endpoint, carrying the pending tone's id as "rbtId", and hands
 * it to the application's request queue; the parsed answer goes to onDone and a failure goes to
 * onError.
 */
package com.altarel.mobile.android.rbtplus.ui;

import com.android.volley.Response;

import java.util.HashMap;

import unnamed.ProfileSettingsProto;
import unnamed.ProtoPostRequest;

/**
 * The purchase that ends a login in onboarding: buys the tone picked before logging in
 * (ToneSelectionManager.pendingTone) and reports the server's answer.
 */
public final class PurchaseFlow {
    /**
     * Only the static entry point is used; the class is not instantiated.
     */
    private PurchaseFlow() {
    }

    public static void start(Response.Listener<ProfileSettingsProto.Response> onDone, Response.ErrorListener onError) {
        HashMap<String, String> params = new HashMap<>();
        // When no tone is pending, the parameter is still sent, with an empty value.
        params.put("rbtId", ToneSelectionManager.pendingTone == null ? "" : ToneSelectionManager.pendingTone.getId());
        RbtPlusApplication.instance.enqueue(new ProtoPostRequest<>(ServerUrls.baseUrl + "/authenticated/purchase",
                new ProfileSettingsProto.Response.Builder(), onError, onDone, params));
    }
}
