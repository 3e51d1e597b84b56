/*
 * Click listener that ignores the view and has the fragment apply the dark theme.
 */
package app.appearance

import android.view.View
import com.welteza.app.model.UITheme
import com.welteza.app.ui.appearanceFlow.AppearanceFragment

class DarkThemeSelector(val fragment: AppearanceFragment): (View) -> Unit {

    override fun invoke(unused: View) {
        AppearanceFragment.setUiTheme(fragment, UITheme.DARK)
    }
}
