package identification.processing

import androidx.lifecycle.asLiveData
import app.repository.UserRepository2
import app.livechat2.PassportIdentStorage
import app.uicore.BaseViewModel
import app.verification3.IdentMethod
import com.welteza.app.model.getAfterOrderNavCmd
import com.welteza.app.model.navCmd.ResolveIdentProcessingNavCmd
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class IdentProcessingViewModel(userRepository: UserRepository2, val identMethod: IdentMethod, val identificationStorage: PassportIdentStorage): BaseViewModel() {
    /**
     * Built once from identMethod; a zero timeout stops the upstream as soon as the last observer
     * goes inactive.
     */
    val viewState = MutableStateFlow(
        IdentProcessingViewState(
            isIxberixStep2ContentVisible = identMethod == IdentMethod.IXBERIX_FULL,
        )
    ).asLiveData(timeoutInMs = 0L)

    init {
        // Leave the processing screen as soon as the ident info points to another step
        userRepository.userState.onEach { user ->
            if (user == null) {
                // With no user there is no ident info to check, so this waits for the next
                // emission.
                return@onEach
            }

            val identInfo = user.additionalInfo.cpsInfo.identInfo
            val afterOrderNavCmd = identInfo.getAfterOrderNavCmd(identMethod)
            if (afterOrderNavCmd !is ResolveIdentProcessingNavCmd) {
                // Runs on every non-null user emission that resolves to another step, so it may
                // repeat.
                identificationStorage.markSubmitted()
                postNavCommand(afterOrderNavCmd)
            }
        }.launchIn(this)

        // Other methods count as submitted at once; IXBERIX_FULL is marked only when the ident
        // info leads elsewhere.
        if (identMethod != IdentMethod.IXBERIX_FULL) {
            identificationStorage.markSubmitted()
        }
    }
}
