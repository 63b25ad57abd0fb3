/*
 * Audio filter that moves every sample of a 44.1 kHz recording by a fixed count.
 */
package unnamed;

/**
 * Shifts a recording by an offset: a positive one cuts that much from its start (the karaoke
 * intro and the video's start lag), a negative one puts silence in front.
 */
public final class OffsetFilter extends AudioFilter {
    public final int offsetSamples;

    public OffsetFilter(double offsetSeconds) {
        // Seconds times 44,100 samples per second, truncated toward zero: 0.5 s gives 22050.
        this.offsetSamples = (int) (offsetSeconds * 44_100);
    }

    @Override
    public short[] transform(short[] audioIn) {
        // With offsetSamples -441, the output is 441 samples longer and index n reads input n-441.
        // Those first 441 reads fall before the input, so their value comes from sampleAt. An
        // offset beyond the input length gives an empty array.
        short[] out = new short[Math.max(0, audioIn.length - offsetSamples)];
        for (int n = 0; n < out.length; n++) {
            out[n] = (short) sampleAt(audioIn, n + offsetSamples);
        }
        return out;
    }
}
