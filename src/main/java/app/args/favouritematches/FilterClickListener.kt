/*
 * Click handler for the filter action. It posts the filter dialog navigation command through the
 * fragment's view model, then calls hideOrdinarUi on the fragment.
 */
package app.args.favouritematches

import android.view.View
import com.welteza.app.model.navCmd.ElteRelDialogNavCmd
import com.welteza.app.ui.alreVo.FavouriteMatchesFragment

class FilterClickListener(
    private val fragment: FavouriteMatchesFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.viewModel.postNavCommand(ElteRelDialogNavCmd)
        fragment.hideOrdinarUi()
    }
}
