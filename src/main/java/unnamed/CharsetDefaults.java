/*
 * Holds one shared constant, UTF-8, as a static final field.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset of a text part whose media type names none. */
public final class CharsetDefaults {
    public static final Charset fallback = StandardCharsets.UTF_8;
}
