/*
 * Shows the voice recorder. createIntent stores the recording type and title. onCreate requires
 * the recording type, passes every intent extra to the recorder fragment and puts the title on the
 * toolbar. When an OK result for request code 151 comes back, its data becomes this activity's
 * result and the activity finishes.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.tmobile.android.app.rbt.R;

import unnamed.RecordingType;
import unnamed.VoiceRecorderFragment;

public class VoiceRecorderActivity extends SearchDrawerActivity {

    public static final int DEFAULT_CODE = 0;

    public static Intent createIntent(Context context, RecordingType recordingType, CharSequence title) {
        final Intent intent = new Intent(context, VoiceRecorderActivity.class);
        // The recording type is the extra onCreate checks for; without it the screen shows
        // nothing.
        intent.putExtra("recordingType", recordingType);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 151 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isMissingExtra("recordingType"))
            return;

        setContentView(R.layout.activity_fragment_container);

        final Bundle extras = getIntent().getExtras();

        final androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag("fragment.voiceRecorder") == null) {
            // Copies the whole extras bundle, so the fragment sees the recording type, the title
            // and any other extra of the intent.
            final Bundle args = new Bundle(extras);
            final Fragment fragment = new VoiceRecorderFragment();
            fragment.setArguments(args);
            final androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fragment_container, fragment, "fragment.voiceRecorder");
            ft.commit();
        }

        configureToolbar(3, false, extras.getCharSequence("title"));
    }
}
