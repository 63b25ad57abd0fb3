package unnamed;

/**
 * Supplies a string token through a PendingValue instead of returning it directly.
 */
public interface TokenSupplier {
		PendingValue<String> get();
}
