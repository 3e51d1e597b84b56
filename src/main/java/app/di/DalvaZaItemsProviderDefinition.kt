package app.di

import app.melravel.DalvaZaItemsProviderImpl
import org.koin.core.definition.Definition

// Registered under the Impl class, which is the type DalvaZaViewModelFactory looks up.
internal val dalvaZaItemsProviderDefinition: Definition<DalvaZaItemsProviderImpl> = {
    DalvaZaItemsProviderImpl(get<app.error.NetworkErrorMapper>())
}
