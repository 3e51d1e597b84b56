/*
 * A view model that only exposes the user repository to callers.
 */
package app.identification

import app.repository.UserRepository2
import app.uicore.BaseViewModel

class LockStateViewModel(
    val userRepository: UserRepository2,
) : BaseViewModel()
