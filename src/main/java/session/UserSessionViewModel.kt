/*
 * Exposes the repository's user flow as LiveData, which collects the flow while observers are
 * active.
 */
package session

import androidx.lifecycle.asLiveData
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import kotlin.coroutines.EmptyCoroutineContext

class UserSessionViewModel(userRepository: UserRepository2) : BaseViewModel() {

    val userState = userRepository.getUserFlow().asLiveData(context = EmptyCoroutineContext)
}
