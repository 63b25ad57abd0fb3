/*
 * Each transform call opens a new AudioExtractor for the track and closes it on exit, so no read
 * position carries over from one call to the next.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

/**
 * Mixes a background audio track into the buffer, shifted by a delay.
 */
public final class DelayedAudioSource extends AudioFilter {

    public final Context context;
    public final Uri uri;
    public final int trackIndex;
    public final int delaySamples;

    public DelayedAudioSource(Context context, Uri uri, int audioTrackIndex, double bgmDelayInSeconds) {
        this.context = context;
        this.uri = uri;
        this.trackIndex = audioTrackIndex;
        // The delay is converted at 44100 samples per second: 0.5 s gives 22050 and −0.25 s gives
        // −11025.
        this.delaySamples = (int) (bgmDelayInSeconds * 44100.0);
    }

    @Override
    public short[] transform(final short[] audioBuffer) {
        final double BG_WEIGHT = 0.8;
        final double SECOND_WEIGHT = 1.0;
        int inputUsed = 0;
        int outputFilled = 0;
        final short[] result = new short[audioBuffer.length];
        try (AudioExtractor audioExtractor = new AudioExtractor(context, uri, trackIndex)) {
            // A positive delay lets the first delaySamples of input pass unmixed, and a negative
            // one discards that many background samples first. With −3000 and 2048-sample reads,
            // the first read is dropped whole and 952 samples of the second are skipped.
            int frontSilence = delaySamples > 0 ? delaySamples : 0;
            int skip = delaySamples < 0 ? -delaySamples : 0;

            if (frontSilence > 0) {
                inputUsed = outputFilled = Math.min(frontSilence, result.length);
                System.arraycopy(audioBuffer, 0, result, 0, inputUsed);
            }

            short[] bgBuffer = new short[2048];
            while (inputUsed < audioBuffer.length) {
                int fileRead = audioExtractor.readSamples(bgBuffer);
                if (fileRead < 0) {
                    break;
                }
                if(skip >= fileRead) {
                    skip -= fileRead;
                    continue;
                }
                // fillCount is an end index into bgBuffer, hence the added skip: mixing runs from
                // index skip up to it, bounded by both the samples read and the input left.
                int fillCount = Math.min(fileRead, audioBuffer.length - inputUsed + skip);
                for (int i = skip; i < fillCount; ++i, ++inputUsed, ++outputFilled) {
                    // Input is kept at full weight and background at 0.8, then the sum is clamped
                    // to the short range: 30000 + 0.8·10000 = 38000 becomes 32767.
                    int sample = (int) (SECOND_WEIGHT * audioBuffer[inputUsed] + BG_WEIGHT * bgBuffer[i]);
                    result[outputFilled] = (sample > Short.MAX_VALUE
                            ? Short.MAX_VALUE
                            : (sample < Short.MIN_VALUE ? Short.MIN_VALUE : (short) sample));

                }
                // The skip offset applies only to the first read that reaches past it.
                skip = 0;
            }
        } catch (IOException e) {
            // the remaining input is copied unmixed below
        }
        // Input that mixing never reached is copied unchanged: after the background ends, after an
        // IOException, or when the front silence covers the whole buffer.
        System.arraycopy(audioBuffer, inputUsed, result, outputFilled, audioBuffer.length - inputUsed);
        return result;
    }

}
