/*
 * A mutable holder with one public field and no behaviour.
 */
package unnamed;

/**
 * An error to show on an error page; detail is the message text, if any.
 */
public class ErrorResult {

    public Object detail;
}
