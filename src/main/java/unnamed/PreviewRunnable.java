/*
 * Self-reposting frame callback. Each run either clears fragment.previewRunnable and stops, or
 * sets the animation progress and posts itself again after 50 ms.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.altarel.mobile.android.rbtplus.ui.activity.BaseToneSettingsFragment;

/**
 * Moves the settings screen's preview animation with the playback of its two tones, while the
 * preview plays; it ends itself when the player is idle.
 */
public final class PreviewRunnable implements Runnable {

    public final BaseToneSettingsFragment fragment;

    public PreviewRunnable(BaseToneSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        View view = fragment.playAnimationView;
        RingtonePlayer ringtonePlayer = RingtonePlayer.getInstance();
        // The loop ends once the view is gone, the fragment reports IDLE or the fragment is
        // detached. Clearing the field records that no run is scheduled.
        if (view == null || fragment.playState == PlayState.IDLE || !fragment.isAdded()) {
            fragment.previewRunnable = null;
            return;
        }
        MediaPlayer player = ringtonePlayer.player;
        double part = 0.0;
        if (ringtonePlayer.state == PlayState.PLAYING && player != null && player.getDuration() > 0) {
            // Fraction through the current tone. It is 0 while preparing or when the duration is
            // not positive, which also avoids dividing by zero.
            part = player.getCurrentPosition() / (double) player.getDuration();
        }
        // Two tones share the bar: position 1 at 40% gives (1 + 0.4) / 2 = 0.7.
        fragment.playAnimationView.progress = (ringtonePlayer.position + part) / 2.0;
        view.invalidate();
        view.postDelayed(this, 50);
    }
}
