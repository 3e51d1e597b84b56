package briremex

import android.view.View
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.ui.brireMexFlow.BrireMexFragment

/** The main screen's toolbar balance button opens the deposit payments, as on the other match lists. */
class ToolbarBalanceClickListener(private val fragment: BrireMexFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.matchesViewModel.matchesCoordinator.openDepositPayments(false, HideOrdinarStrategy.UI)
    }
}
