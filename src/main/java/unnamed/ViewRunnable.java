/*
 * Keeps a record button view and a kind, and when run acts only for kind 3.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.RecordButtonProgressView;

/** Delayed steps of the record button; kind 3 uncovers the karaoke video once it has started. */
public final class ViewRunnable implements Runnable {
    public final RecordButtonProgressView view;
    public final int kind;

    public ViewRunnable(RecordButtonProgressView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Nothing changes unless recording is still true and the video view exists, so a delayed
        // run after recording has stopped leaves the background as it is.
        if (kind == 3 && view.recording && view.karaokeVideoView != null) {
            view.karaokeVideoView.setBackground(null);
        }
    }
}
