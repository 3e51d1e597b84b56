package app.di

import app.livechat2.ToggleFlowStorage
import app.storage.NotificationsStatusStorageImpl
import r30.ParametersHolder
import u30.Scope

/**
 * Returns whatever instance the scope holds for NotificationsStatusStorageImpl, so no new storage
 * object is created here.
 */
object SingleProviderDefinition : (Scope, ParametersHolder) -> ToggleFlowStorage {
    override fun invoke(scope: Scope, params: ParametersHolder): ToggleFlowStorage {
        return scope.get<NotificationsStatusStorageImpl>() as ToggleFlowStorage
    }
}
