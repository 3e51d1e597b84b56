package app.match.toolbar

import android.view.View
import com.welteza.app.ui.matchFlow.other.HeaderTab
import com.welteza.app.ui.matchFlow.MatchFragment
import f10.q_2

class MatchTimelineTabClickListener(private val fragment: MatchFragment) : q_2<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        // Select the timeline header tab, then refresh so the toolbar shows it.
        fragment.viewModel.wannaSelectHeaderTab(HeaderTab.TIMELINE)
        fragment.hideOrdinarUi()
    }
}
