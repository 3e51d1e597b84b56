/*
 * Maps the repository's rating to a rating state: no rating gives (false, false), and a present
 * one gives its seen flag and true. The chat state is posted only when this differs by equals from
 * the current rating state, so an equal rating causes no redraw.
 */
package app.livechat.ui

import androidx.lifecycle.Observer
import com.welteza.app.model.livechat.LCRating
import com.welteza.app.ui.livechatFlow.LiveChatStateImpl.RatingState

class ChatRatingObserver(val viewModel: LivechatViewModel) : Observer<LCRating?> {

    override fun onChanged(lcRating: LCRating?) {
        viewModel.run {
            var updated = false

            val newRatingState = if (lcRating == null) {
                RatingState(false, false)
            } else {
                RatingState(lcRating.seen, true)
            }

            if (chatState.ratingState != newRatingState) {
                chatState.ratingState = newRatingState
                updated = true
            }

            if (updated) {
                mutableChatStateData.postValue(chatState)
            }
        }
    }

}
