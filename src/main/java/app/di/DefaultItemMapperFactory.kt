/*
 * Returns a new DefaultItemMapper per call; neither the scope nor the parameters are consulted.
 */
package app.di

import chat.bubble.DefaultItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultItemMapperFactory: Function2<Scope, ParametersHolder, DefaultItemMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultItemMapper =
        DefaultItemMapper()
}
