/*
 * Builds an ApiScope from one resolved AdditionalApiProvider, passing thirteen of its members plus
 * a bound reference to its reset.
 */
package app.di

import app.network.ApiScope
import app.network.impl.AdditionalApiProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApiScopeDefinition : Function2<Scope, ParametersHolder, ApiScope> {
    override fun invoke(scope: Scope, params: ParametersHolder): ApiScope {
        val providers = scope.get<AdditionalApiProvider>()
        // Arguments are positional, so their order must match ApiScope's constructor parameter
        // order.
        return ApiScope(providers.common, providers.adminUrlApi, providers.misc, providers.loginApi, providers.session, providers.galvenor,
            providers.media, providers.livechatApi, providers.push, providers.banners, providers.settingsApi, providers.userApi,
            providers.videos, providers::reset)
    }
}
