package app.filter

import android.view.View
import com.welteza.app.model.navCmd.SearchMatchesNavCmd
import com.welteza.app.ui.lineFlow.LineFragment

class SearchMatchesClick(private val fragment: LineFragment) : (View) -> Unit {

    override operator fun invoke(view: View) {
        // Posts navigation to match search with SearchSource.LINE as the source and both flags
        // true.
        fragment.viewModel.postNavCommand(
            SearchMatchesNavCmd(
                SearchSource.LINE,
                true,
                true,
            )
        )
    }

}
