/*
 * Click listener that ignores the view and makes the fragment switch navigation to the burger
 * menu.
 */
package app.appearance

import android.view.View
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.ui.appearanceFlow.AppearanceFragment

class BurgerMenuSelector(val fragment: AppearanceFragment): (View) -> Unit {

    override fun invoke(unused: View) {
        AppearanceFragment.setNavigationStyle(fragment, UINavigationStyle.BURGER_MENU)
    }
}
