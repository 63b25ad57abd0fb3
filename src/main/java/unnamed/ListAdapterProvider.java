/*
 * Callback for a tap on a control in a list row, given the tapped view and the row's item.
 */
package unnamed;

import android.view.View;

/**
 * Receives the taps on the buttons of a list row or tile, with the item the row shows.
 */
public interface ListAdapterProvider<T> {
    void onItemClick(View view, T item);
}
