/*
 * Builds a CheckEmailRepositoryImpl from the scope's logger, API scope and settings store.
 * FileLogger is cast to AppLogger and SettingsStore to ApiSettings to match the constructor, and
 * the parameters are unused. Being internal, it is visible only inside this module.
 */
package app.di

import api.ApiScope
import app.config.ApiSettings
import app.config.SettingsStore
import app.contract.AppLogger
import app.impl.FileLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.CheckEmailRepositoryImpl

internal object CheckEmailRepositoryFactory: Function2<Scope, ParametersHolder, CheckEmailRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): CheckEmailRepositoryImpl =
        CheckEmailRepositoryImpl(scope.get(FileLogger::class) as AppLogger, scope.get(ApiScope::class), scope.get(SettingsStore::class) as ApiSettings)
}
