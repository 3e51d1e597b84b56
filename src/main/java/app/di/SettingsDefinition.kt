/*
 * Exposes an existing binding under another type rather than constructing anything new.
 */
package app.di

import app.contract.NavCmdPipelineAlias
import app.impl.FileLoggerStub
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsDefinition : Function2<Scope, ParametersHolder, NavCmdPipelineAlias> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NavCmdPipelineAlias {
        // Returns whatever the scope binds for FileLoggerStub, typed as NavCmdPipelineAlias, so
        // that object must also be a NavCmdPipelineAlias.
        return p1.get(FileLoggerStub::class)
    }
}
