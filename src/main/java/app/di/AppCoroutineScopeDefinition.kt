/*
 * Builds the AppCoroutineScope for the dependency container from the file logger, flag store and
 * navigation command pipeline in the Koin scope, and ignores any call parameters.
 */
package app.di

import app.contract.AppCoroutineScope
import app.impl.FileLogger
import app.impl.NavCmdPipeline
import app.storage.FlagsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppCoroutineScopeDefinition : Function2<Scope, ParametersHolder, AppCoroutineScope> {
    override fun invoke(scope: Scope, params: ParametersHolder): AppCoroutineScope {
        return AppCoroutineScope(
            logger = scope.get<FileLogger>(),
            flagsStorage = scope.get<FlagsStore>(),
            navCmdPipeline = scope.get(),
        )
    }
}
