/*
 * Copies a switch's state into loadingButtons.isChecked, which feeds both isEnabled and the
 * model's enabled, then publishes a new snapshot.
 */
package app.evderix

import android.widget.CompoundButton
import com.welteza.app.ui.branoRelFlow.BranoRelFragment

class TestErrorCheckedListenerC(
    private val fragment: BranoRelFragment
) : CompoundButton.OnCheckedChangeListener {
    
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val viewModel = fragment.viewModel
        viewModel.stateProvider.loadingButtons.isChecked = isChecked
        viewModel.publishState()
    }
}
