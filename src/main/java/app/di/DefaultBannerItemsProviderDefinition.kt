/*
 * Koin definition that builds a DefaultBannerItemsProvider around one dependency looked up in the
 * scope.
 */
package app.di

import app.banners.DefaultBannerItemsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultBannerItemsProviderDefinition : Function2<Scope, ParametersHolder, DefaultBannerItemsProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultBannerItemsProvider {
        // The type for get() is inferred from the constructor parameter, so that type must be
        // registered.
        return DefaultBannerItemsProvider(scope.get())
    }
}
