package app.di

import app.contract.NavCmdPipelineAlias
import app.impl.FileLoggerStub
import r30.ParametersHolder
import u30.Scope

object SettingsDefinition : Function2<Scope, ParametersHolder, NavCmdPipelineAlias> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NavCmdPipelineAlias {
        // No new object is built here. The result is whatever p1 returns for FileLoggerStub.
        return p1.b(null, FileLoggerStub::class, null)
    }
}
