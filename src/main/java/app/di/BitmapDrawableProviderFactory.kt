/*
 * Exposes whatever the scope returns for BitmapDrawableCache as a BitmapDrawableProvider. Asking
 * for the provider creates no new object here.
 */
package app.di

import app.contract.BitmapDrawableProvider
import app.impl.BitmapDrawableCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BitmapDrawableProviderFactory: Function2<Scope, ParametersHolder, BitmapDrawableProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): BitmapDrawableProvider =
        scope.get(BitmapDrawableCache::class) as BitmapDrawableProvider
}
