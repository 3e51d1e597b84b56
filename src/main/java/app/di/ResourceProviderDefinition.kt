/*
 * Exposes LiveMatchesMapperImpl as LiveMatchesMapper by returning the instance the scope resolves
 * for the implementation class, without constructing a new one.
 */
package app.di

import app.matches.LiveMatchesMapper
import app.matches.LiveMatchesMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResourceProviderDefinition : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): LiveMatchesMapper {
        return p1.get<LiveMatchesMapperImpl>(LiveMatchesMapperImpl::class, null, null)
    }
}
