/*
 * Streams the AudioPlayer's converted 16-bit mono samples at 44100 Hz into an AudioTrack in
 * 4096-sample chunks, on the thread that calls run. State lives in a volatile field so another
 * thread can end the write loop by changing it, and each change is posted to the listener on the
 * main looper. After writing, cleanup is posted to the main thread and runs only if this helper is
 * still the player's current one.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays the recording, with the player's filter applied, on its own thread and tells the listener
 * of each state change on the main thread.
 */
public final class TaskRunnerHelper implements Runnable {
    public final PlayerListener listener;
    public final AudioTrack track;
    /**
     * The state starts IDLE and run returns at once while it is IDLE, so another state must be set
     * before run is called.
     */
    public volatile PlayerState state = PlayerState.IDLE;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public TaskRunnerHelper(PlayerListener listener) {
        this.listener = listener;
        // The buffer is the platform minimum for this format, but never less than 4096.
        int size = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        this.track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 4096), AudioTrack.MODE_STREAM);
    }

    public void setState(final PlayerState newState) {
        state = newState;
        if (listener != null) {
            // Posting means the listener always hears of changes on the main thread and in order,
            // even when the state is set from the playing thread.
            handler.post(() -> listener.onPlayerStateChanged(newState));
        }
    }

    @Override
    public void run() {
        final AudioPlayer audioPlayer = AudioPlayer.getInstance();
        short[] samples = audioPlayer.getConvertedData();
        if (state == PlayerState.IDLE || samples == null) {
            return;
        }
        setState(PlayerState.PLAYING);
        try {
            track.play();
            // The state is rechecked before each chunk, so setting any other state stops writing
            // within one chunk; for example, 10000 samples are written as 4096, 4096 and 1808.
            for (int offset = 0; offset < samples.length && state == PlayerState.PLAYING; offset += 4096) {
                track.write(samples, offset, Math.min(4096, samples.length - offset));
            }
        } catch (IllegalStateException e) {
            AppUtils.logException(e);
        }
        // A player stopped meanwhile is already released; one that played to the end stops here.
        handler.post(() -> {
            if (audioPlayer.player == TaskRunnerHelper.this) {
                audioPlayer.stopPlayback();
            }
        });
    }

    /** Runs the player on the calling thread. */
    public static void execute(TaskRunnerHelper helper) {
        // This blocks until writing ends, so the caller picks the thread that playback runs on.
        helper.run();
    }
}
