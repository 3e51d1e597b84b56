package app.match.toolbar

import android.view.View
import com.welteza.app.ui.matchFlow.other.HeaderTab
import com.welteza.app.ui.matchFlow.MatchFragment
import f10.q_2

class MatchInfoTabClickListener(private val fragment: MatchFragment) : q_2<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            // Same flow as the other tab listeners: select the tab, then refresh.
            viewModel.wannaSelectHeaderTab(HeaderTab.INFO)

            hideOrdinarUi()
        }
    }
}
