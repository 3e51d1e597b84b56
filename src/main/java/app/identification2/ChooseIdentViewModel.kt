/*
 * Maps the user state stream through the items factory into display items exposed as LiveData, and
 * on creation reports a submitted identification step before clearing it.
 */
package app.identification2

import adapter.FlexibleItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.livechat2.PassportIdentStorage
import identification2.IdentificationItemsFactory
import app.repository.IdentificationRepository
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import app.verification3.ChatRoomRequest
import app.verification3.IdentLevel
import kotlinx.coroutines.flow.map

class ChooseIdentViewModel(
    private val userRepository: UserRepository2,
    private val identificationStorage: PassportIdentStorage,
    private val chooseIdentContentMapper: IdentificationItemsFactory,
    private val identificationRepository: IdentificationRepository
) : BaseViewModel() {

    /**
     * A zero timeout stops collecting the stream as soon as the last active observer leaves.
     */
    val state: LiveData<List<FlexibleItem>> = userRepository
        .userState
        .map {
            chooseIdentContentMapper.createItems(it)
        }
        .asLiveData(
            coroutineContext,
            timeoutInMs = 0L
        )

    init {
        if (identificationStorage.isSubmitted()) {
            // Only NOT_IDENTIFIED yields USER; any other level, or a null at any step of the
            // chain, yields ALL.
            val chatRoomRequest = userRepository.user
                ?.additionalInfo
                ?.cpsInfo
                ?.identInfo
                ?.identLevel
                ?.let { identLevel ->
                    if (identLevel == IdentLevel.NOT_IDENTIFIED) ChatRoomRequest.USER else ChatRoomRequest.ALL
                } ?: ChatRoomRequest.ALL

            identificationRepository.checkNotification(chatRoomRequest)
            // Runs only after checkNotification, and only when storage reports a submitted step.
            identificationStorage.clearStep()
        }
    }
}
