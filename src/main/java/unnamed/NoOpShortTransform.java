/*
 * Identity audio filter shared through one singleton: transform hands back the very array it was
 * given, uncopied.
 */
package unnamed;

public final class NoOpShortTransform extends AudioFilter {
		public static final NoOpShortTransform INSTANCE = new NoOpShortTransform();

		@Override
		public final short[] transform(final short[] audioSamples) {
				return audioSamples;
		}
}
