/*
 * Mutable rating-dialog state. Its derived properties are recomputed from rating and loading on
 * every read, so changing those two fields and reposting this object is enough to refresh the
 * view.
 */
package dorreNo

import app.popup.LoadingButtonModel
import app.util.containsAny
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCRating
import com.welteza.app.model.textWrapper.toTextWrapper

class DorreNoUiState(lcRating: LCRating) : DorreNoState {

    var rating: LCRating = lcRating
    var loading: Boolean = false

    override val isLoading: Boolean
        get() = loading

    override val isLiked: Boolean
        get() = rating.score == LCRating.Score.LIKED

    override val isDisliked: Boolean
        get() = rating.score == LCRating.Score.DISLIKED

    /**
     * Send is enabled and clickable only while not loading and once a like or dislike is chosen.
     * For example, score LIKED with loading false gives enabled true, and setting loading to true
     * turns both flags off.
     */
    override val sendButton: LoadingButtonModel
        get() = LoadingButtonModel(
            enabled = !loading && rating.score.containsAny(LCRating.Score.LIKED, LCRating.Score.DISLIKED),
            isLoading = loading,
            textWrapper = R.string.send.toTextWrapper(),
            viewClickable = !loading && rating.score.containsAny(LCRating.Score.LIKED, LCRating.Score.DISLIKED)
        )
}
