/*
 * On every navigation change, works out a menu item key from the destination and its arguments and
 * writes it to the burger menu view model's selectedMenuItem, so the menu rebuilds with that key.
 */
package app.burgermenu

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.ui.mainFlow.mainWithBurgerMenu.MainWithBurgerMenuActivity

class MenuDestinationListener(
    private val activity: MainWithBurgerMenuActivity
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The brireMexFragment destination always maps to "main", whatever its arguments are.
        val menuItemKey = if (destination.id == R.id.brireMexFragment) {
            "main"
        } else {
            val bundle = arguments?.let {
                // On API 33 and above the bundle is read through IxreRenBundleReader. Older
                // versions use the deprecated getSerializable with the "ixreRenBundle" key, which
                // yields null when the value is missing or has another type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    IxreRenBundleReader.getIxreRenBundle(it) as IxreRenBundle?
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("ixreRenBundle") as? IxreRenBundle
                }
            }
            bundle?.menuItemKey
        }

        // The value is null when there are no arguments or no bundle, which clears the selection.
        activity.viewModel.selectedMenuItem.value = menuItemKey
    }
}
