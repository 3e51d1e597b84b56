/*
 * Completes phone confirmation after the code is entered. It shows loading, checks the code,
 * clears stored confirm data, refreshes identity info and picks the next screen from approval and
 * login state. Loading is switched off here only when a step throws.
 */
package app.args.confirmphone

import app.verification3.IdentMethod
import com.welteza.app.model.getAfterOrderNavCmd
import com.welteza.app.model.navCmd.ChooseIdentNavCmd
import com.welteza.app.model.navCmd.ConfirmPhoneSuccessNavCmd

class HandleFinalContinuation(private val viewModel: ConfirmPhoneStep2ViewModel) {

    suspend operator fun invoke() {
        viewModel.runCatching {
            state.isLoading = true
            postState()

            // A failed check ends the flow without navigation.
            if (!checkCode()) return

            confirmPhoneStorage.clear()

            val identInfo = getIdentInfoV2AfterRefreshUser()
                ?: return

            val isLoggedIn = if (identInfo.approvePhoneState.isApproved) {
                // A failing login check is treated as logged out.
                runCatching { identificationRepository.isLoggedIn() }.getOrDefault(false)
            } else {
                false
            }
            when {
                // When not logged in, an approved phone leads to the success screen and an
                // unapproved one to choosing an identification method.
                !isLoggedIn -> {
                    if (identInfo.approvePhoneState.isApproved) {
                        postNavCommand(ConfirmPhoneSuccessNavCmd)
                    } else {
                        postNavCommand(ChooseIdentNavCmd)
                    }
                }
                else -> {
                    // Logged in means the phone is approved. A fast identification order is sent,
                    // and a null result stops without navigating.
                    val freshIdentInfo = sendFastIdentOrder() ?: return

                    postNavCommand(getAfterOrderNavCmd(freshIdentInfo, IdentMethod.FAST))
                }
            }
        }.onFailure {
            viewModel.state.isLoading = false
            viewModel.postState()
        }
    }
}
