/*
 * Click handler for the delete action. It posts the delete-favourites dialog navigation command
 * through the fragment's view model, then calls the fragment's hideOrdinarUi.
 */
package app.args.favouritematches

import android.view.View
import com.welteza.app.model.navCmd.DeleteFavouritesDialogNavCmd
import com.welteza.app.ui.alreVo.FavouriteMatchesFragment

class DeleteFavouritesClickListener(
    private val fragment: FavouriteMatchesFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.viewModel.postNavCommand(DeleteFavouritesDialogNavCmd)
        fragment.hideOrdinarUi()
    }
}
