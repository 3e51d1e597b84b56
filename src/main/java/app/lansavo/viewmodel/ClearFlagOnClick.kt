/*
 * Click handler that sets the owning dialog's view-model state flow to false, emitting to its
 * observers.
 */
package app.lansavo.viewmodel

import android.view.View
import kotlin.jvm.internal.Lambda

class ClearFlagOnClick(val owner: DesignChoiceDialog) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        owner.viewModel.state.value = false
    }
}
