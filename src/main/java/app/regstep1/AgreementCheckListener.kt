/*
 * Copies the agreement checkbox into the view model's inputs. It posts state only on a real
 * change, so a repeated event with the same value posts nothing.
 */
package app.regstep1

import android.widget.CompoundButton
import com.welteza.app.ui.regNewStep1Flow.RegNewStep1Fragment

class AgreementCheckListener(private val fragment: RegNewStep1Fragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val viewModel = fragment.viewModel
        val inputs = viewModel.inputs
        if (inputs.needConfirm != isChecked) {
            inputs.needConfirm = isChecked
            viewModel.postState()
        }
    }
}
