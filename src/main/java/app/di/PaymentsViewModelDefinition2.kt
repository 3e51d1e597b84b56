/*
 * Koin definition that builds a PaymentsViewModel from one caller-supplied PaymentsScreenBundle,
 * the Android application and twelve scope lookups.
 */
package app.di

import app.analytics3.CompositeReport
import app.error.ReportingErrorMapper
import app.impl.ContextProvider as ContextProviderImpl
import app.repository.impl.PaymentsRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.ZalriTixStore
import app.livechat2.LanguageStorage
import app.storage.PaymentsStorageImpl
import app.storage.UiSettingsStore
import app.storage.StatisticStorage
import paymentSelection.DefaultPaymentItemsProvider
import com.welteza.app.model.PaymentsScreenBundle
import com.welteza.app.ui.paymentFlow.PaymentsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The bundle comes from destructuring parameter 0, so the caller must pass it first. Every lookup
 * except paymentFeatureFlag names a concrete type, so those classes must be registered under
 * exactly those types. ContextProviderImpl is an import alias of app.impl.ContextProvider, so that
 * is the type requested. paymentFeatureFlag resolves by the constructor's declared parameter type.
 */
val PaymentsViewModelDefinition2 = { scope: Scope, parameters: ParametersHolder ->
    val (screenBundle: PaymentsScreenBundle) = parameters

    PaymentsViewModel(
        uiSettingsStorage = scope.get<UiSettingsStore>(),
        appResources = scope.androidApplication(),
        limitsStorage = scope.get<PaymentsStorageImpl>(),
        languageStorage = scope.get<LanguageStorage>(),
        verificationAttemptStorage = scope.get<StatisticStorage>(),
        appErrorHandler = scope.get<ReportingErrorMapper>(),
        contextProvider = scope.get<ContextProviderImpl>(),
        analyticsListener = scope.get<CompositeReport>(),
        reportDataStore = scope.get<ZalriTixStore>(),
        userRepository = scope.get<UserRepositoryImpl>(),
        paymentProcessor = scope.get<PaymentsRepositoryImpl>(),
        screenBundle = screenBundle,
        paymentItemsProvider = scope.get<DefaultPaymentItemsProvider>(),
        paymentFeatureFlag = scope.get()
    )
}
