package app.di

import app.livechat2.ToggleFlowStorage
import app.storage.NotificationsStatusStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ToggleFlowStorageDefinition : Function2<Scope, ParametersHolder, ToggleFlowStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): ToggleFlowStorage {
        // The one NotificationsStatusStorage singleton of this module serves this type as well.
        return scope.get<NotificationsStatusStorage>()
    }
}
