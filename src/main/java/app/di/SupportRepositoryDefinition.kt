/*
 * Builds SupportRepositoryImpl from the ApiScope, the user repository, token storage and API
 * settings, all resolved from the Koin scope without parameters.
 */
package app.di

import app.config.ApiSettings
import app.config.SettingsStore
import app.livechat2.TokenStorage
import app.network.ApiScope
import app.parser.ResponseParser
import app.repository.UserRepository2
import app.repository.impl.SupportRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SupportRepositoryDefinition : Function2<Scope, ParametersHolder, SupportRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): SupportRepositoryImpl {
        // TokenStorage comes from the ResponseParser registration and ApiSettings from the
        // SettingsStore registration, which are the same lookups LiveChatRepositoryDefinition uses
        // for those slots.
        return SupportRepositoryImpl(
            scope.get<ApiScope>(),
            scope.get<UserRepository2>(UserRepositoryImpl::class),
            scope.get<TokenStorage>(ResponseParser::class),
            scope.get<ApiSettings>(SettingsStore::class),
        )
    }
}
