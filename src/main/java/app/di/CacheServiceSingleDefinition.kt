/*
 * Creates a CacheService around the SettingsStore resolved from the Koin scope and ignores caller
 * parameters.
 */
package app.di

import app.galrarex.CacheService
import app.config.SettingsStore
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheServiceSingleDefinition : Lambda<CacheService>(2), Function2<Scope, ParametersHolder, CacheService> {
    /**
     * Each invoke builds a fresh instance; nothing is cached here.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = CacheService(
        scope.get<SettingsStore>(),
    )
}
