package app.di

import app.analytics3.CompositeReport
import app.config.SettingsStore
import app.contract.BetCurrencyFormatter
import app.coupon5.CouponViewModel
import app.error.CouponErrorMessageHandler
import app.impl.CoefficientsChangesStoreImpl
import app.impl.ContextProvider
import app.impl.MatchesViewImpl
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.BalanceStorageImpl
import app.storage.CoefficientStrategyStorageImpl
import app.storage.UiSettingsStorageImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

/**
 * Each get looks up the exact type written, so a dependency registered only under another type
 * will not resolve and creating the view model throws. Named arguments make order irrelevant;
 * androidApplication() needs an Android context.
 */
internal val couponViewModelDefinition: Definition<CouponViewModel> = {
    CouponViewModel(
        uiSettingsStorage = get<UiSettingsStorageImpl>(),
        balanceStorage = get<BalanceStorageImpl>(),
        userRepository = get<UserRepositoryImpl>(),
        betCurrencyFormatter = get<BetCurrencyFormatter>(),
        coefficientsChangesStore = get<CoefficientsChangesStoreImpl>(),
        apiSettings = get<SettingsStore>(),
        contextProvider = get<ContextProvider>(),
        analyticsListener = get<CompositeReport>(),
        application = androidApplication(),
        coefficientStrategyStorage = get<CoefficientStrategyStorageImpl>(),
        couponController = get<CouponRepositoryImpl>(),
        eventsView = get<MatchesViewImpl>(),
        errorMessageHandler = get<CouponErrorMessageHandler>(),
    )
}
