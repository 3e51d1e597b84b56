/*
 * Wires MainWithBottomMenuViewModel from the Android Application and eleven scope-resolved
 * repositories, mappers and stores, ignoring caller parameters. Every dependency here is also
 * passed to BurgerMenuViewModel, so if the scope returns shared instances, both view models see
 * the same repository state.
 */
package app.di

import app.config.SettingsStore
import app.error.NetworkErrorMapper
import app.repository.impl.PromoCodeSumResolver
import app.repository.impl.AuthNewRepositoryImpl
import app.repository.impl.MessagesRepositoryImpl as SportRepositoryKey
import app.repository.impl.LivechatRepositoryImpl
import app.repository.impl.LoginRepositoryImpl
import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.RemoteConfigRepositoryImpl
import app.repository.impl.BetaTestRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import ui.mainflow.MainWithBottomMenuViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainWithBottomMenuViewModelDefinition : Lambda<MainWithBottomMenuViewModel>(2), Function2<Scope, ParametersHolder, MainWithBottomMenuViewModel> {
    /**
     * SportRepositoryKey is an import alias, so the type looked up is MessagesRepositoryImpl.
     * Arguments are positional and evaluated left to right, and the first type the scope cannot
     * resolve aborts construction.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = MainWithBottomMenuViewModel(
        scope.androidApplication(),
        scope.get<IdsRepositoryImpl>(),
        scope.get<UserRepositoryImpl>(),
        scope.get<LoginRepositoryImpl>(),
        scope.get<AuthNewRepositoryImpl>(),
        scope.get<BetaTestRepositoryImpl>(),
        scope.get<LivechatRepositoryImpl>(),
        scope.get<SportRepositoryKey>(),
        scope.get<NetworkErrorMapper>(),
        scope.get<SettingsStore>(),
        scope.get<RemoteConfigRepositoryImpl>(),
        scope.get<PromoCodeSumResolver>(),
    )
}
