/*
 * Creates an EnableNotificationsHandler wired to shared preferences, the navigation command
 * pipeline, the notification status storage and the settings store. Each is resolved from the
 * scope and cast to the interface the handler's constructor takes, and the parameters are unused.
 */
package app.di

import android.content.SharedPreferences
import app.config.ApiSettings
import app.config.SettingsStore
import app.contract.NavCmdSink
import app.impl.NavCmdPipeline
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.EnableNotificationsHandler
import app.storage.NotificationsStatusStorage
import app.livechat2.ToggleFlowStorage

object EnableNotificationsHandlerFactory: Function2<Scope, ParametersHolder, EnableNotificationsHandler> {
    override fun invoke(scope: Scope, params: ParametersHolder): EnableNotificationsHandler =
        EnableNotificationsHandler(
            scope.get(SharedPreferences::class),
            scope.get(NavCmdPipeline::class) as NavCmdSink,
            scope.get(NotificationsStatusStorage::class) as ToggleFlowStorage,
            scope.get(SettingsStore::class) as ApiSettings
        )
}
