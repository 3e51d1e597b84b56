package app.di

import app.impl.NavCmdPipeline
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * NavCmdPipeline needs no dependencies; whether it is shared depends on how it is registered.
     */
    override operator fun invoke(p1: Scope, p2: ParametersHolder): NavCmdPipeline {
        return NavCmdPipeline()
    }
}
