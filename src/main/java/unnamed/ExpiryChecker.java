/*
 * Turns a configured duration into milliseconds and shifts timestamps by it. The string
 * constructor parses an ISO-8601 duration and adds up each matched component times its unit
 * length; the long constructor takes milliseconds as they are. All three fields hold the same
 * number.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A configured duration: a plain millisecond count or an ISO-8601 text such as "P10D" or "PT20S".
 */
public final class ExpiryChecker {
    /** A config value that is only digits is a millisecond count. */
    public static final Pattern DURATION_PATTERN = Pattern.compile("\\d+");
    public static final Pattern ISO_PATTERN = Pattern.compile(
            "P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?)?");
    /**
     * Order matches the pattern's groups 1 to 7: year, month, week, day, hour, minute, second,
     * with a year counted as 365 days and a month as 30.
     */
    public static final long[] ISO_UNITS = {365L * 86400000L, 30L * 86400000L, 7L * 86400000L, 86400000L,
            3600000L, 60000L, 1000L};

    public final long value;
    public final long millis;
    public final long durationMillis;

    public ExpiryChecker(long durationMs) {
        this.value = durationMs;
        this.millis = durationMs;
        this.durationMillis = durationMs;
    }

    public ExpiryChecker(String isoDuration) {
        this(parse(isoDuration));
    }

    public static long parse(String isoDuration) {
        final Matcher m = ISO_PATTERN.matcher(isoDuration);
        // matches() needs the whole text to fit, so "10D" without the leading P, or lowercase
        // letters, are rejected.
        if (!m.matches())
            throw new IllegalArgumentException("not a duration: " + isoDuration);
        long total = 0;
        for (int i = 0; i < ISO_UNITS.length; i++) {
            // An absent component adds nothing, so "P" alone parses to 0; "PT1H30M" gives 3600000
            // + 30 * 60000 = 5400000.
            if (m.group(i + 1) != null)
                total += Long.parseLong(m.group(i + 1)) * ISO_UNITS[i];
        }
        return total;
    }

    /** The time moved by this duration: back when subtract is set, else forward. */
    public long addTo(long time, boolean subtract) {
        // addTo(1000, true) with a 500 ms duration gives 500.
        return subtract ? time - millis : time + millis;
    }

    public long applyTo(long time, boolean subtract) {
        return addTo(time, subtract);
    }

    public long toExpiryMillis(long time, boolean subtract) {
        return addTo(time, subtract);
    }
}
