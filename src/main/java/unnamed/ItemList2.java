/*
 * A list of ByteString items that can be added, read back and copied.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.ByteString;

public interface ItemList2 extends List {
    ItemList2 copy();

    void addItem(ByteString value);

    List<?> getItems();

    ByteString getItem(int index);
}
