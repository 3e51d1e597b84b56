/*
 * Click handler that calls hideOrdinar.openDepositPayments with false and HideOrdinarStrategy.UI;
 * its body matches HideOrdinarAltClickListener.
 */
package app.ui.tallenix

import android.view.View
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.ui.talleNixFlow.TalleNixFragment

// hideOrdinar
class HideOrdinarClickListener(val fragment: TalleNixFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.hideOrdinar.openDepositPayments(false, HideOrdinarStrategy.UI)
    }
}
