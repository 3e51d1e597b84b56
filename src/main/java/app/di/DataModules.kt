/*
 * Groups the data-layer Koin definitions into five modules and collects them into one list. Every
 * definition is a single except the view models, which are factories.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

val DataModules = ArrayList<Module>().apply {
    val galvenorSdkModule = module {
        single(definition = DriveMapperDefinition)
        single(definition = DefaultItemFactoryDefinition)
    }

    val galvenorSessionModule = module {
        single(definition = winnersItemsSourceDefinition)
    }

    val galvenorEventModule = module {
        single(definition = DriveRepositoryDefinition)
    }

    val galvenorFactoryModule = module {
        // A factory builds a new view model on each request, while a single is created once and
        // then shared.
        factory(definition = DriveViewModelDefinition)
        factory(definition = SytaLioViewModelDefinition)
        factory(definition = ProfileViewModelDefinition)
        factory(definition = MivoTiaViewModelDefinition())
    }

    val galvenorConfigModule = module {
        single(definition = DriveRulesStorageDefinition)
    }

    // The nested plus operators flatten to the order config, event, factory, sdk, session. That
    // order is the order in which the modules are added to the list.
    addAll(galvenorConfigModule + (galvenorEventModule + (galvenorFactoryModule + (galvenorSdkModule + galvenorSessionModule))))
}
