package app.di

import app.api.ApiScope
import app.config.SettingsStore
import app.impl.AppLoggerImpl
import app.repository.impl.JsCheckerReporter
import app.repository.impl.UserRepositoryImpl
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Depends on the user repository, so resolving this reporter also resolves that repository. The
 * four arguments follow constructor order.
 */
object JsCheckerReporterSingleDefinition : Lambda<JsCheckerReporter>(2), Function2<Scope, ParametersHolder, JsCheckerReporter> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = JsCheckerReporter(
        scope.get<AppLoggerImpl>(),
        scope.get<ApiScope>(),
        scope.get<UserRepositoryImpl>(),
        scope.get<SettingsStore>(),
    )
}
