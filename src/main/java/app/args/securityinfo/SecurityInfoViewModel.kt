/*
 * Builds the security screen's list by merging the user, two quick-login sources and the
 * compact-mode setting, then passing the chosen values to the item provider.
 */
package app.args.securityinfo

import adapter.FlexibleItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.config.SettingsStore
import app.storage.AuthInfoStorage
import app.storage.LoginStorage
import app.livechat2.UiSettingsStorage
import app.uicore.BaseViewModel
import com.welteza.app.model.AuthFlowType
import kotlinx.coroutines.flow.combine
import app.repository.impl.UserRepositoryImpl
import securitySettings.SecurityItemsProviderImpl

class SecurityInfoViewModel(
    uiSettings: UiSettingsStorage,
    loginStorage: LoginStorage,
    authNewStorage: AuthInfoStorage,
    userRepository: UserRepositoryImpl,
    securityInfoContentMapper: SecurityItemsProviderImpl,
    private val remoteSettingsGetter: SettingsStore
) : BaseViewModel() {

    /**
     * combine emits only after every source has emitted once, then rebuilds the list whenever any
     * of them changes.
     */
    val viewItems: LiveData<List<FlexibleItem>> = combine(
        userRepository.userFlow,
        loginStorage.quickLoginFlow(),
        authNewStorage.quickLoginFlow(),
        uiSettings.compactModeFlow(),
    ) { user, quickLoginOld, quickLoginNew, isFlagEnabled ->
        val quickLogin = when (remoteSettingsGetter.localeConfig.authSettings.resolveAuthFlowType()) {
            AuthFlowType.OLD -> quickLoginOld
            AuthFlowType.NEW -> quickLoginNew
        }

        securityInfoContentMapper.buildItems(
            user,
            quickLogin,
            isFlagEnabled
        )
    }.asLiveData(timeoutInMs = 0L)
}
