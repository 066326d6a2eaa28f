/*
 * Declares two callbacks, and each one receives a MenuHost and the affected MenuItem.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemStateListener {
  void onItemActivated(MenuHost toolbar, MenuItem item);

  void onItemDeactivated(MenuHost toolbar, MenuItem item);
}
