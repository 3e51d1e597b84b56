/*
 * Koin definition creating an IdentMenuContentProvider whose content mapper is resolved from the
 * scope by its parameter type.
 */
package app.di

import app.menu.IdentProblemMenuMapper
import app.menu.IdentMenuContentProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val NewsViewModelDefinition = { scope: Scope, parameters: ParametersHolder ->
    IdentMenuContentProvider(identMenuContentMapper = scope.get())
}
