package app.filter

import android.view.View
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.SearchMatchesNavCmd
import com.welteza.app.ui.lineFlow.LineFragment

class SearchMatchesClick(private val fragment: LineFragment) : (View) -> Unit {

    override operator fun invoke(view: View) {
        // Posts navigation to match search with the line screen as the source and both flags
        // true.
        fragment.viewModel.postNavCommand(
            SearchMatchesNavCmd(
                Screen.LINE_SPORTS,
                true,
                true,
            )
        )
    }

}
