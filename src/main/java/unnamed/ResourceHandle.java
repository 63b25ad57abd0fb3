/*
 * Closeable under its own name, adding no members.
 */
package unnamed;

import java.io.Closeable;

public interface ResourceHandle extends Closeable {}
