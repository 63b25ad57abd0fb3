/*
 * Reads an audio file through MediaExtractor, feeds its compressed samples to a MediaCodec
 * decoder, and hands out the decoded PCM as mono 16-bit samples. readSamples calls decodeStep
 * until a decoded block is available, then averages the channels of each frame into one sample.
 * The decoded block is kept in pending between calls, so a caller with a small buffer drains it
 * over several reads. The object owns both native resources, so close must be called, for example
 * through try-with-resources.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Decodes one audio track of a media file to 16-bit mono samples, a block at a time.
 */
public final class AudioExtractor implements AutoCloseable {
    public final MediaExtractor extractor = new MediaExtractor();
    public final MediaCodec decoder;
    public final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    public int channels;
    public boolean inputDone;
    public boolean outputDone;
    public ShortBuffer pending;

    public AudioExtractor(Context context, Uri uri, int trackIndex) throws IOException {
        extractor.setDataSource(context, uri, null);
        // An index past the last track releases the extractor before throwing, because a
        // constructor that fails leaves no object to close.
        if (trackIndex >= extractor.getTrackCount()) {
            extractor.release();
            throw new IOException("No audio track " + trackIndex + " in " + uri);
        }
        MediaFormat format = extractor.getTrackFormat(trackIndex);
        extractor.selectTrack(trackIndex);
        // Formats that carry no channel count are treated as mono.
        channels = format.containsKey(MediaFormat.KEY_CHANNEL_COUNT) ? format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) : 1;
        decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        // Configured with no surface, so decoded output comes back in byte buffers that decodeStep
        // reads.
        decoder.configure(format, null, null, 0);
        decoder.start();
    }

    /** Fills the buffer with up to its length of samples; -1 at the end of the track. */
    public int readSamples(short[] buffer) throws IOException {
        // Keeps decoding until a non-empty block is ready; a step can produce nothing when the
        // decoder times out, so several steps may be needed.
        while (pending == null || !pending.hasRemaining()) {
            if (outputDone) {
                return -1;
            }
            decodeStep();
        }
        int count = 0;
        // Takes whole frames only. Example: stereo with 10 pending shorts and a buffer of length 4
        // reads four frames, returns 4, and leaves 2 shorts for the next call.
        while (count < buffer.length && pending.remaining() >= channels) {
            // An int sum cannot overflow when several 16-bit values are added before the division.
            int sum = 0;
            for (int c = 0; c < channels; c++) {
                sum += pending.get();
            }
            // Example: a stereo frame of 1000 and -3000 sums to -2000, which divided by 2 gives
            // -1000.
            buffer[count++] = (short) (sum / channels);
        }
        return count;
    }

    private void decodeStep() throws IOException {
        try {
            if (!inputDone) {
                // Waits up to 10 ms (the timeout is in microseconds) for a free input buffer; if
                // none is free, this step only tries to drain output.
                int in = decoder.dequeueInputBuffer(10000L);
                if (in >= 0) {
                    int size = extractor.readSampleData(decoder.getInputBuffer(in), 0);
                    // A negative size means the extractor has no samples left, so an empty
                    // end-of-stream buffer is queued once and input stops.
                    if (size < 0) {
                        decoder.queueInputBuffer(in, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        // The extractor's presentation time in microseconds goes with each sample
                        // so the decoder keeps its timing.
                        decoder.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }
            int out = decoder.dequeueOutputBuffer(info, 10000L);
            // Negative results (try again later, format or buffer changes) leave pending as it is,
            // and the loop in readSamples calls again.
            if (out >= 0) {
                ByteBuffer data = decoder.getOutputBuffer(out);
                data.position(info.offset);
                data.limit(info.offset + info.size);
                // MediaCodec's 16-bit PCM is little-endian; the samples are copied out before the
                // buffer goes back to the codec, which reuses it.
                ShortBuffer shorts = data.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
                short[] copy = new short[shorts.remaining()];
                shorts.get(copy);
                pending = ShortBuffer.wrap(copy);
                decoder.releaseOutputBuffer(out, false);
                // Once the end-of-stream block has been drained, readSamples returns -1.
                outputDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
            }
        } catch (IllegalStateException e) {
            // Codec failures surface as IllegalStateException; wrapping them lets callers handle a
            // single IOException type.
            throw new IOException(e);
        }
    }

    @Override
    public void close() {
        try {
            decoder.stop();
            decoder.release();
        } catch (IllegalStateException e) {
            // A failing decoder shutdown is only logged, so the extractor below is still released.
            AppUtils.logException(e);
        }
        extractor.release();
    }
}
