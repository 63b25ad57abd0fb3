package unnamed;

public abstract class AudioFilter implements java.io.Serializable {

    public abstract short[] transform(short[] audioIn);

    /**
     * Interpolates a sample at a given time.
     *
     * @param audioIn The audio input data.
     * @param time The time at which to interpolate a sample.
     *
     * @return The sample at the given time in the received audio data.
     */
    public static int interpolateSample(short[] audioIn, double time) {
        // compute the two sample times to interpolate between
        final double floor = Math.floor(time);
        // Flooring keeps negative times correct: -0.5 gives left -1 and right 0.
        final int leftSampleTime = (int) floor;
        final int rightSampleTime = 1 + leftSampleTime;
        // compute the right sample weight from the time fraction
        final double rightSampleWeight = time - floor;

        // if the interpolating time is integral, just return the sample at that time
        if (rightSampleWeight == 0.0) {
            return sampleAt(audioIn, leftSampleTime);
        }

        // compute the left side weight of the interpolated sample
        final double leftSideWeight = (1.0 - rightSampleWeight) * sampleAt(audioIn, leftSampleTime);
        // compute the right side weight of the interpolated sample
        final double rightSideWeight = rightSampleWeight * sampleAt(audioIn, rightSampleTime);

        // A weighted mean of two shorts stays in short range. The cast truncates the fraction
        // toward zero.
        return (short) (leftSideWeight + rightSideWeight);
    }

    /**
     * Returns the sample at a given time in an audio sample array, or 0 outside of it.
     *
     * @param audioIn The audio input.
     * @param time The time in the audio input at which to get the sample.
     *
     * @return The sample at the given time in the received audio sample array.
     */
    public static int sampleAt(short[] audioIn, int time) {
        // Positions outside the array count as silence.
        return ((time < 0) || (time >= audioIn.length)) ? 0 : audioIn[time];
    }
}
