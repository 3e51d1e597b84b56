/*
 * No-argument callback that submits the form through the fragment's view model.
 */
package app.obrono

import com.welteza.app.ui.obroNoFlow.ObroNoFragment

class SaveActionHandler(
        val fragment: ObroNoFragment,
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.submit()
    }
}
