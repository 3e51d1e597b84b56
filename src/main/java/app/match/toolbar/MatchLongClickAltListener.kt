/*
 * Copies the match id through the view model on long click. Returning true marks the long click as
 * consumed.
 */
package app.match.toolbar

import android.view.View
import com.welteza.app.ui.matchFlow.MatchFragment

class MatchLongClickAltListener(private val fragment: MatchFragment) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        fragment.viewModel.copyMatchId()
        return true
    }
}
