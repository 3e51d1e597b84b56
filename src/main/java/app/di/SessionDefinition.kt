package app.di

import app.impl.FileLoggerStub
import app.impl.NavCmdPipeline
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * The one pipeline is the FileLoggerStub single, which NavCmdPipelineAlias also resolves to, so
     * the commands that view models send reach the main activity that observes the alias.
     */
    override operator fun invoke(p1: Scope, p2: ParametersHolder): NavCmdPipeline {
        return p1.get<FileLoggerStub>()
    }
}
