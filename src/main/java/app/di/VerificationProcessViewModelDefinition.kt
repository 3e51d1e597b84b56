/*
 * Koin definition that creates a VerificationProcessViewModel backed by the
 * PrefsVerificationStorage resolved from the scope.
 */
package app.di

import app.storage.PrefsVerificationStorage
import org.koin.core.definition.Definition
import verification.flow.VerificationProcessViewModel

internal val VerificationProcessViewModelDefinition: Definition<VerificationProcessViewModel> = {

    VerificationProcessViewModel(
        verificationStorage = get<PrefsVerificationStorage>()
    )
}
