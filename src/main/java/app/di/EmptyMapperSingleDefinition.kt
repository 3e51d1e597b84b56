/*
 * Builds a BetMapper with no arguments; scope and parameters are never read.
 */
package app.di

import app.galrarex.BetMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val EmptyMapperSingleDefinition: Function2<Scope, ParametersHolder, BetMapper>
get() = { scope, it ->
    BetMapper()
}
