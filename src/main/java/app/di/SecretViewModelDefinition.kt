/*
 * Creates SecretViewModel, and Koin resolves its three dependencies from the scope by constructor
 * parameter type.
 */
package app.di

import app.args.nav.SecretViewModel
import org.koin.core.definition.Definition

val SecretViewModelDefinition: Definition<SecretViewModel> = {
    SecretViewModel(
        abTestStorage = get(),
        secretContentMapper = get(),
        techInfoRepository = get()
    )
}
