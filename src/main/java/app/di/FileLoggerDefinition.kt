/*
 * Creates the FileLogger from the application, the flag store and the remote settings getter held
 * by the Koin scope. FlagsStore is requested by its concrete type.
 */
package app.di

import app.config.SettingsStore
import app.impl.FileLogger
import app.storage.FlagsStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FileLoggerDefinition : Function2<Scope, ParametersHolder, FileLogger> {
    override fun invoke(scope: Scope, params: ParametersHolder): FileLogger {
        return FileLogger(
            application = scope.get(),
            flagsStorage = scope.get<FlagsStore>(),
            remoteSettingsGetter = scope.get(),
        )
    }
}
