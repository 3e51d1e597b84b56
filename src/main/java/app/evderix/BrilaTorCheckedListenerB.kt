/*
 * Copies a switch's checked state into errorState.hasErrorMessage, which sets the primary error
 * button's visibility, then publishes a new snapshot so the change shows.
 */
package app.evderix

import android.widget.CompoundButton
import com.welteza.app.ui.branoRelFlow.BranoRelFragment

class BrilaTorCheckedListenerB(
    private val fragment: BranoRelFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val viewModel = fragment.viewModel
        viewModel.stateProvider.errorState.hasErrorMessage = isChecked
        viewModel.publishState()
    }
}
