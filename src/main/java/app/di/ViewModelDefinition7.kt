/*
 * Builds LansaVoViewModel from a Screen passed by the caller, plus report, user repository,
 * application, currency, game and remote settings dependencies looked up in the Koin scope. Its
 * Function2 shape over Scope and ParametersHolder lets the object serve directly as a Koin
 * definition.
 */
package app.di

import app.analytics3.CompositeReport
import app.config.SettingsStore
import lansavo.LansaVoViewModel
import app.repository.impl.UserRepositoryImpl
import app.storage.ZalriTixStore
import com.welteza.app.model.Screen
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds LansaVoViewModel. The caller must pass a Screen first; betCurrencyFormatter is resolved
 * by its declared constructor type.
 */
internal object ViewModelDefinition7 : Function2<Scope, ParametersHolder, LansaVoViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): LansaVoViewModel {
        // The Screen becomes fromScreen; only userRepository names a concrete class for its
        // lookup.
        val (screen: Screen) = params
        return LansaVoViewModel(
            appReport = scope.get(),
            userRepository = scope.get<UserRepositoryImpl>(),
            application = scope.get(),
            currenciesHelper = scope.get(),
            gameSettings = scope.get(),
            fromScreen = screen,
            remoteSettingsGetter = scope.get(),
        )
    }
}
