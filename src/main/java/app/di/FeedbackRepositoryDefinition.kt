/*
 * Builds a `FeedbackRepositoryImpl` for Koin from the API scope, user repository and settings
 * found in the scope. Each is cast to the constructor's parameter type, and the parameters holder
 * is not read.
 */
package app.di

import app.api.ApiScope
import app.config.ApiSettings
import app.config.SettingsStore
import app.repository.UserRepository2
import app.repository.impl.FeedbackRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeedbackRepositoryDefinition : Function2<Scope, ParametersHolder, FeedbackRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder):
            FeedbackRepositoryImpl = FeedbackRepositoryImpl(scope.get(ApiScope::class) as ApiScope,
            scope.get(UserRepositoryImpl::class) as UserRepository2,
            scope.get(SettingsStore::class) as ApiSettings)
}
