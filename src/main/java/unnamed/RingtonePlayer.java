package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import de.tmobile.android.app.rbt.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import com.google.protobuf.ByteString;

/**
 * A Singleton class used to control previews for playing audio that maintains state through
 * activity lifecycle changes.
 */
public final class RingtonePlayer implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        AudioManager.OnAudioFocusChangeListener {

    // An asynchronous task that will reset and release a MediaPlayer instance in the background.
    public static final class PlayerReleaser extends AsyncTask<MediaPlayer, Void, Void> {

        @Override
        public final Void doInBackground(MediaPlayer... params) {
            // Only the first player is handled; callers pass exactly one.
            MediaPlayer player = params[0];
            // Reset comes before release so the player leaves any playing or preparing state
            // before its resources are freed.
            player.reset();
            player.release();
            return null;
        }
    }

    // A listener interface for an activity that wishes to be notified of MediaPlayer state changes along
    // with being able to retrieve the current activity in a safe way.
    public interface ActivityPlaybackListener {
        default Activity getHostActivity() {
            return getActivity();
        }

        Activity getActivity();

        void onPlayStateChanged(PlayState state);
    }

    // A Singleton instance of this class
    public static RingtonePlayer instance;

    // The list of products that will be looped through
    public List<ShopProto.Product> playlist = null;

    // The position in the list that is currently being played or previewed.
    public int position;

    // The current state of the media playback.
    public PlayState state = PlayState.IDLE;

    // The actual MediaPlayer, only created when needed.
    public MediaPlayer player;

    // The audio manager for acquiring and abandoning audio focus.
    public AudioManager audioManager;

    // A listener that will be notified when the state of the MediaPlayer changes.
    public ActivityPlaybackListener listener;

    // A weak reference to an activity that was previously listened to.
    public WeakReference<Activity> weakActivity;

    // The id of the item that was last prepared for playback.
    public String currentId;

    // Whether the alternative audio should be preferred
    public boolean preferLocal;

    // Singleton instance helper method
    public static RingtonePlayer getInstance() {
        // Not synchronized, so this must only be called from one thread, such as the main thread.
        if (instance == null) {
            instance = new RingtonePlayer();
        }
        return instance;
    }

    // Returns the current activity from either the listener or the weak reference to that activity.
    public final Activity getActivity() {
        Activity activity = null;
        // A live listener takes priority; the weak reference is only consulted once the listener
        // has been detached.
        if (listener != null) {
            activity = listener.getHostActivity();
        } else if (weakActivity != null) {
            activity = weakActivity.get();
        }
        return activity;
    }

    // Internal method for playing tones in a list
    public final void playCurrent() {
        // Without a host activity there is nothing to fetch the audio service or strings from, so
        // playback ends.
        Activity activity = getActivity();
        if (activity == null) {
            stop(null);
            return;
        }

        // Skip any items in the list that do not have a price
        while (position < playlist.size() && (playlist.get(position) == null || !playlist.get(position).hasPrice())) {
            ++position;
        }

        // If there is an item in the list to play
        boolean prepared = false;
        if (position < playlist.size()) {
            ShopProto.Product product = playlist.get(position);

            // Set before the release and focus request so that a failure path through stop resets
            // it back to IDLE.
            state = PlayState.PREPARING;

            // If we get here, then we've decided to try and use the player, so it needs to be cleaned up and
            // created before the necessary audio focus requests.
            releasePlayer();

            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            // Transient focus is enough for a short preview; other apps may pause and resume
            // around it.
            int audioFocus = audioManager.requestAudioFocus(
                    this,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

            // Only try to prepare the player if audio focus was gained. The flag will be false if it was not.
            if (audioFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                // Kept only when focus was granted, because releasePlayer abandons focus through
                // this field.
                this.audioManager = audioManager;

                player = new MediaPlayer();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);

                // The preview URI is used by default.
                String targetPrelistenUriPath = product.getPrelisten();
                Object preloadedAlternativeAudio = product.prelistenAlternativeAudio_;
                String localPrelistenUriPath;
                if (preloadedAlternativeAudio instanceof String) {
                    localPrelistenUriPath = (String) preloadedAlternativeAudio;
                } else {
                    // Any value that is not a String is assumed to be an EncodedString; other
                    // types throw ClassCastException.
                    ByteString encodedAudio = (ByteString) preloadedAlternativeAudio;
                    localPrelistenUriPath = encodedAudio.toStringUtf8();
                    // Cache the decoded value when it is valid UTF-8
                    if (encodedAudio.isValidUtf8()) {
                        // Replacing the encoded value with the String means later calls take the
                        // cheaper String branch.
                        product.prelistenAlternativeAudio_ = localPrelistenUriPath;
                    }
                }

                // If alt audio exists, replaces the target audio URI for MediaPlayer
                if (preferLocal && product.hasPrelistenAlternativeAudio()) {
                    targetPrelistenUriPath = localPrelistenUriPath;
                }

                try {
                    player.setDataSource(targetPrelistenUriPath);
                } catch (Exception e) {
                    AppUtils.logException(e);
                    // An unusable data source ends the whole playlist instead of skipping to the
                    // next item.
                    stop(null);
                    return;
                }

                player.setOnCompletionListener(this);
                player.setOnPreparedListener(this);
                player.setOnErrorListener(this);

                // Preparation finishes later in onPrepared; the state stays PREPARING until then.
                player.prepareAsync();

                // Prepare the preview and keep track of which item caused the load for later comparison.
                currentId = product.getArtist();
                prepared = true;
            } else {
                // Focus was not granted, so no player exists to hold it; the request is undone
                // here.
                audioManager.abandonAudioFocus(this);
            }
        }

        // If the player was not successfully prepared from the current position, stop and fully clean up any
        // resources and change the state back to IDLE.
        if (!prepared) {
            stop(null);
            return;
        }

        // Position still points at the item just prepared, since the loop above stopped on it.
        ShopProto.Product product = playlist.get(position);
        // Bit 0x100 of bitField must be set and ugcEnabled true for the item to be tracked under
        // the UGC code.
        boolean isUGC = ((product.bitField & 0x100) == 0x100)
                && product.enabled_;
        String targetCode = isUGC
                ? activity.getString(R.string.tracker_common_ugc)
                : product.getGenreCode();

        if (Tracker.getInstance().isEnabled()) {
            final HashMap<String, Object> metadata = new HashMap<>();
            metadata.put(activity.getString(R.string.tracker_common_param_product_id), product.getArtist());
            metadata.put(activity.getString(R.string.tracker_common_param_product_name), targetCode);
            metadata.put(activity.getString(R.string.tracker_common_param_product_location), Tracker.getInstance().getLocation());
            Tracker.getInstance().trackEvent(R.string.tracker_common_play_event, metadata);
        } else {
            Tracker.getInstance().notifyDisabled();
        }

        // Notify the listener of the new state.
        if (listener != null) {
            listener.onPlayStateChanged(state);
        }
    }

    // Internal method for cleaning up any resources that a MediaPlayer instance uses.
    public final void releasePlayer() {
        // Clearing the listeners first keeps a player that is being released from calling back
        // into this instance.
        if (player != null) {
            player.setOnCompletionListener(null);
            player.setOnPreparedListener(null);
            player.setOnErrorListener(null);

            // Release the player in the background
            new PlayerReleaser().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, player);
            player = null;

            // Let go of the audio focus that was acquired for the player.
            audioManager.abandonAudioFocus(this);
            audioManager = null;
        }
    }

    // Completely reset all state variables back to defaults.
    // Note: Does nothing if called with an activity other than the one currently attached.
    public final void stop(Activity activity) {
        // Passing null forces a stop; passing an activity stops only when it is the one currently
        // attached.
        if (activity == null || activity == getActivity()) {
            releasePlayer();
            state = PlayState.IDLE;
            playlist = null;
            position = 0;
            if (listener != null) {
                // The listener hears IDLE once and is then dropped so it gets no further
                // callbacks.
                listener.onPlayStateChanged(state);
                listener = null;
            }
            weakActivity = null;
        }
    }

    // Play all tones in a list starting from the first item, or only stop if the same list was loaded
    public final void play(List<ShopProto.Product> playlist, ActivityPlaybackListener listener, boolean alternative) {
        // Compared before stop clears this.playlist; calling play again with the same list acts as
        // a toggle-off.
        boolean isPlaying = isSamePlaylist(playlist, this.playlist);
        // Free all existing playback resources
        RingtonePlayer.this.stop(null);
        if (isPlaying) {
            return;
        }
        this.playlist = playlist;
        position = 0;
        preferLocal = alternative;
        RingtonePlayer.this.listener = listener;
        weakActivity = null;
        playCurrent();
    }

    // Attach a new listener to the playback.
    // If the player is currently playing the same list,
    // use the new listener and notify it of the current player state,
    // otherwise notify the new listener of a reset and do nothing else.
    public final void attachListener(ActivityPlaybackListener listener, List<ShopProto.Product> playlist) {
        PlayState playerState = PlayState.IDLE;
        if (this.isSamePlaylist(playlist, this.playlist)) {
            playerState = state;
            // A different listener for the same list takes over; the old one is told IDLE so its
            // UI stops showing playback.
            if (RingtonePlayer.this.listener != listener) {
                if (RingtonePlayer.this.listener != null) {
                    RingtonePlayer.this.listener.onPlayStateChanged(PlayState.IDLE);
                }
                RingtonePlayer.this.listener = listener;
                RingtonePlayer.this.weakActivity = null;
            }
        } else if (RingtonePlayer.this.listener == listener) {
            RingtonePlayer.this.weakActivity = new WeakReference<>(listener.getHostActivity());
            RingtonePlayer.this.listener = null;
        }
        // The new listener is always notified, with IDLE unless it matched the current playlist.
        listener.onPlayStateChanged(playerState);
    }

    /**
     * Lists match when they have equal length and, at each index, both items are null or both have
     * the same artist value; null lists never match.
     */
    public final boolean isSamePlaylist(List<ShopProto.Product> playlist1, List<ShopProto.Product> playlist2) {
        boolean isSamePlaylist = true;

        if (playlist1 == null || playlist2 == null) {
            isSamePlaylist = false;
        } else if (playlist1.size() != playlist2.size()) {
            // It is definitely a new list because the lengths are different.
            isSamePlaylist = false;
        } else {
            // Compare the ids of the items at each position.
            final int size = playlist1.size();
            for (int i = 0; i < size; ++i) {
                ShopProto.Product item0 = playlist1.get(i);
                ShopProto.Product item1 = playlist2.get(i);

                if (item0 == null && item1 == null) {
                    // Intentionally left blank
                } else if (item0 == null || item1 == null) {
                    isSamePlaylist = false;
                    break;
                } else if (!item0.getArtist().equals(item1.getArtist())) {
                    isSamePlaylist = false;
                    break;
                }
            }
        }
        return isSamePlaylist;
    }

    // MediaPlayer Listener Implementations
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (mediaPlayer == player) {
            // Moves to the next item; playCurrent skips unpriced ones and stops at the end of the
            // list.
            ++position;
            playCurrent();
        }
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (mediaPlayer == player) {
            AppUtils.logError("Media player error: " + what + ", " + extra);
            RingtonePlayer.this.stop(null);
        }
        // Returning false makes MediaPlayer also call onCompletion, which is ignored because stop
        // has already cleared player.
        return false;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        if (mediaPlayer == player) {
            state = PlayState.PLAYING;
            player.start();
            if (listener != null) {
                listener.onPlayStateChanged(state);
            }
        }
    }

    // AudioManager Listener Implementations
    @Override
    public final void onAudioFocusChange(int focus) {
        // If any of the focus changes notify that the focus was lost, stop playback.
        switch (focus) {
            // Any kind of loss stops playback, including one where the app could duck instead.
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                RingtonePlayer.this.stop(null);
                break;
            default:
                // Intentionally left blank
                break;
        }
    }
}
