/*
 * Callback interface that receives lists of string items as they are added or removed.
 */
package unnamed;

import java.util.List;

public interface ItemsListener {
    
    void onAdded(List<String> addedItems);
    
    void onRemoved(List<String> removedItems);
}
