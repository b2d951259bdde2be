/*
 * Keeps a navigation bar's checked item in step with the current destination, holding the view
 * weakly so this listener alone does not keep it alive. Once the view is gone, the listener
 * removes itself from controller.q. Destinations of type d_2 leave the menu untouched; for any
 * other destination, every item whose id matches is checked.
 */
package app.navigation2

import androidx.navigation.G_2
import androidx.navigation.d_2
import androidx.navigation.q_2
import androidx.navigation.z_2
import app.util.NavigationUtils
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

class NavigationBarDestinationListener(
    val navigationView: WeakReference<NavigationBarView>,
    controller: G_2
) {
    val controller: q_2 = controller

    fun onDestinationChanged(destination: z_2, controller: q_2) {
        val view = navigationView.get()
        if (view == null) {
            this.controller.q.remove(this)
        } else {
            if (destination !is d_2) {
                val menu = view.menu
                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)
                    // Check the menu item whose id matches the destination
                    if (NavigationUtils.hasDestinationWithId(destination, item.itemId)) {
                        item.isChecked = true
                    }
                }
            }
        }
    }
}
