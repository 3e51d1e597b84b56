/*
 * Builds the quick-login view model from the application and seven Koin dependencies. One of them,
 * the retry policy, is optional.
 */
package app.di

import app.config.SettingsStore
import app.contract.AuthRetryPolicy
import app.error.ReportingErrorMapper
import app.quicklogin.QuickLoginViewModel
import app.repository.impl.AuthNewRepositoryImpl
import app.repository.impl.LoginRepositoryImpl
import app.storage.AuthInfoStorage
import app.storage.LoginStorage
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

/**
 * getOrNull passes null when no AuthRetryPolicy is registered, so the view model is still created
 * without one. Every other lookup fails creation if its type is missing.
 */
internal val quickLoginViewModelDefinition: Definition<QuickLoginViewModel> = {
    QuickLoginViewModel(
        application = androidApplication(),
        loginStorage = get<LoginStorage>(),
        authNewRepository = get(),
        authRetryPolicy = getOrNull<AuthRetryPolicy>(),
        loginRepository = get<LoginRepositoryImpl>(),
        authNewStorage = get(),
        errorMessageHandler = get(),
        remoteSettingsGetter = get()
    )
}
