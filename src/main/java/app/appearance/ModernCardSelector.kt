/*
 * Click listener that ignores the view and selects the modern match card through the fragment's
 * view model.
 */
package app.appearance

import android.view.View
import com.welteza.app.model.UIMatchCardType
import com.welteza.app.ui.appearanceFlow.AppearanceFragment

class ModernCardSelector(val fragment: AppearanceFragment): (View) -> Unit {

    override fun invoke(unused: View) {
        fragment.viewModel.setMatchCardType(UIMatchCardType.MODERN)
    }
}
