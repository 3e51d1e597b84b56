/*
 * Click handler that calls the view model's openSearch, as SearchMatchesClickListener does.
 */
package app.ui.tallenix

import android.view.View
import com.welteza.app.ui.talleNixFlow.TalleNixFragment

class SearchMatchesAltClickListener(val fragment: TalleNixFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.openSearch()
    }
}
