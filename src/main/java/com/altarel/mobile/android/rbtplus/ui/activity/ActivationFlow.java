/*
 * Holds only the callback interface through which the subscription screen reports back to its
 * host; the private constructor keeps the class itself from being instantiated.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

/**
 * The subscription flow of the subscription screen, as its host sees it.
 */
public final class ActivationFlow {
    private ActivationFlow() {
    }

    /** The host of the flow: the user cancelled, or the service is active and home is next. */
    public interface ActivationListener {
        void onCancelled();

        void goHome();
    }
}
