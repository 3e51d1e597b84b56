/*
 * Koin definition for JsCheckerRepositoryImpl, written as an object extending Lambda with arity 2,
 * so one instance acts as the two-argument function. It passes four scope-resolved dependencies in
 * constructor order: logger, ApiScope, user repository, settings store.
 */
package app.di

import app.api.ApiScope
import app.config.SettingsStore
import app.impl.AppLoggerImpl
import app.repository.impl.JsCheckerRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object JsCheckerRepositoryDefinition : Lambda<JsCheckerRepositoryImpl>(2), Function2<Scope, ParametersHolder, JsCheckerRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = JsCheckerRepositoryImpl(
        scope.get<AppLoggerImpl>(),
        scope.get<ApiScope>(),
        scope.get<UserRepositoryImpl>(),
        scope.get<SettingsStore>(),
    )
}
