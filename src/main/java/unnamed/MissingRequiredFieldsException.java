/*
 * Signals that a message lacks required fields, either with no detail or with the field names
 * joined into the exception message.
 */
package unnamed;

import java.util.List;

/**
 * Thrown when a message does not have all required fields set.
 */
public final class MissingRequiredFieldsException extends RuntimeException {
  /**
   * Null when the no-argument constructor was used.
   */
  public List<String> missingFields;

  public MissingRequiredFieldsException() {
    super("Message was missing required fields.  (Lite runtime could not " +
          "determine which fields were missing).");
  }

  public MissingRequiredFieldsException(List<String> missingFields) {
    super(buildMessage(missingFields));
    this.missingFields = missingFields;
  }

  /**
   * Joins the names with ", " and no trailing separator. ["a","b"] gives "Message missing required
   * fields: a, b", and an empty list leaves only the prefix.
   */
  private static String buildMessage(List<String> missingFields) {
    StringBuilder description = new StringBuilder("Message missing required " +
      "fields: ");
    boolean first = true;
    for (String field : missingFields) {
      if (first) {
        first = false;
      } else {
        description.append(", ");
      }
      description.append(field);
    }
    return description.toString();
  }
}
