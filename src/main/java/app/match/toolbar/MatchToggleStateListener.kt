package app.match.toolbar

import com.welteza.app.ui.matchFlow.MatchFragment
import f10.q_2
import app.util.AppBarState as ToggleState

class MatchToggleStateListener(private val fragment: MatchFragment) : q_2<Unit>(1), (ToggleState) -> Unit {
    override fun invoke(state: ToggleState) {
        // Tab selection is enabled only for truncated content; the empty and untruncated states
        // both disable it.
        when (state) {
            ToggleState.COLLAPSED -> fragment.viewModel.isTabSelectionEnabled.value = false
            ToggleState.EXPANDED -> fragment.viewModel.isTabSelectionEnabled.value = true
            ToggleState.INTERMEDIATE -> fragment.viewModel.isTabSelectionEnabled.value = false
        }
    }
}
