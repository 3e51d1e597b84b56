package app.di

import app.config.SettingsStore
import app.language.ConfigService
import app.livechat2.LanguageStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the config service from language storage and the settings store, in constructor order.
 * Parameters are ignored.
 */
object ConfigServiceSingleDefinition : Lambda<ConfigService>(2), Function2<Scope, ParametersHolder, ConfigService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = ConfigService(
        scope.get<LanguageStorage>(),
        scope.get<SettingsStore>(),
    )
}
