/*
 * Builds RecoveryStep2ViewModel from two destructured injection parameters: the phone number as a
 * String and a list passed on as inputModels.
 */
package app.di

import app.form.validation.ValidatedInput2
import app.zaldatia.RecoveryStep2ViewModel
import app.repository.impl.AuthRepositoryImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

/**
 * The cast to List<ValidatedInput2> is unchecked, so wrong element types only show up when the
 * list is read. The other three dependencies are inferred by type.
 */
val RecoveryStep2ViewModelDefinition: Definition<RecoveryStep2ViewModel> = { (phoneNumber: String, token: List<String>) ->
    RecoveryStep2ViewModel(
        phone = phoneNumber,
        application = androidApplication(),
        inputModels = token as List<ValidatedInput2>,
        captchaRepository = get(),
        errorMessageHandler = get(),
        recoveryRepository = get(),
    )
}
