/*
 * Click handler that calls processUpdate on the fragment's view model, ignoring the view.
 */
package app.update

import android.view.View
import com.welteza.app.ui.updateFlow.ForceUpdateFragment

class ForceUpdateButtonHandler(
    private val fragment: ForceUpdateFragment,
) : (View) -> Unit {
    override fun invoke(unused: View) {
        fragment.viewModel.processUpdate()
    }
}
