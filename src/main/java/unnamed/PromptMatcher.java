/*
 * Predicate that compares products by their serialized bytes.
 */
package unnamed;

import java.util.Arrays;
import java.util.function.Predicate;

/**
 * Matches announcements with the same content as the given one, as a stored copy of a list item.
 */
public final class PromptMatcher implements Predicate<ShopProto.Product> {
    public final byte[] content;

    public PromptMatcher(ShopProto.Product prompt) {
        // Serialized once up front, so each test only serializes the other product.
        content = prompt.toByteArray();
    }

    @Override
    public final boolean test(ShopProto.Product other) {
        // A plain byte comparison of the two serialized forms. A null other throws
        // NullPointerException.
        return Arrays.equals(content, other.toByteArray());
    }
}
