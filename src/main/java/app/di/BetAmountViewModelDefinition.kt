/*
 * Builds a `BetAmountViewModel` for Koin from the screen passed at lookup and from dependencies
 * resolved in the scope. Each dependency is requested by its bound class and cast to the type the
 * constructor expects. For example, `SettingsStore` is cast to `ApiSettings` and `ZalriTixStore`
 * to `BalanceStorage`, so a binding of an incompatible type fails with `ClassCastException`.
 */
package app.di

import app.analytics.AnalyticsListener
import app.analytics3.CompositeReport
import app.bet.amount.BetAmountViewModel
import app.config.ApiSettings
import app.config.SettingsStore
import app.contract.BetCurrencyFormatter
import app.livechat2.BalanceStorage
import app.repository.UserRepository2
import app.repository.impl.UserRepositoryImpl
import app.storage.ZalriTixStore
import com.welteza.app.model.Screen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication

/**
 * View model definition for [BetAmountViewModel]; the screen is read from the first
 * definition parameter before the other dependencies are resolved.
 */
object BetAmountViewModelDefinition : Function2<Scope, ParametersHolder, BetAmountViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): BetAmountViewModel {
        // A result that is not a `Screen` fails this cast, so callers must pass a `Screen` as the
        // first parameter.
        val screen = DefinitionHelper.getParameter(scope, "\$this\$viewModel", parameters, "<name for destructuring parameter 0>", Screen::class.java, 0) as Screen
        // The screen is the sixth constructor argument, after the analytics listener and before
        // the balance storage, so argument order must match the constructor.
        return BetAmountViewModel(
            scope.androidApplication(),
            scope.get(UserRepositoryImpl::class) as UserRepository2,
            scope.get(BetCurrencyFormatter::class) as BetCurrencyFormatter,
            scope.get(SettingsStore::class) as ApiSettings,
            scope.get(CompositeReport::class) as AnalyticsListener,
            screen,
            scope.get(ZalriTixStore::class) as BalanceStorage,
        )
    }
}
