/*
 * Records audio on whatever thread runs it until the recorder stops returning data, then puts the
 * whole recording into a one-slot queue as a single short array. Samples are read into
 * 65536-sample chunks that are joined at the end. startTimeMs is back-dated from the first read,
 * so it marks when that audio began. A consumer takes the result from queue, and a failure puts an
 * empty array there instead, so a result still arrives.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.media.AudioRecord;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

public final class AudioCapture implements Runnable {
    public static int bufferSize = -1;
    public final ArrayBlockingQueue queue = new ArrayBlockingQueue<>(1);
    public final AudioRecord audioRecord;
    public long startTimeMs = -1L;
    public long stopTimeMs = -1L;
    public static final short[] EMPTY_SAMPLES = new short[0];
    private static final int DEFAULT_AUDIO_SOURCE = 1;

    @SuppressLint({"MissingPermission"})
    public AudioCapture() {
        // The buffer size is computed once and shared by every instance. Sixty-four times the
        // platform minimum gives the recorder room to hold audio between reads.
        if (bufferSize < 0) {
            bufferSize = AudioRecord.getMinBufferSize(44100, 16, 2) * 64;
        }
        this.audioRecord = new AudioRecord(DEFAULT_AUDIO_SOURCE, 44100, 16, 2, bufferSize);
    }

    @Override
    public final void run() {
        short[] chunk;
        int read;
        try {
            android.os.Process.setThreadPriority(-19);
            ArrayList chunks = new ArrayList();
            chunk = null;
            // Starting at MAX_VALUE forces the first pass to allocate a chunk before any read.
            int i = Integer.MAX_VALUE;
            do {
                if (i >= 65536) {
                    i = 0;
                    chunk = new short[65536];
                    chunks.add(chunk);
                }
                // Each read fills the current chunk from offset i. A result of zero or less ends
                // the loop, which is how a stopped or failing recorder ends the recording.
                read = this.audioRecord.read(chunk, i, 65536 - i);
                if (read > 0) {
                    if (this.startTimeMs == -1) {
                        // Subtracting the duration of the first batch places the start time at its
                        // first sample, not at the moment the read returned.
                        int samplesToMillis = AudioPlayer.samplesToMillis(read);
                        this.startTimeMs = SystemClock.uptimeMillis() - samplesToMillis;
                    }
                    i += read;
                }
            } while (read > 0);
            if (this.startTimeMs > -1) {
                Math.abs(SystemClock.uptimeMillis() - this.startTimeMs);
            }
            // The total length is the full chunks plus i samples from the last one. For example,
            // three chunks with i = 1000 gives 2 * 65536 + 1000 = 132072 samples.
            short[] samples = new short[((chunks.size() - 1) * 65536) + i];
            for (int i2 = 0; i2 < chunks.size() - 1; i2++) {
                System.arraycopy(chunks.get(i2), 0, samples, i2 * 65536, 65536);
            }
            System.arraycopy(chunks.get(chunks.size() - 1), 0, samples, (chunks.size() - 1) * 65536, i);
            this.queue.add(samples);
        } catch (Throwable t) {
            Logger.logError(t);
            this.queue.add(EMPTY_SAMPLES);
        }
    }
}
