/*
 * Click handler used as a (View) -> Unit. It first asks the fragment's view model to apply the
 * status, then navigates with BTSubscribed2NavCmd(false).
 */
package app.pelsario.flow

import android.view.View
import com.welteza.app.model.navCmd.BTSubscribed2NavCmd
import com.welteza.app.ui.betaTestFlow.subscribed1.BTSubscribed1Fragment

class BTSubscribed1ClickAction(
    private val fragment: BTSubscribed1Fragment,
) : (View) -> Unit {

    override fun invoke(it: View) {
        val viewModel = fragment.viewModel
        viewModel.applyPelsaRioStatus()
        viewModel.navigate(BTSubscribed2NavCmd(false))
    }
}
