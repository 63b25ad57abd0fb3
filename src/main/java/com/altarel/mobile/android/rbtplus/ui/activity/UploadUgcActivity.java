/*
 * Hosts an upload of recorded user content on a transparent window with no layout of its own.
 * createIntent always stores the audio format flag and the background flag, and stores the message
 * name and file location only when given. onCreate reads them back and passes them to an upload
 * fragment added without a container view.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import unnamed.BaseActivity;

public class UploadUgcActivity extends BaseActivity {

    private static final String KEY_AUDIO_FORMAT_RAW = "Ugc_Audio_Format_Raw";
    private static final String KEY_MESSAGE_NAME = "Ugc_Message_Name";
    private static final String KEY_FILE_URL = "Ugc_FileUrl";
    private static final String KEY_RUN_IN_BACKGROUND = "Ugc_Upload_Run_In_Background";

    /**
     * A null name or recording leaves its key out, so onCreate reads null for it.
     */
    public static Intent createIntent(Context context, boolean recordedFormat, String messageName,
                                      String recording, boolean runInBackground) {
        final Intent intent = new Intent(context, UploadUgcActivity.class);
        intent.putExtra(KEY_AUDIO_FORMAT_RAW, recordedFormat);
        if (messageName != null) {
            intent.putExtra(KEY_MESSAGE_NAME, messageName);
        }

        if (recording != null) {
            intent.putExtra(KEY_FILE_URL, recording);
        }
        intent.putExtra(KEY_RUN_IN_BACKGROUND, runInBackground);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup is gated on the format flag; without it nothing is shown.
        if (isMissingExtra(KEY_AUDIO_FORMAT_RAW))
            return;

        // The transparent background lets the screen behind show through, since the fragment is
        // added with container id 0 and is not placed in any view.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Bundle extras = getIntent().getExtras();
        boolean recording_wav = extras.getBoolean(KEY_AUDIO_FORMAT_RAW);
        String messageName = extras.getString(KEY_MESSAGE_NAME);
        String recording = extras.getString(KEY_FILE_URL);
        boolean runInBackground = extras.getBoolean(KEY_RUN_IN_BACKGROUND, false);

        final androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag("fragment.uploadUgc") == null) {
            final UgcUploadFragment fragment = UgcUploadFragment.newInstance(recording_wav, messageName, null,
                    recording, runInBackground);
            final androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            ft.add(0, fragment, "fragment.uploadUgc");
            ft.commit();
        }
    }
}
