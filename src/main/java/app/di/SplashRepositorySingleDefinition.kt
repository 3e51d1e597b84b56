/*
 * Creates SplashRepositoryImpl from the app logger, ApiScope, Android Application, splash screen
 * file parser and settings store, all resolved from the Koin scope. Parameters are unused.
 */
package app.di

import app.api.ApiScope
import app.galrarex.SplashScreenFileParser
import app.config.SettingsStore
import app.impl.AppLoggerImpl
import app.repository.impl.SplashRepositoryImpl
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SplashRepositorySingleDefinition : Lambda<SplashRepositoryImpl>(2), Function2<Scope, ParametersHolder, SplashRepositoryImpl> {
    /**
     * The Application sits third in the argument list. Arguments are positional and must follow
     * the constructor order.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = SplashRepositoryImpl(
        scope.get<AppLoggerImpl>(),
        scope.get<ApiScope>(),
        scope.androidApplication(),
        scope.get<SplashScreenFileParser>(),
        scope.get<SettingsStore>(),
    )
}
