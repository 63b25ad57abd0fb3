/*
 * Applies a list of AudioFilters in turn, feeding each filter's output samples into the next and
 * returning the last result.
 */
package unnamed;

import java.util.List;

/** Runs the filters one after another, each on the output of the one before. */
public final class FilterChain extends AudioFilter {
    public final List<AudioFilter> filters;

    public FilterChain(List<AudioFilter> filters) {
        this.filters = filters;
    }

    /**
     * The list order is the processing order; with an empty list the very array passed in comes
     * back, not a copy.
     */
    @Override
    public short[] transform(short[] audioIn) {
        short[] samples = audioIn;
        for (AudioFilter filter : filters) {
            samples = filter.transform(samples);
        }
        return samples;
    }
}
