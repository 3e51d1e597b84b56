/*
 * Builds VerificationStep1ViewModel from a caller-supplied list of inputs and scope dependencies.
 */
package app.di

import app.form.validation.ValidatedInput2
import app.repository.impl.UserRepositoryImpl
import app.storage.PrefsVerificationStorage
import app.verification.VerificationStep1ViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The first parameter must be a List. The cast checks only the list, not its elements, so a wrong
 * element type surfaces only when the view model reads that element.
 */
val VerificationStep1ViewModelDefinition: Scope.(ParametersHolder) -> VerificationStep1ViewModel = {
    val (verification: List<Any>) = it
    VerificationStep1ViewModel(
        application = androidApplication(),
        inputModels = verification as List<ValidatedInput2>,
        userRepository = get<UserRepositoryImpl>(),
        verificationStorage = get<PrefsVerificationStorage>(),
    )
}
