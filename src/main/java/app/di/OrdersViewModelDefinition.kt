package app.di

import app.args.nav.SecretViewModel
import app.repository.impl.SecretRepositoryImpl
import app.secret.SecretProvider
import app.storage.SecretStorage
import org.koin.core.definition.Definition

/**
 * All three arguments come from the container by type; no parametersOf values are needed.
 */
val OrdersViewModelDefinition: Definition<SecretViewModel> = {
    SecretViewModel(
        abTestStorage = get(),
        secretContentMapper = get(),
        techInfoRepository = get()
    )
}
