/*
 * Declares a menu type that adds nothing to the Android Menu interface.
 */
package unnamed;

import android.view.Menu;

public interface AppMenu extends Menu {
}
