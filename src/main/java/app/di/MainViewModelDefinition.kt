package app.di

import app.analytics3.CompositeReport
import app.config.SettingsStore
import app.contract.BetCurrencyFormatter
import app.coupon5.CouponViewModel
import app.error.CouponErrorMessageHandler
import app.impl.CoefficientsChangesStore
import app.impl.ContextProvider
import app.impl.SelectedOutcomeHolder
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.ZalriTixStore
import app.storage.CoefficientChangeSettings
import app.storage.UiSettingsStore
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

/**
 * Each get looks up the exact type written, so a dependency registered only under another type
 * will not resolve and creating the view model throws. Named arguments make order irrelevant;
 * androidApplication() needs an Android context.
 */
internal val couponViewModelDefinition: Definition<CouponViewModel> = {
    CouponViewModel(
        actualContextProvider = get(),
        appReport = get(),
        userRepository = get<UserRepositoryImpl>(),
        coeffChangesStorage = get(),
        couponRepository = get(),
        currenciesHelper = get(),
        gameSettings = get(),
        ordinarItemBridge = get(),
        application = androidApplication(),
        remoteSettingsGetter = get(),
        uiSettings = get(),
        zalriTix = get(),
        errorMessageHandler = get<CouponErrorMessageHandler>(),
    )
}
