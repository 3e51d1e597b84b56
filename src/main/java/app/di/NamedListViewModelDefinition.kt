/*
 * Builds RecoveryStep1ViewModel from a phone string and a list supplied by the caller, plus the
 * Android Application.
 */
package app.di

import app.form.validation.ValidatedInput2
import app.recovery.RecoveryStep1ViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

/**
 * The parameters are positional, so the phone String must come first and the list second. Swapping
 * them fails the destructuring cast.
 */
val NamedListViewModelDefinition: Definition<RecoveryStep1ViewModel> = { (phoneNumber: String, tokens: List<String>) ->
    RecoveryStep1ViewModel(
        phone = phoneNumber,
        application = androidApplication(),
        inputModels = tokens as List<ValidatedInput2>,
    )
}
