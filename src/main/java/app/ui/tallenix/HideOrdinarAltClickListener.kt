/*
 * Click handler that calls hideOrdinar.openDepositPayments with false and the UI strategy, exactly
 * as HideOrdinarClickListener does.
 */
package app.ui.tallenix

import android.view.View
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.ui.talleNixFlow.TalleNixFragment

// hideOrdinarAlt
class HideOrdinarAltClickListener(val fragment: TalleNixFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.hideOrdinar.openDepositPayments(false, HideOrdinarStrategy.UI)
    }
}
