/*
 * Robolectric tests of the recording's filters: DelayEffect on a single impulse and on loud input,
 * the player's pass-through when no filter is set, and a FilterChain that trims the start before
 * echoing.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player hands the recording through the chosen filter, as the preview and the upload read it. */
@RunWith(RobolectricTestRunner.class)
public class AudioFilterTest {

    /**
     * All zeros except one sample, so any echo shows up as a single nonzero value.
     */
    private static short[] impulse(int length, int at, int value) {
        short[] s = new short[length];
        s[at] = (short) value;
        return s;
    }

    @Test
    public void echoFilterPutsADecayedEchoOfAnImpulseAtItsDelay() {
        AudioPlayer player = new AudioPlayer();
        player.rawData = impulse(100, 10, 20000);
        player.setCodec(FilterType.ECHO.audioFilter);
        DelayEffect echo = (DelayEffect) FilterType.ECHO.audioFilter;
        assertEquals(11025, echo.delaySamples);

        // The echo lengthens the output by the delay, 100 + 11025 samples. The 20000 impulse
        // returns at half strength, 10000, at 10 + 11025.
        short[] out = player.getConvertedData();
        short[] expected = new short[100 + 11025];
        expected[10] = 20000;
        expected[10 + 11025] = 10000;
        assertArrayEquals(expected, out);

        // No filter gives the recording back unchanged.
        player.setCodec(null);
        // setCodec(null) hands back the raw samples unchanged, with the same length.
        assertArrayEquals(impulse(100, 10, 20000), player.getConvertedData());
    }

    @Test
    public void echoOnLoudSamplesClampsToTheShortRange() {
        short[] loud = new short[11035];
        Arrays.fill(loud, (short) 30000);
        short[] out = new DelayEffect(0.25, 0.5).transform(loud);
        // Index 5 is before the first echo at 11025, so only the dry 30000 is there.
        assertEquals(30000, out[5]);
        // Dry 30000 plus echo 15000 is 45000, which clamps to 32767.
        assertEquals(Short.MAX_VALUE, out[11030]);
        // Index 11040 lies past the input's 11035 samples, so only the echo of 15000 remains.
        assertEquals(15000, out[11040]);
    }

    @Test
    public void karaokeChainCutsTheIntroThenFilters() {
        // OffsetFilter(1.0) removes the first 44100 samples, leaving 50 with the impulse at 5. The
        // asserted 700 shows the CATHEDRAL echo keeps 0.7 of it.
        short[] take = impulse(44100 + 50, 44100 + 5, 1000);
        DelayEffect echo = (DelayEffect) FilterType.CATHEDRAL.audioFilter;
        AudioFilter chain = new FilterChain(Arrays.asList(new OffsetFilter(1.0), echo));
        short[] out = chain.transform(take);
        assertEquals(50 + echo.delaySamples, out.length);
        assertEquals(1000, out[5]);
        assertEquals(700, out[5 + echo.delaySamples]);
    }
}
