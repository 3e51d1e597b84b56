package app.di

import app.analytics3.AnalyticsListenerImpl
import app.burgermenu.BurgerMenuViewModel
import app.config.SettingsStore
import app.error.NetworkErrorMapper
import app.repository.impl.CodeSenderImpl
import app.repository.impl.DriveRepositoryImpl
import app.repository.impl.FavouriteMatchesStoreImpl
import app.repository.impl.ItemListControllerImpl
import app.repository.impl.LiveChatControllerImpl
import app.repository.impl.LoginInteractorImpl
import app.repository.impl.LoginRepositoryImpl
import app.repository.impl.MatchRepositoryImpl
import app.repository.impl.RemoteConfigRepositoryImpl
import app.repository.impl.SessionManagerImpl
import app.repository.impl.UserRepositoryImpl
import app.livechat2.LanguageStorage
import app.storage.ReloadFlowStorageImpl
import app.storage.UiSettingsStorageImpl
import menu2.impl.MenuItemsProviderImpl
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds the view model from nineteen scope lookups plus the Android
 * application. The caller's parameters are ignored.
 */
object BurgerMenuViewModelDefinition : Lambda<BurgerMenuViewModel>(2), Function2<Scope, ParametersHolder, BurgerMenuViewModel> {
    /**
     * Arguments are positional, so their order must match the constructor exactly. Any type not
     * registered in the scope makes resolution fail when the view model is requested.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = BurgerMenuViewModel(
        scope.get<AnalyticsListenerImpl>(),
        scope.get<UiSettingsStorageImpl>(),
        scope.androidApplication(),
        scope.get<CodeSenderImpl>(),
        scope.get<UserRepositoryImpl>(),
        scope.get<ReloadFlowStorageImpl>(),
        scope.get<DriveRepositoryImpl>(),
        scope.get<LiveChatControllerImpl>(),
        scope.get<LanguageStorage>(),
        scope.get<LoginInteractorImpl>(),
        scope.get<LoginRepositoryImpl>(),
        scope.get<MatchRepositoryImpl>(),
        scope.get<RemoteConfigRepositoryImpl>(),
        scope.get<NetworkErrorMapper>(),
        scope.get<SettingsStore>(),
        scope.get<SessionManagerImpl>(),
        scope.get<MenuItemsProviderImpl>(),
        scope.get<ItemListControllerImpl>(),
        scope.get<FavouriteMatchesStoreImpl>(),
    )
}
