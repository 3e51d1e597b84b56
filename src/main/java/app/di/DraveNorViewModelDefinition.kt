/*
 * Koin definition that builds a FavouriteMatchesPageViewModel from one caller-supplied Int and ten
 * dependencies taken from the scope.
 */
package app.di

import app.favourites.FavouriteItemsBuilderImpl
import app.impl.SelectedOutcomeHolder
import app.analytics3.CompositeReport
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.ElteRelRepositoryImpl
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.LastUpdateRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.UiSettingsStore
import app.ui.favouriteMatches.FavouriteMatchesPageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Destructuring reads parameter 0 as an Int and passes it on as sportId, so the view model cannot
 * be created unless the caller supplies it. Dependencies written with a type argument are resolved
 * by that concrete Impl or builder class, so each such class must be registered under its own
 * type. The others resolve by the constructor's parameter type.
 */
val DraveNorViewModelDefinition = { scope: Scope, parameters: ParametersHolder ->
    val (leagueId: Int) = parameters

    FavouriteMatchesPageViewModel(
        appReport = scope.get(),
        idsRepository = scope.get<IdsRepositoryImpl>(),
        userRepository = scope.get<UserRepositoryImpl>(),
        couponRepository = scope.get<CouponRepositoryImpl>(),
        favouriteMatchesContentMapper = scope.get<app.favourites.FavouriteItemsBuilderImpl>(),
        ordinarItemBridge = scope.get(),
        favouriteMatchesRepository = scope.get<FavouriteMatchesRepositoryImpl>(),
        sportId = leagueId,
        topMatchesIdsRepository = scope.get(),
        elteRelRepository = scope.get<ElteRelRepositoryImpl>(),
        uiSettings = scope.get(),
    )
}
