/*
 * Click handler that resets the live matches filter repository and then calls hideOrdinarUi on the
 * fragment.
 */
package app.livematches

import android.view.View
import com.welteza.app.ui.liveFlow.LiveFragment

internal class ResetFilterClickListener(private val fragment: LiveFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            viewModel.liveMatchesFilterRepository.reset()

            hideOrdinarUi()
        }
    }
}
