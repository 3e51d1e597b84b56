package app.di

import app.storage.EnableNotificationsHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EnableNotificationsHandlerDefinition : Function2<Scope, ParametersHolder, EnableNotificationsHandler> {
    override fun invoke(scope: Scope, params: ParametersHolder): EnableNotificationsHandler {
        return EnableNotificationsHandler(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
