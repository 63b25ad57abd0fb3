/*
 * Holds one recorded sample buffer and plays it back through a single shared player instance.
 * Recording runs on its own thread through the current capture object. Stopping it pulls the
 * captured samples from that capture's queue into rawData and swaps in a fresh capture. Playback
 * starts a new runner thread, and recording and playback each throw if asked to start while the
 * other is active. The lock guards rawData, codec and cachedData together, so the filtered copy is
 * reset whenever the raw samples or the codec change.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class AudioPlayer {
	public static AudioPlayer instance;

	public final Object lock = new Object();

	public short[] rawData = null;
	/**
	 * Filtered copy of rawData made by codec; null means it must be computed again.
	 */
	public short[] cachedData = null;
	public AudioFilter codec = NoOpShortTransform.INSTANCE;

	public TaskRunnerHelper player = null;
	public AudioCapture recorder = new AudioCapture();

	/**
	 * The transform runs outside the lock so a slow filter does not block other callers. Its
	 * result is still returned even when a concurrent change keeps it from being cached.
	 */
	public final short[] getConvertedData() {
		short[] src, dst;
		AudioFilter codec_;
		synchronized (lock) {
			src = rawData;
			codec_ = codec;
			dst = cachedData;
		}
		if (dst == null) {
			dst = codec_.transform(src);
			synchronized (lock) {
				// Ensure that no one changed rawData and codec at the same time
				// point in another thread
				if (codec_ == codec && src == rawData) {
					cachedData = dst;
				}
			}
		}
		return dst;
	}

	public static AudioPlayer getInstance() {
		if (instance == null) {
			instance = new AudioPlayer();
		}
		return instance;
	}

	public final boolean hasRawData() {
		synchronized (lock) {
			return rawData != null;
		}
	}

	public final boolean isPlaying() {
		return player != null;
	}

	public final boolean isRecording() {
		// startRecording sets stopTimeMs to the current uptime, which is never negative, so a
		// non-negative value is read as a recording in progress.
		return recorder.stopTimeMs >= 0;
	}

	public final void setCodec(AudioFilter codec) {
		if (codec == null) {
			codec = NoOpShortTransform.INSTANCE;
		}
		synchronized (lock) {
			// An equal codec keeps the cached result; any other codec clears it.
			if (!Objects.equals(this.codec, codec)) {
				this.codec = codec;
				cachedData = null;
			}
		}
	}

	public final void startPlayback(PlayerListener playerListener) {
		if (!hasRawData()) return;
		if (isRecording()) throw new IllegalStateException("Cannot start playback during recording");
		stopPlayback();
		TaskRunnerHelper rp = new TaskRunnerHelper(playerListener);
		player = rp;
		rp.setState(PlayerState.PREPARING);
		new Thread(rp, "RawAudioPlayer").start();
	}

	public final void startRecording() {
		if (isPlaying()) throw new IllegalStateException("Cannot start recording during playback");
		if (isRecording()) stopRecording();
		synchronized (lock) {
			rawData = null;
			cachedData = null;
		}

		AudioCapture rr = recorder;
		rr.stopTimeMs = SystemClock.uptimeMillis();
		rr.audioRecord.startRecording();
		new Thread(rr, "AudioRecorder Thread").start();
	}

	public final void stopPlayback() {
		if (isPlaying()) {
			TaskRunnerHelper rp = player;
			rp.setState(PlayerState.IDLE);
			rp.track.release();
			player = null;
		}
	}

	public final void stopRecording() {
		if (isRecording()) {
			final AudioCapture rr = recorder;
			short[] buffer;
			try {
				rr.audioRecord.stop();
			} catch (Exception e) {
				AppUtils.logException(e);
			}
			try {
				buffer = (short[]) rr.queue.poll(100, TimeUnit.MILLISECONDS);
				// The capture's empty-samples marker is stored as no data, so hasRawData then
				// reports false.
				if (buffer == AudioCapture.EMPTY_SAMPLES) {
					buffer = null;
				}
			} catch (InterruptedException e) {
				AppUtils.logException(e);
				Thread.currentThread().interrupt();
				buffer = null;
			} finally {
				rr.audioRecord.release();
			}
			synchronized (lock) {
				rawData = buffer;
			}
			// The old capture was released above, so the next recording needs a new one.
			recorder = new AudioCapture();
		}
	}

	public static int samplesToMillis(int samples) {
		// At 44,100 samples per second, 88,200 samples give 2000 ms. The product is computed
		// as a long, so long recordings convert correctly.
		return (int) ((long) samples * 1000 / 44_100);
	}
}
