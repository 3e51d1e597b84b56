/*
 * Koin definition that constructs nothing itself. It returns the scope's NavCmdPipeline cast to
 * NavCmdSink, and the cast throws if that instance is not one.
 */
package app.di

import app.contract.NavCmdSink
import app.impl.NavCmdPipeline
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object NavCmdSinkDefinition: Function2<Scope, ParametersHolder, NavCmdSink> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NavCmdSink {
        return p1.get(NavCmdPipeline::class) as NavCmdSink
    }
}
