/*
 * Creates a LiveMatchesListBuilder from three scope lookups. AppModules6 registers it as a
 * singleton, so this runs once per Koin container, and params go unused.
 */
package app.di

import app.config.ApiSettings
import app.config.SettingsStore
import app.contract.BannerFilter as MatchesSource
import app.ui.dialogs.ErrorMessageHandler
import app.error.NetworkErrorMapper
import app.impl.BannerFilter as MatchesSourceImpl
import app.main.LiveMatchesListBuilder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LiveMatchesListBuilderDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The app.impl BannerFilter is the lookup key, and the result is cast to the app.contract
        // BannerFilter; the two are told apart here by their MatchesSource aliases.
        return LiveMatchesListBuilder(scope.get<Any>(Reflection.getOrCreateKotlinClass(MatchesSourceImpl::class.java), null, null) as MatchesSource, scope.get<Any>(Reflection.getOrCreateKotlinClass(NetworkErrorMapper::class.java), null, null) as ErrorMessageHandler, scope.get<Any>(Reflection.getOrCreateKotlinClass(SettingsStore::class.java), null, null) as ApiSettings)
    }
}
