/*
 * On construction it clears the stored order and process, then calls logout on the user
 * repository; the three calls run once, in that order.
 */
package verification4

import app.repository.UserRepository2
import app.livechat2.VerificationStorage
import app.uicore.BaseViewModel

class VerificationViewModel(
    userRepository: UserRepository2,
    verificationStorage: VerificationStorage,
) : BaseViewModel() {

    init {
        verificationStorage.clearOrder()
        verificationStorage.clearProcess()
        userRepository.logout()
    }

}
