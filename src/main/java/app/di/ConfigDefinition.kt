/*
 * Constructs a BannerFilter with no arguments. The scope and the parameters holder go unused.
 */
package app.di

import app.impl.BannerFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigDefinition : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): BannerFilter {
        return BannerFilter()
    }
}
