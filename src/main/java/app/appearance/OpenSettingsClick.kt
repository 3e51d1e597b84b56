/*
 * Click listener that navigates with a DesignNavCmd for the appearance settings screen and a false
 * flag.
 */
package app.appearance

import android.view.View
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.DesignNavCmd

class OpenSettingsClick(val viewModel: AppearanceViewModel) : (View) -> Unit {

    override fun invoke(unused: View) {
        val delegate = viewModel.delegate
        // The view model reached through its delegate is the same one passed in.
        delegate.viewModel.navigate(DesignNavCmd(Screen.APPEARANCE_SETTINGS, false))
    }
}
