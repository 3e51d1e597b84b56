/*
 * Click listener that ignores the view and makes the fragment switch navigation to the bottom
 * menu.
 */
package app.appearance

import android.view.View
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.ui.appearanceFlow.AppearanceFragment

class BottomMenuSelector(val fragment: AppearanceFragment): (View) -> Unit {

    override fun invoke(unused: View) {
        AppearanceFragment.setNavigationStyle(fragment, UINavigationStyle.BOTTOM_MENU)
    }
}
