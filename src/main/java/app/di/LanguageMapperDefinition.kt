/*
 * Supplies Koin with a LanguageMapper built around the SettingsStore resolved from the same scope;
 * any call-site parameters are ignored.
 */
package app.di

import app.galrarex.LanguageMapper
import app.config.SettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LanguageMapperDefinition: Function2<Scope, ParametersHolder, LanguageMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LanguageMapper = with(p1) { LanguageMapper(get<SettingsStore>()) }
}
