/*
 * Click handler that calls the view model's openSearch, as SearchMatchesAltClickListener does.
 */
package app.ui.tallenix

import android.view.View
import com.welteza.app.ui.talleNixFlow.TalleNixFragment

class SearchMatchesClickListener(val fragment: TalleNixFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.openSearch()
    }
}
