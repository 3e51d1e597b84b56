package app.di

import r30.ParametersHolder
import app.galrarex.MatchVideoMapper
import u30.Scope

object ReStoreDefinition : Function2<Scope, ParametersHolder, MatchVideoMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MatchVideoMapper {
        // Has no dependencies, so each invocation returns a fresh MatchVideoMapper.
        return MatchVideoMapper()
    }
}
