/*
 * Resolution fails at this point if the scope holds no LanguageStorage definition, because that is
 * the only dependency.
 */
package app.di

import app.language.ConfigService
import app.livechat2.LanguageStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the config service from language storage.
 * Parameters are ignored.
 */
object ConfigServiceSingleDefinition : Lambda<ConfigService>(2), Function2<Scope, ParametersHolder, ConfigService> {
    /**
     * A new ConfigService is built on every call. Whether callers share one depends on how it is
     * registered.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = ConfigService(
        scope.get<LanguageStorage>(),
    )
}
