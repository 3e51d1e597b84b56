/*
 * Supplies TalleNixPresenter from the NetworkErrorMapper and SettingsStore in the Koin scope.
 * These are the same two dependencies, in the same order, that FavouriteItemsSingleDefinition
 * passes. Parameters are ignored.
 */
package app.di

import app.tallenix.TalleNixPresenter
import app.config.SettingsStore
import app.error.NetworkErrorMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TalleNixSingleDefinition : Lambda<TalleNixPresenter>(2), Function2<Scope, ParametersHolder, TalleNixPresenter> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = TalleNixPresenter(
        scope.get<NetworkErrorMapper>(),
        scope.get<SettingsStore>(),
    )
}
