/*
 * On click, takes the repository's current rating, marks a copy as seen, stores it through
 * showRating and navigates with it; with no current rating the click does nothing.
 */
package app.livechat.ui

import android.view.View
import com.welteza.app.model.navCmd.LivechatDorreNoNavCmd
import com.welteza.app.ui.livechatFlow.LivechatFragment

class DorreNoClickHandler(val fragment: LivechatFragment) : Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.viewModel.run {
            val rating = repository.messages.value?.copy(seen = true)
            if (rating != null) {
                repository.showRating(rating)
                postNavCommand(LivechatDorreNoNavCmd(rating))
            }
        }
    }

}
