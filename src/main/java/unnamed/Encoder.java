package unnamed;

import java.io.IOException;

/**
 * A generalized encoder.
 *
 * @param <TValue> value type
 */
public interface Encoder<TValue, TContext> {
  /**
   * Writes the value into the context.
   */
  void write(TValue value, TContext context) throws IOException;
}
