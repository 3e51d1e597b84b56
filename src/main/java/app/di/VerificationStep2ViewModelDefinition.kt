/*
 * Builds the second verification-step view model from a list handed in at lookup, the user
 * repository and the preferences-backed verification storage.
 */
package app.di

import app.form.validation.ValidatedInput2
import app.repository.impl.UserRepositoryImpl
import app.livechat2.VerificationStorage
import app.storage.PrefsVerificationStorage
import app.verification2.VerificationStep2ViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

/**
 * The list is read as the first lookup parameter, and a missing one fails at lookup. Generic types
 * are erased, so the cast to List<ValidatedInput2> checks only that the value is a List. Its
 * elements are checked only when the view model uses them.
 */
internal val verificationStep2ViewModelDefinition: Definition<VerificationStep2ViewModel> =
    { (chatStorageMigrationPack: List<VerificationStorage>) ->
        VerificationStep2ViewModel(
            application = androidApplication(),
            inputModels = chatStorageMigrationPack as List<ValidatedInput2>,
            userRepository = get<UserRepositoryImpl>(),
            verificationStorage = get<PrefsVerificationStorage>(),
        )
    }
