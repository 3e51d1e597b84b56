/*
 * Creates LiveService from the app logger, Android Application, common storage, settings store and
 * config API provider, all resolved from the Koin scope. Parameters are not read.
 */
package app.di

import app.analytics3.LiveService
import app.config.SettingsStore
import app.impl.AppLoggerImpl
import app.network.provider.ConfigApiProvider
import app.storage.CommonStorageImpl
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LiveServiceSingleDefinition : Lambda<LiveService>(2), Function2<Scope, ParametersHolder, LiveService> {
    /**
     * androidApplication throws if no Android context was registered with Koin, so this only
     * resolves after that setup.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = LiveService(
        scope.get<AppLoggerImpl>(),
        scope.androidApplication(),
        scope.get<CommonStorageImpl>(),
        scope.get<SettingsStore>(),
        scope.get<ConfigApiProvider>(),
    )
}
