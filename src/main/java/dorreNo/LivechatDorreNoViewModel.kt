/*
 * Holds one mutable DorreNoUiState and posts that same object through liveState whenever it
 * changes. like and dislike set the score once and move focus and the keyboard to the comment.
 * wannaSend marks the state as loading, waits 300 ms and submits the rating, then either requests
 * dismissal or shows an error. When the view model is cleared, the latest rating is handed to
 * showRating.
 */
package dorreNo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.dialogs.ErrorMessageHandler
import app.repository.LiveChatController
import app.ui.binding.EditFormBinding
import app.uicore.BaseViewModel
import app.util.AndroidUtils
import com.welteza.app.model.livechat.LCRating
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class LivechatDorreNoViewModel(
    lcRating: LCRating,
    private val livechatRepository: LiveChatController,
    private val errorMessageHandler: ErrorMessageHandler
) : BaseViewModel() {

    val state = DorreNoUiState(lcRating)
    private val mutableState = MutableLiveData<DorreNoState>(state)
    val liveState: LiveData<DorreNoState> = mutableState

    override fun onCleared() {
        super.onCleared()
        // This runs whether or not the rating was sent, and passes the score and comment as last
        // edited.
        livechatRepository.showRating(state.rating)
    }

    fun dislike(binding: EditFormBinding) {
        if (state.rating.score == LCRating.Score.DISLIKED) return
        state.rating = state.rating.copy(score = LCRating.Score.DISLIKED)
        notifyStateChanged()
        binding.commentEditText.requestFocus()
        AndroidUtils.showKeyboard(binding.commentEditText)
    }

    fun like(binding: EditFormBinding) {
        // A repeated tap on the score already chosen returns early, so nothing is reposted and the
        // keyboard is not requested again.
        if (state.rating.score == LCRating.Score.LIKED) return
        state.rating = state.rating.copy(score = LCRating.Score.LIKED)
        notifyStateChanged()
        binding.commentEditText.requestFocus()
        AndroidUtils.showKeyboard(binding.commentEditText)
    }

    fun wannaSend() {
        launch {
            kotlin.runCatching {
                state.loading = true
                notifyStateChanged()

                delay(300)
                livechatRepository.submitRating(state.rating)
            }.onSuccess {
                state.loading = false
                notifyStateChanged()
                postNavCommand(DismissDialogNavCmd())
            }.onFailure { throwable ->
                val e = if (throwable is CancellationException) throwable.cause else throwable
                if (e != null) {
                    state.loading = false
                    notifyStateChanged()
                    showError(errorMessageHandler.handle(e))
                }
            }
        }
    }

    /**
     * postValue delivers on the main thread and may merge quick successive posts, which loses
     * nothing here because every post carries the same object.
     */
    private fun notifyStateChanged() {
        mutableState.postValue(state)
    }
}
