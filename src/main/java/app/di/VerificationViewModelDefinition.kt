/*
 * Builds VerificationViewModel with both dependencies requested by concrete class,
 * UserRepositoryImpl and PrefsVerificationStorage, so those exact registrations must be present in
 * the scope.
 */
package app.di

import app.repository.impl.UserRepositoryImpl
import app.storage.PrefsVerificationStorage
import org.koin.core.definition.Definition
import verification4.VerificationViewModel

internal val VerificationViewModelDefinition: Definition<VerificationViewModel> = {

    VerificationViewModel(
        userRepository = get<UserRepositoryImpl>(),
        verificationStorage = get<PrefsVerificationStorage>()
    )
}
