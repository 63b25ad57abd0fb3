/*
 * Screen for recording user voice content whose layout, tracking name and extra behaviour depend
 * on the RecordingType argument stored under "recordingType". onCreateView inflates one of three
 * layouts, shows the maximum recording length in seconds and, only when the layout contains the
 * karaoke video, starts the video and registers HeadsetReceiver. That receiver toggles a headphone
 * warning and stops recording whenever the plug state changes. onDestroyView stops recording and
 * undoes the karaoke setup under the same condition, so registration and unregistration stay
 * paired.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.RecordButtonProgressView;
import com.altarel.mobile.android.rbtplus.ui.activity.TrackedActivity;

import de.tmobile.android.app.rbt.R;

import java.util.concurrent.TimeUnit;

public final class VoiceRecorderFragment extends TrackedActivity {
    public final HeadsetReceiver headsetReceiver = new HeadsetReceiver();
    
    public VoiceRecorderFragment() {
        // Retaining the instance keeps this object, and its single headsetReceiver, across
        // configuration changes.
        setRetainInstance(true);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final RecordingType recordingType = (RecordingType) getArguments().getSerializable("recordingType");
        final View root;
        // Ordinal 1 selects the shoutout layout, ordinal 2 the karaoke layout, and any other
        // ordinal the plain recorder layout.
        switch (recordingType.ordinal()) {
            case 1:
                root = inflater.inflate(R.layout.fragment_voice_recorder_shoutout, container, false);
                break;
            case 2:
                root = inflater.inflate(R.layout.fragment_voice_recorder_karaoke, container, false);
                break;
            default:
                root = inflater.inflate(R.layout.fragment_voice_recorder, container, false);
                break;
        }
        
        final TextView subTitle = root.findViewById(R.id.create_ugc_subtitle);
        if (subTitle != null) {
            final ExpiryChecker expiryChecker = AppConfig.ugcMaximumDuration.get();
            // The configured length is converted from milliseconds to whole seconds, truncating,
            // so 60000 ms shows 60 and 59999 ms shows 59.
            final Object[] args = {TimeUnit.SECONDS.convert(expiryChecker.durationMillis, TimeUnit.MILLISECONDS)};
            subTitle.setText(getString(R.string.record_sub_heading, args));
        }
        
        
        final RecordButtonProgressView recordButton = root.findViewById(R.id.voice_recorder_recordButtonProgress);
        recordButton.setVoiceRecordingType(recordingType);
        
        final VideoView karaokeVideoView = root.findViewById(R.id.voice_recorder_karaoke_video);
        if (karaokeVideoView != null) {
            recordButton.setKaraokeVideoView(karaokeVideoView);
            // The hosting activity must be a BaseActivity, or this cast throws ClassCastException.
            final BaseActivity activity = (BaseActivity) requireActivity();
            activity.getWindow().setFormat(PixelFormat.TRANSLUCENT);
            karaokeVideoView.pause();
            karaokeVideoView.setVideoURI(Uri.parse("android.resource://" + activity.getPackageName() + "/2131755008"));
            karaokeVideoView.resume();
            
            // Headphones warning setup
            final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
            // Resetting to -1 makes the first broadcast after registration count as a change even
            // if this retained receiver saw the same state before; a headset plug broadcast is
            // sticky, so the current state normally arrives right after registering.
            headsetReceiver.lastHeadsetState = -1;
            activity.registerReceiver(headsetReceiver, intentFilter);
            
        }
        
        return root;
    }
    
    @Override
    public void onDestroyView() {
        final View root = getView();
        // Assumes the view still exists here, and that every layout contains the record button,
        // because neither lookup is null-checked.
        final RecordButtonProgressView recordButton = root.findViewById(R.id.voice_recorder_recordButtonProgress);
        recordButton.stopRecording(true);
        
        final VideoView karaokeVideoView = root.findViewById(R.id.voice_recorder_karaoke_video);
        // The receiver is unregistered only when the karaoke video exists, matching the only case
        // in which onCreateView registered it; unregistering a receiver that was never registered
        // throws.
        if (karaokeVideoView != null) {
            karaokeVideoView.stopPlayback();
            requireActivity().unregisterReceiver(headsetReceiver);
        }
        
        super.onDestroyView();
    }
    
    @Override
    public String getTrackingPageName() {
        // Any type other than KARAOKE, including shoutout, reports the general recorder page name.
        final RecordingType recordingType = (RecordingType) getArguments().getSerializable("recordingType");
        return recordingType == RecordingType.KARAOKE ? getString(R.string.tracker_voice_recorder_karaoke_page)
                                                      : getString(R.string.tracker_voice_recorder_page);
    }
    
    /**
     * Inner class, so getView reads the enclosing screen's current view.
     */
    public final class HeadsetReceiver extends BroadcastReceiver {
        public int lastHeadsetState = -1; // "Unknown" headset state
        
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                // The "state" extra is 0 when unplugged and nonzero when plugged; a missing extra
                // is read as 0, meaning no headphones.
                final int currHeadsetState = intent.getIntExtra("state", 0);
                // Repeated broadcasts with an unchanged state are ignored, so recording is not
                // stopped without a real change.
                if (currHeadsetState == lastHeadsetState) {
                    return; // nothing has changed
                }
                lastHeadsetState = currHeadsetState;
                
                final boolean headphonesAvailable = currHeadsetState != 0;
                final View root = getView();
                
                // The view is null before creation or after destruction, in which case only
                // lastHeadsetState is updated.
                if (root != null) {
                    root.findViewById(R.id.voice_recorder_headphone_warning).setVisibility(headphonesAvailable ? View.GONE : View.VISIBLE);
                    
                    // Stop recording as availability of headphones has changed and set mixer accordingly
                    final RecordButtonProgressView recordButton = root.findViewById(R.id.voice_recorder_recordButtonProgress);
                    // Recording stops before the mix setting changes, so a recording never mixes
                    // in the background under both settings; mixing is on only while headphones
                    // are present.
                    recordButton.stopRecording(true);
                    recordButton.setMixRecordingWithBackground(headphonesAvailable); // update mixer
                }
            }
        }
    }
    
}
