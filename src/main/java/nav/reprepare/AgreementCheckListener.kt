/*
 * Forwards each checkbox toggle to the view model, which stores the agreement flag and reposts
 * state only on a change.
 */
package nav.reprepare

import android.widget.CompoundButton
import com.welteza.app.ui.rePrepareFlow.RePrepareFragment

class AgreementCheckListener(
    private val fragment: RePrepareFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.viewModel.setAcceptAgreementState(isChecked)
    }
}
