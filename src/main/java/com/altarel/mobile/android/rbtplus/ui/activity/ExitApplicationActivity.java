/*
 * Finishes as soon as it is created and removes its task, so it never shows any content of its
 * own.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Ends the app: started in a new, cleared task (the EXIT button of ConfirmDialogFragment), it
 * finishes at once and so leaves no screen of the app.
 */
public class ExitApplicationActivity extends Activity {

    public static final int noneValue = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finishAndRemoveTask also takes the task out of the recent tasks list.
        finishAndRemoveTask();
    }
}
