/*
 * Asks the view model to select the TIMELINE header tab, then hides the ordinary UI.
 */
package app.match.toolbar

import android.view.View
import com.welteza.app.ui.matchFlow.other.HeaderTab
import com.welteza.app.ui.matchFlow.MatchFragment
import kotlin.jvm.internal.Lambda

class MatchTimelineTabClickListener(private val fragment: MatchFragment) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.wannaSelectHeaderTab(HeaderTab.TIMELINE)
        fragment.hideOrdinarUi()
    }
}
