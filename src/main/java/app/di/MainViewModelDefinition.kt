/*
 * Builds the coupon view model from thirteen named arguments. These are the Android application
 * plus twelve dependencies, each looked up by an explicit class. CouponErrorMapper is imported
 * under the alias CouponErrorMessageHandler, so the error handler lookup resolves
 * CouponErrorMapper.
 */
package app.di

import app.analytics3.CompositeReport
import app.config.SettingsStore
import app.contract.BetCurrencyFormatter
import app.coupon5.CouponViewModel
import app.error.CouponErrorMapper as CouponErrorMessageHandler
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
 * Because the arguments are named, their order here need not follow the constructor. Every
 * explicit class must still be registered, or creation fails at lookup, and the ContextProvider it
 * gets is whatever its own definition yields.
 */
internal val couponViewModelDefinition: Definition<CouponViewModel> = {
    CouponViewModel(
        actualContextProvider = get<ContextProvider>(),
        appReport = get<CompositeReport>(),
        userRepository = get<UserRepositoryImpl>(),
        coeffChangesStorage = get<CoefficientsChangesStore>(),
        couponRepository = get<CouponRepositoryImpl>(),
        currenciesHelper = get<BetCurrencyFormatter>(),
        gameSettings = get<ZalriTixStore>(),
        ordinarItemBridge = get<SelectedOutcomeHolder>(),
        application = androidApplication(),
        remoteSettingsGetter = get<SettingsStore>(),
        uiSettings = get<UiSettingsStore>(),
        zalriTix = get<CoefficientChangeSettings>(),
        errorMessageHandler = get<CouponErrorMessageHandler>(),
    )
}
