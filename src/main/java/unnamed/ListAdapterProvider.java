package unnamed;

import android.view.View;

/**
 * Receives the clicks on the controls of a list row, with the item the row shows.
 */
public interface ListAdapterProvider<T> {

    void onItemClick(View view, T item);
}
