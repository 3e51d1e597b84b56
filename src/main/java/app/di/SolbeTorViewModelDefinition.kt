/*
 * Builds SolbeTorViewModel from one caller-supplied list, the Android Application and five
 * resolved dependencies.
 */
package app.di

import app.form.validation.ValidatedInput2
import app.config.SettingsStore
import app.contract.AuthRetryPolicy
import app.error.ReportingErrorMapper
import app.repository.impl.AuthNewRepositoryImpl
import app.repository.impl.LoginRepositoryImpl
import solbeTor.SolbeTorViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

/**
 * The only positional parameter is the list, which is cast to List<ValidatedInput2>. The login and
 * auth-new repositories are requested by their concrete Impl types, so those exact classes must be
 * registered. The error handlers and settings getter are inferred from constructor parameter
 * types.
 */
val SolbeTorViewModelDefinition: Definition<SolbeTorViewModel> = { (tokens: List<String>) ->
    SolbeTorViewModel(
        application = androidApplication(),
        inputModels = tokens as List<ValidatedInput2>,
        loginRepository = get<LoginRepositoryImpl>(),
        authErrorHandler = get(),
        authNewRepository = get<AuthNewRepositoryImpl>(),
        errorMessageHandler = get(),
        remoteSettingsGetter = get(),
    )
}
