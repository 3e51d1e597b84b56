/*
 * Follows the user state and sends the screen on whenever the full Ixberix identification resolves
 * to a step other than processing. The settings and storage fields are public so that click
 * handlers can reach them through the fragment.
 */
package ixberix

import com.welteza.app.model.getAfterOrderNavCmd
import com.welteza.app.model.navCmd.ResolveIdentProcessingNavCmd
import app.config.ApiSettings
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.livechat2.PassportIdentStorage
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import app.verification3.IdentMethod

class IdentProcessingIxberixViewModel(
    userRepository: UserRepository2,
    val remoteSettingsGetter: ApiSettings,
    val identificationStorage: PassportIdentStorage
) : BaseViewModel() {

    init {
        // Every user update recomputes the next step for the full Ixberix method; a null user is
        // ignored.
        userRepository.userState.onEach { user ->
            if (user != null) {
                val afterOrderNavCmd = user.additionalInfo.cpsInfo.identInfo.getAfterOrderNavCmd(IdentMethod.IXBERIX_FULL)
                // A ResolveIdentProcessingNavCmd result is dropped, so the screen stays; any other
                // command is posted again on every user update.
                if (afterOrderNavCmd !is ResolveIdentProcessingNavCmd) {
                    postNavCommand(afterOrderNavCmd)
                }
            }
        }.launchIn(this)
    }
}
