/*
 * Copies the match id through the view model on long click, and returns true so the long click
 * counts as handled.
 */
package app.match.toolbar

import android.view.View
import com.welteza.app.ui.matchFlow.MatchFragment

class MatchLongClickListener(private val fragment: MatchFragment) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        fragment.viewModel.copyMatchId()
        return true
    }
}
