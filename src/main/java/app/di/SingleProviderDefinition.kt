package app.di

import app.livechat2.ToggleFlowStorage
import app.storage.NotificationsStatusStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returns whatever instance the scope holds for NotificationsStatusStorage, so no new storage
 * object is created here.
 */
object SingleProviderDefinition : (Scope, ParametersHolder) -> ToggleFlowStorage {
    override fun invoke(scope: Scope, params: ParametersHolder): ToggleFlowStorage {
        return scope.get<NotificationsStatusStorage>() as ToggleFlowStorage
    }
}
