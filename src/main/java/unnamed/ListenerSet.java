/*
 * Keeps listener holders weakly: an entry disappears once nothing else strongly references its
 * holder. The set is not synchronized.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ListenerSet {

	public final Set<ListenerHolder<?>> listeners;
	
	public ListenerSet() {
		super();
        this.listeners = Collections.newSetFromMap(new WeakHashMap<ListenerHolder<?>, Boolean>());
    }
}
