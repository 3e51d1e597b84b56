/*
 * Click handler that resets the filter repository and then calls the fragment's hideOrdinarUi.
 */
package app.ui.tallenix

import android.view.View
import com.welteza.app.ui.talleNixFlow.TalleNixFragment

class ResetFiltersClickListener(val fragment: TalleNixFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.talleNixFilterRepository.reset()
        fragment.hideOrdinarUi()
    }
}
