package unnamed;

public final class DelayEffect extends AudioFilter {

	/** The number of samples which the current delay should offset */
	public final int delaySamples;
	/** The factor by which the delay decays */
	public final double decay;

	/**
	 * Constructs a new delay audio filter
	 *
	 * @param delaySeconds  the number of seconds to set the delay
	 * @param decay  delay decay factor
	 */
	public DelayEffect(double delaySeconds, double decay) {
		// Assumes a fixed 44,100 Hz sample rate. For example, 0.5 seconds gives 22,050 samples.
		this.delaySamples = (int) (delaySeconds * 44_100);
		this.decay = decay;
	}

	/**
	 * Adds a delay to the input sample.
	 *
	 * @param input the input sample
	 * @return a short[] of the filtered sample data
	 */
	@Override
	public short[] transform(short[] input) {
		// The output is longer by the delay, so the echo tail is kept.
		int length = input.length + delaySamples;
		short[] output = new short[length];

		for (int n = 0; n < length; n++) {
			int total = (int) (sampleAt(input, n) + (decay * sampleAt(input, n - delaySamples)));

			// Clamps to the 16-bit range instead of letting the cast wrap. For example, 30000 +
			// 0.5 × 10000 = 35000 becomes 32767.
			if (total > Short.MAX_VALUE) {
				total = Short.MAX_VALUE;
			} else if (total < Short.MIN_VALUE) {
				total = Short.MIN_VALUE;
			}

			output[n] = (short) total;
		}
		return output;
	}
}
