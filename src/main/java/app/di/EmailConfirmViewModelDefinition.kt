/*
 * Builds an EmailConfirmViewModel from a list passed as parameter 0, the application and three
 * scope dependencies.
 */
package app.di

import app.form.validation.ValidatedInput2
import app.repository.impl.EmailRepository as EmailRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.emailflow.confirm.EmailConfirmViewModel
import app.error.NetworkErrorMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

/**
 * The list, named links, is cast to List<ValidatedInput2>, and that checks only that it is a List;
 * EmailRepository is fetched by its full name, which is the class the alias EmailRepositoryImpl
 * points to.
 */
internal val EmailConfirmViewModelDefinition: Definition<EmailConfirmViewModel> = {

    val (links: List<String>) = it

    EmailConfirmViewModel(
        application = androidApplication(),
        inputModels = links as List<ValidatedInput2>,
        userRepository = get<UserRepositoryImpl>(),
        errorMessageHandler = get<NetworkErrorMapper>(),
        verifyEmailRepository = get<app.repository.impl.EmailRepository>(),
    )
}
