/*
 * Click handler that posts the time filter dialog command through the view model and then calls
 * the fragment's hideOrdinarUi.
 */
package app.ui.tallenix

import android.view.View
import com.welteza.app.model.navCmd.TimeFilterDialogNavCmd
import com.welteza.app.ui.talleNixFlow.TalleNixFragment

class OpenTimeFilterClickListener(val fragment: TalleNixFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            viewModel.postNavCommand(TimeFilterDialogNavCmd)
            hideOrdinarUi()
        }
    }
}
