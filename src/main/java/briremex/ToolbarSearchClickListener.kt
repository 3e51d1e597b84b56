package briremex

import android.view.View
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.SearchMatchesNavCmd
import com.welteza.app.ui.brireMexFlow.BrireMexFragment

/** The main screen's toolbar search button opens the match search. */
class ToolbarSearchClickListener(private val fragment: BrireMexFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.matchesViewModel.navigate(SearchMatchesNavCmd(Screen.MAIN, true))
    }
}
