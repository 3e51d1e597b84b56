/*
 * Maps each emission of the user state to email settings items and exposes them as LiveData, whose
 * collection stops as soon as it has no active observers.
 */
package app.emailsettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import adapter.FlexibleItem
import app.email.EmailItemsProvider
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import kotlinx.coroutines.flow.map

class EmailSettingsViewModel(
    userRepository: UserRepository2,
    emailSettingsContentMapper: EmailItemsProvider,
) : BaseViewModel() {

    val content: LiveData<List<FlexibleItem>> = userRepository.userState
        .map { user ->
            emailSettingsContentMapper.buildEmailItems(user = user)
        }
        .asLiveData(coroutineContext, 0L)

}
