/*
 * Copies a switch's state into loadingButtons.isAnimated, which feeds isClickable and
 * viewClickable, then publishes a new snapshot.
 */
package app.evderix

import android.widget.CompoundButton
import com.welteza.app.ui.branoRelFlow.BranoRelFragment

class TestErrorCheckedListenerE(
    private val fragment: BranoRelFragment
) : CompoundButton.OnCheckedChangeListener {
    
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val viewModel = fragment.viewModel
        viewModel.stateProvider.loadingButtons.isAnimated = isChecked
        viewModel.publishState()
    }
}
