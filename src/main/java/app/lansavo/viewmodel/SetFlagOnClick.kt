/*
 * Click handler that sets the owning dialog's view-model state flow to true.
 */
package app.lansavo.viewmodel

import android.view.View
import kotlin.jvm.internal.Lambda

class SetFlagOnClick(val owner: DesignChoiceDialog) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        owner.viewModel.state.value = true
    }
}
