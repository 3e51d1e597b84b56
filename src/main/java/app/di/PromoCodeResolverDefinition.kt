/*
 * Creates PromoCodeResolverImpl, and Koin infers both of its dependencies from the constructor's
 * parameter types. The ParametersHolder is unused.
 */
package app.di

import app.config.ApiSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.PromoCodeCollatorImpl
import app.repository.impl.PromoCodeResolverImpl

object PromoCodeResolverDefinition : Function2<Scope, ParametersHolder, PromoCodeResolverImpl> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): PromoCodeResolverImpl {
        // Named arguments tie each get() to its own parameter, and creation fails if either type
        // has no registration.
        return PromoCodeResolverImpl(
            promoCodeCollator = p1.get(),
            remoteSettingsGetter = p1.get()
        )
    }
}
