/*
 * Click handler that posts a SearchMatchesNavCmd through the view model, passing the live matches
 * screen and two true flags, both taken by the command as constructor arguments.
 */
package app.livematches

import android.view.View
import com.welteza.app.model.navCmd.SearchMatchesNavCmd
import com.welteza.app.ui.liveFlow.LiveFragment

internal class SearchMatchesClickListener(private val fragment: LiveFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            viewModel.postNavCommand(
                SearchMatchesNavCmd(
                    LiveMatchesViewModel.liveMatchesScreen,
                    true,
                    true
                )
            )
        }
    }
}
