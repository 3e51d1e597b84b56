package app.di

import app.impl.LiveDataPlaceholder
import r30.ParametersHolder
import u30.Scope

object EmptyServiceDefinition : Function2<Scope, ParametersHolder, LiveDataPlaceholder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LiveDataPlaceholder {
        // Ignores both arguments and returns a new LiveDataPlaceholder on every invocation.
        return LiveDataPlaceholder()
    }
}
