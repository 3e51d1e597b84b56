/*
 * Creates a new CurrentMatchMapper on each call; the mapper needs nothing from the scope, and the
 * parameters go unused.
 */
package app.di

import app.galrarex.CurrentMatchMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CurrentMatchMapperFactory: Function2<Scope, ParametersHolder, CurrentMatchMapper> {

    override fun invoke(scope: Scope, params: ParametersHolder): CurrentMatchMapper =
        CurrentMatchMapper()
}
