/*
 * Enables header tab selection only while the app bar is fully expanded, by writing
 * isTabSelectionEnabled on the view model for each toggle state.
 */
package app.match.toolbar

import com.welteza.app.ui.matchFlow.MatchFragment
import app.util.AppBarState as ToggleState
import kotlin.jvm.internal.Lambda

class MatchToggleStateListener(private val fragment: MatchFragment) : Lambda<Unit>(1), (ToggleState) -> Unit {
    override fun invoke(state: ToggleState) {
        when (state) {
            // Both COLLAPSED and INTERMEDIATE disable tab selection, so tabs can be picked only in
            // the EXPANDED state.
            ToggleState.COLLAPSED -> fragment.viewModel.isTabSelectionEnabled.value = false
            ToggleState.EXPANDED -> fragment.viewModel.isTabSelectionEnabled.value = true
            ToggleState.INTERMEDIATE -> fragment.viewModel.isTabSelectionEnabled.value = false
        }
    }
}
