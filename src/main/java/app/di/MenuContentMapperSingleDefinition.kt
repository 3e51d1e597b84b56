/*
 * Produces a MenuContentMapper wrapping the IdentProblemMenuMapper resolved from the Koin scope.
 * Caller parameters are ignored.
 */
package app.di

import app.menu.flow.MenuContentMapper
import app.menu.IdentProblemMenuMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MenuContentMapperSingleDefinition : Lambda<MenuContentMapper>(2), Function2<Scope, ParametersHolder, MenuContentMapper> {
    /**
     * A new mapper is built on each call.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = MenuContentMapper(
        scope.get<IdentProblemMenuMapper>(),
    )
}
