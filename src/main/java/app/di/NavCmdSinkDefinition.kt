package app.di

import androidx.activity.b_2
import app.contract.NavCmdSink
import app.impl.NavCmdPipeline
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object NavCmdSinkDefinition: Function2<Scope, ParametersHolder, NavCmdSink> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NavCmdSink {
        // NavCmdSink is served by NavCmdPipeline; the cast throws if that class stops implementing
        // it.
        return b_2.a(p1, "\$this\$single", p2, "it", NavCmdPipeline::class.java, null, null) as NavCmdSink
    }
}
