/*
 * Single-method contract for objects that supply a CharSequence on request.
 */
package unnamed;

public interface TextProvider {

	public abstract CharSequence getText();

}
