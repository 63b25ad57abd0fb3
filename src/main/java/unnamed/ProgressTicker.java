/*
 * Runnable that drives the record button while recording. Each run checks that it is still the
 * view's active ticker. It then either ends the recording or updates the progress and reposts
 * itself.
 */
package unnamed;

import android.os.SystemClock;

import com.altarel.mobile.android.rbtplus.ui.RecordButtonProgressView;

/**
 * Moves the record button's progress arc about 60 times a second and stops the recording, keeping
 * it, when the maximum duration is reached.
 */
public final class ProgressTicker implements Runnable {
    public final RecordButtonProgressView view;

    public ProgressTicker(RecordButtonProgressView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // A ticker replaced or cleared by stopRecording stops here.
        if (view.progressTicker != this || !view.recording) {
            return;
        }
        // recordStartTime must be an uptimeMillis value too. Time spent in deep sleep is not
        // counted.
        long elapsed = SystemClock.uptimeMillis() - view.recordStartTime;
        if (elapsed >= view.maxProgressMs) {
            view.stopRecording(false);
            return;
        }
        // The progress is the elapsed milliseconds, so it stays below maxProgressMs.
        RecordButtonProgressView.setProgress(view, (int) elapsed);
        // 1000 / 60 is integer division, giving 16 ms, about 62 runs a second.
        view.postDelayed(this, 1000 / 60);
    }
}
