/*
 * Builds SupportOptionsProviderImpl from UserRepositoryImpl and SettingsStore, looked up by
 * concrete class and cast to UserRepository2 and ApiSettings. If a registration does not implement
 * its interface, the cast throws.
 */
package app.di

import app.config.ApiSettings
import app.config.SettingsStore
import app.repository.UserRepository2
import app.repository.impl.UserRepositoryImpl
import app.support.SupportOptionsProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SupportOptionsProviderDefinition : Function2<Scope, ParametersHolder, SupportOptionsProviderImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SupportOptionsProviderImpl
            = SupportOptionsProviderImpl(scope.get(UserRepositoryImpl::class) as UserRepository2,
            scope.get(SettingsStore::class) as ApiSettings)
}
