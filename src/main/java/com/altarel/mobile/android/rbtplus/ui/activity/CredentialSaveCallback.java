/*
 * After a token step succeeds, saves the phone number typed into the fragment as a Play services
 * credential, if the fragment reports Play services available and its API client is connected;
 * AuthResultCallback receives the save result. In every other case it asks the fragment for a
 * phone-number hint instead. A failure wraps its error code in a SaveFailureRunnable and hands it
 * to the fragment's postWhenReady.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import com.google.android.gms.auth.api.credentials.Credential;

import unnamed.AuthResultCallback;
import unnamed.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;
import unnamed.SaveCredentialCall;
import unnamed.SaveFailureRunnable;
import unnamed.TokenManager;

public final class CredentialSaveCallback implements TokenManager.AuthCallback {
    public final AuthenticationFragment activity;

    public CredentialSaveCallback(AuthenticationFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        AuthenticationFragment authenticationFragment = activity;
        // Both conditions must hold. Because of short-circuit evaluation, buildGoogleApiClient is
        // not called when isPlayServicesAvailable is false.
        if (authenticationFragment.isPlayServicesAvailable &&
                authenticationFragment.buildGoogleApiClient().isConnected()) {
            String phone = authenticationFragment.phoneNumberInput.getText().toString();
            Credential credential = new Credential.Builder(phone).build();
            GoogleApiClient client = authenticationFragment.buildGoogleApiClient();
            Preconditions.checkNotNull(client, "client must not be null");
            client.execute(new SaveCredentialCall(client, credential))
                    .setResultCallback(new AuthResultCallback(authenticationFragment, 1));
        } else {
            authenticationFragment.requestPhoneHint();
        }
    }

    @Override
    public final void onFailure(int errorCode, String errorMessage, Exception exception) {
        activity.postWhenReady(new SaveFailureRunnable(this, errorCode));
    }
}
