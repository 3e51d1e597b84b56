/*
 * Joins four Koin modules into one list with the plus operator. The two view-model entries are
 * factories, so each lookup gets a new instance, and every other entry is a singleton.
 */
package app.di

import org.koin.dsl.module

object AppModules10 {
val modules = module {
    single(definition = galraRexSourceDefinition)
} + module {
    factory(definition = DalvaZaEventsViewModelFactory)
    factory(definition = DalvaZaViewModelFactory)
} + module {
    single(definition = DalvaZaRepositoryDefinition)
} + module {
    single(definition = dalvaZaItemsProviderDefinition)
    single(definition = LeaderItemsMapperDefinition)
}
}
