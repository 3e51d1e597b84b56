/*
 * Koin definition that builds a new IdentProblemMenuMapper on each call, using neither the scope
 * nor the parameters.
 */
package app.di

import app.menu.IdentProblemMenuMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IdentProblemMenuMapperDefinition: Function2<Scope, ParametersHolder, IdentProblemMenuMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): IdentProblemMenuMapper = with(p1) { IdentProblemMenuMapper() }
}
