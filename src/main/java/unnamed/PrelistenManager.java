/*
 * Lazily created singleton that sits between a screen's PrelistenListener and the RingtonePlayer
 * singleton. It registers itself as the player's listener and copies the player's position into
 * currentIndex on every state change. It then forwards the change to the one current screen
 * listener.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * Pre-listen of a list of tones for the settings and subscribe screens, played by the one
 * {@link RingtonePlayer}; keeps the index of the tone being played.
 */
public final class PrelistenManager implements RingtonePlayer.ActivityPlaybackListener {

    public interface PrelistenListener extends RingtonePlayer.ActivityPlaybackListener {
    }

    /**
     * Created on the first getInstance call and kept afterwards.
     */
    public static PrelistenManager instance;

    /**
     * Holds only one screen at a time: play and attachListener each replace it, and nothing here
     * clears it.
     */
    public PrelistenListener listener;

    /** Index in the list of the tone that plays, read on each state change. */
    public int currentIndex;

    public static PrelistenManager getInstance() {
        if (instance == null) {
            instance = new PrelistenManager();
        }
        return instance;
    }

    public final void play(List<ShopProto.Product> tracks, PrelistenListener listener, boolean alternative) {
        this.listener = listener;
        // The player is given this manager rather than the screen, so every state change passes
        // through onPlayStateChanged first.
        RingtonePlayer.getInstance().play(tracks, this, alternative);
    }

    public final void attachListener(PrelistenListener listener, List<ShopProto.Product> tracks) {
        this.listener = listener;
        RingtonePlayer.getInstance().attachListener(this, tracks);
    }

    public final void stop(Activity activity) {
        RingtonePlayer.getInstance().stop(activity);
    }

    @Override
    public final void onPlayStateChanged(PlayState state) {
        // The position is copied before forwarding, so a listener that reads currentIndex sees the
        // tone the new state belongs to.
        currentIndex = RingtonePlayer.getInstance().position;
        if (listener != null) {
            listener.onPlayStateChanged(state);
        }
    }

    @Override
    public final Activity getActivity() {
        // Without a listener the player gets a null activity.
        return listener != null ? listener.getActivity() : null;
    }
}
