/*
 * Wires the burger menu view model from nineteen dependencies: the Android Application plus
 * eighteen types resolved from the Koin scope. Caller parameters are never read. Each call builds
 * a new view model, but the repositories and stores it receives are whatever instances the scope
 * returns, so any shared state depends on how those types are registered.
 */
package app.di

import app.analytics.AnalyticsListener
import app.burgermenu.BurgerMenuViewModel
import app.config.SettingsStore
import app.error.NetworkErrorMapper
import app.repository.impl.PromoCodeSumResolver
import app.repository.impl.DriveRepositoryImpl
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.AuthNewRepositoryImpl
import app.repository.impl.MessagesRepositoryImpl as SportRepositoryKey
import app.repository.impl.LivechatRepositoryImpl
import app.repository.impl.LoginRepositoryImpl
import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.RemoteConfigRepositoryImpl
import app.repository.impl.BetaTestRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.livechat2.LanguageStorage
import app.storage.UpdateSeenStorage
import app.storage.UiSettingsStore
import app.menu.MainMenuBuilder
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are passed by position, so their order must match the BurgerMenuViewModel constructor
 * exactly whenever that constructor changes.
 */
object BurgerMenuViewModelDefinition : Lambda<BurgerMenuViewModel>(2), Function2<Scope, ParametersHolder, BurgerMenuViewModel> {
    /**
     * Kotlin evaluates arguments left to right, so lookups run in the listed order and the first
     * type the scope cannot resolve aborts construction. SportRepositoryKey is an import alias, so
     * that lookup is for MessagesRepositoryImpl.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = BurgerMenuViewModel(
        scope.get<AnalyticsListener>(),
        scope.get<UiSettingsStore>(),
        scope.androidApplication(),
        scope.get<IdsRepositoryImpl>(),
        scope.get<UserRepositoryImpl>(),
        scope.get<UpdateSeenStorage>(),
        scope.get<DriveRepositoryImpl>(),
        scope.get<LoginRepositoryImpl>(),
        scope.get<LanguageStorage>(),
        scope.get<AuthNewRepositoryImpl>(),
        scope.get<BetaTestRepositoryImpl>(),
        scope.get<LivechatRepositoryImpl>(),
        scope.get<SportRepositoryKey>(),
        scope.get<NetworkErrorMapper>(),
        scope.get<SettingsStore>(),
        scope.get<RemoteConfigRepositoryImpl>(),
        scope.get<MainMenuBuilder>(),
        scope.get<PromoCodeSumResolver>(),
        scope.get<FavouriteMatchesRepositoryImpl>(),
    )
}
