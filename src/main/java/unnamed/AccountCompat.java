/*
 * Final account type that adds only a zero default-flags constant.
 */
package unnamed;

public final class AccountCompat extends AccountSupport.AccountBase {
	public static final int DEFAULT_FLAGS = 0;
}
