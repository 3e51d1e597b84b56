/*
 * Builds a BonusInfoRepositoryImpl whose single dependency is the ApiScope from the calling scope.
 * No parameters are read and no qualifier is used.
 */
package app.di

import app.api.ApiScope
import app.repository.impl.BonusInfoRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TicketRepositoryDefinition : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): BonusInfoRepositoryImpl {
        val apiScope = p1.get<ApiScope>(ApiScope::class, null, null)
        return BonusInfoRepositoryImpl(apiScope)
    }
}
