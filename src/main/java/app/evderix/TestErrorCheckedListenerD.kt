/*
 * Copies a switch's state into loadingButtons.isVisible, which feeds both isLoading flags, then
 * publishes a new snapshot.
 */
package app.evderix

import android.widget.CompoundButton
import com.welteza.app.ui.branoRelFlow.BranoRelFragment

class TestErrorCheckedListenerD(
    private val fragment: BranoRelFragment
) : CompoundButton.OnCheckedChangeListener {
    
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val viewModel = fragment.viewModel
        viewModel.stateProvider.loadingButtons.isVisible = isChecked
        viewModel.publishState()
    }
}
