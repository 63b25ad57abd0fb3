/*
 * Holder keeps a query, empty by default, beside its view.
 */
package unnamed;

import android.widget.TextView;

/**
 * A search field and the query it shows.
 */
public final class QueryBar {
    public static final class Holder {
        public String query = "";
        public TextView textView;
    }
}
