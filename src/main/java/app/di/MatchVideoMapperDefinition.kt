/*
 * Koin definition that builds a new MatchVideoMapper per call without reading the scope or the
 * parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.galrarex.MatchVideoMapper
import org.koin.core.scope.Scope

object MatchVideoMapperDefinition : Function2<Scope, ParametersHolder, MatchVideoMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MatchVideoMapper {
        return MatchVideoMapper()
    }
}
