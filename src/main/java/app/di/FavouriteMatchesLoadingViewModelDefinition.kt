/*
 * Koin definition for FavouriteMatchesLoadingViewModel, which depends on UiSettingsStore and
 * FavouriteItemsBuilderImpl.
 */
package app.di

import app.favourites.FavouriteItemsBuilderImpl
import app.storage.UiSettingsStore
import app.ui.favouriteMatches.FavouriteMatchesLoadingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Unlike the object-based definitions here, this is a class and must be instantiated before use;
 * with(p1) makes the bare get calls resolve against the given scope.
 */
class FavouriteMatchesLoadingViewModelDefinition: Function2<Scope, ParametersHolder, FavouriteMatchesLoadingViewModel> {
    /**
     * Builds FavouriteMatchesLoadingViewModel from two scope-resolved dependencies; no call-site
     * parameters are read.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): FavouriteMatchesLoadingViewModel = with(p1) { FavouriteMatchesLoadingViewModel(get<UiSettingsStore>(), get<FavouriteItemsBuilderImpl>()) }
}
